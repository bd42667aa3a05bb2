/*
 * Shows second-level category names as selectable chips. The chip at mPosition is drawn red with
 * white text and the others gray with dark text. Tapping a chip makes it the selection, redraws
 * all rows so the old chip turns gray, and reports the tapped chip's id as a string to the
 * listener if one is set.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.mode.NewsListResponse;

import java.util.List;

//首页-二级分类-招生
public class HomeGongKaoCateAdapter extends RecyclerView.Adapter<HomeGongKaoCateAdapter.ViewHolder> {
    private final Context context;
    /**
     * Index of the highlighted chip. It starts at 0, so the first chip is highlighted before any
     * tap, and setData does not reset it.
     */
    private int mPosition;
    private List<NewsListResponse.DataBean.SubCateBean> mSub_cate;

    public HomeGongKaoCateAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mSub_cate == null ? 0 : mSub_cate.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeGongKaoCateAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_cate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(mSub_cate.get(position).name);
        // The bind-time position is kept in the tag so the click handler can read it back as the
        // new selection.
        holder.tv_name.setTag(position);
        if (mPosition == position) {
            holder.tv_name.setBackgroundResource(R.drawable.solid_2radius_red);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.solid_2radius_gray);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.lightblack));
        }

        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped chip is restyled at once. notifyDataSetChanged then rebinds every
                // row, which repaints the previously selected chip gray.
                mPosition = (int) v.getTag();
                if (mPosition == position) {
                    holder.tv_name.setBackgroundResource(R.drawable.solid_2radius_red);
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    holder.tv_name.setBackgroundResource(R.drawable.solid_2radius_gray);
                    holder.tv_name.setTextColor(context.getResources().getColor(R.color.lightblack));
                }
                notifyDataSetChanged();
                if (secondCateListener != null) {
                    // The id comes from the position captured at bind time and is sent as a
                    // String. Without a listener, taps still change the highlight.
                    secondCateListener.onClickSecondCate(mSub_cate.get(position).id + "");
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    public void setData(List<NewsListResponse.DataBean.SubCateBean> mSub_cate) {
        this.mSub_cate = mSub_cate;
        notifyDataSetChanged();
    }

    /**
     * Null until setSecondCateListener is called.
     */
    private OnclickSecondCateListener secondCateListener;

    public interface OnclickSecondCateListener {
        void onClickSecondCate(String id);
    }

    public void setSecondCateListener(OnclickSecondCateListener secondCateListener) {
        this.secondCateListener = secondCateListener;
    }
}
