/*
 * Shows a grid of note images from a list of URL strings. Tapping one opens a full-screen viewer
 * over all of them. The viewer helper is built once in the constructor from the given Activity,
 * with a Glide-based loader and a custom loading indicator. Each tap converts the whole string
 * list to Uris and hands it to the helper together with the tapped view.
 */
package com.obmerex.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obmerex.R;
import com.obmerex.widget.CustomLoadingUIProvider2;
import com.obmerex.widget.GlideSimpleLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GvNotesAdapter extends BaseAdapter {

    private Context context;
    private List<String> pics;
    /**
     * Created once per adapter and shared by every cell's click handler.
     */
    private ImageWatcherHelper iwHelper;

    public GvNotesAdapter(Activity context, List<String> pics) {
        this.context = context;
        this.pics = pics;
        iwHelper = ImageWatcherHelper.with(context,  new GlideSimpleLoader())
                .setLoadingUIProvider(new CustomLoadingUIProvider2()); // 自定义loading，若不需要，不必调用此句
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return pics == null ? 0 : pics.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final String s = pics.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gv_note, null);
        }
        RoundedImageView iv_photo = (RoundedImageView) convertView.findViewById(R.id.iv_photo);

        // The same placeholder image shows while loading and on failure, so a recycled cell never
        // shows the previous note's picture.
        Glide.with(context)
                .load(s)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_zhanweitu).error(R.mipmap.ic_zhanweitu))
                .into(iv_photo);

        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map holds only the tapped view, keyed by its position in pics. That position
                // lines up with the index of the same image in the Uri list passed next.
                SparseArray<ImageView> imageMap = new SparseArray<>();
                imageMap.put(position, (ImageView) v);
                iwHelper.show(((ImageView) v), imageMap, convert(pics));

            }
        });
        return convertView;
    }

    /**
     * Parses each string with Uri.parse in list order, so index i of the result matches index i of
     * the input. An empty list gives an empty result.
     */
    private List<Uri> convert(List<String> url){
        List<Uri> tmp = new ArrayList<>();
        for (String s : url) {
            tmp.add(Uri.parse(s));
        }
        return tmp;
    }
}
