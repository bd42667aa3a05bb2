/*
 * Screen for composing a post with a title, body, picked images and one topic. On start it
 * requests the topic list and shows it as selectable chips in a flow layout; tapping a chip
 * rebuilds every chip with that one highlighted and records its id in cate_id. Images come from
 * the camera or gallery through PictureSelector and build up in selectList, which backs the image
 * grid. Publishing checks the text fields, encodes each image as a base64 data URI, signs the
 * parameters and posts them; on success the screen closes and sends the topic id over EventBus.
 */
package com.obmerex.activity.note;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.LianxiGridImageAdapter;
import com.obmerex.dialog.TakePhotoDialog;
import com.obmerex.mode.NewsCateTitlesResponse;
import com.obmerex.utils.BitmapUtil;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.widget.FullyGridLayoutManager;
import com.obmerex.widget.GlideEngine;
import com.obmerex.widget.flowlayout.FlowLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishNoteActivity extends BaseActivity implements TakePhotoDialog.OnDialogListener
        , LianxiGridImageAdapter.onAddPicClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_add_photo)
    RecyclerView rvAddphoto;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.fl_container)
    FlowLayout flContainer;
    private TakePhotoDialog takePhotoDialog;
    /**
     * Every image picked so far; results are appended, never replaced, and publishNote encodes all
     * of them.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private LianxiGridImageAdapter myvideoAdapter;
    private String path;
    private String title;
    private String content;
    private List<NewsCateTitlesResponse.Titles> data;
    /**
     * Id of the highlighted topic, overwritten by each createTextView call; it stays 0 until the
     * topic list has loaded and chips are built, and that 0 is then what gets sent.
     */
    private int cate_id;

    /**
     * Factor applied to chip padding and margins; with 1 the values stay raw pixels, e.g. 19 * 1 =
     * 19 px of left padding.
     */
    int aDp=1;
    @Override
    protected int setContent() {
        return R.layout.activity_publish_note;
    }

    @Override
    protected void initData() {
        tvTitle.setText("发帖");
        // Four picked images per row in the grid.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvAddphoto.setLayoutManager(manager);
        myvideoAdapter = new LianxiGridImageAdapter(this, this);
        rvAddphoto.setAdapter(myvideoAdapter);
        // Started after the grid is set up; the topic chips appear only when the response arrives.
        getTabTitles();
    }

    @Override
    protected void setListener() {
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in fields because publishNote reads title and content from there rather
                // than from the views; whitespace-only input trims to empty and is rejected.
                title = etTitle.getText().toString().trim();
                content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    showToast("加个标题呦...");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入内容...");
                    return;
                }
                // Set before publishNote, which hands loadingDialog to its request callback.
                loadingDialog.setMessage("发布中");
                publishNote();
            }
        });
    }

    @Override
    public void onAddPicClick() {
        // A new dialog is built on every tap; the listener is attached after show, and
        // onTakePhone, onChoosePhone and onCancle below handle its choices.
        takePhotoDialog = new TakePhotoDialog(this);
        takePhotoDialog.show();
        takePhotoDialog.setListener(this);
    }

    @Override
    public void onTakePhone() {
        // Camera and gallery both use PictureConfig.CHOOSE_REQUEST, so onActivityResult handles
        // them in one branch.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isCompress(true)
                .maxSelectNum(1)// 最大图片选择数量    但是只支持1张
                .imageSpanCount(4)// 每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onChoosePhone() {
        // Up to three images per gallery visit; since results are appended, repeated visits can
        // add more than three in total.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCompress(true)
                .maxSelectNum(3)// 最大图片选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onCancle() {
        takePhotoDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Appends to earlier picks, e.g. picking 2 images and then 3 leaves 5 in the grid.
            selectList.addAll(list);
            myvideoAdapter.setList(selectList);
        }
    }

    private TextView createTextView(NewsCateTitlesResponse.Titles titles, NewsCateTitlesResponse.Titles checkTitles) {
        // Every chip built records the selection it was built with, so after a rebuild cate_id
        // matches the tapped topic.
        cate_id = checkTitles.id;
        TextView textView = new TextView(this);
        textView.setTextSize(13f);
        textView.setPadding(19 * aDp, 7 * aDp, 19 * aDp, 7 * aDp);
        textView.setText(titles.name);
        textView.setTextColor(getResources().getColor(R.color.lightblack));
        textView.setBackgroundResource(R.drawable.solid_3radius_lightgray);
        ViewGroup.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT);
        FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) params;
        lp.setGravity(Gravity.CENTER);
        lp.setMargins(8 * aDp, 8 * aDp, 8, 8 * aDp);
        textView.setLayoutParams(lp);
        textView.setTag(titles);
        // The chip is matched to the selection by name, not by id.
        if (titles.name.equals(checkTitles.name)) {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.solid_2radius_red);
        } else {
            textView.setTextColor(getResources().getColor(R.color.lightblack));
            textView.setBackgroundResource(R.drawable.stroke_3radius_gray);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag set above carries this chip's topic, which becomes the selection for the
                // rebuild.
                NewsCateTitlesResponse.Titles titles = (NewsCateTitlesResponse.Titles) v.getTag();
                flContainer.removeAllViews();
                // Starts at index 1 like getTabTitles, so entry 0 of data never becomes a chip.
                for (int i = 1; i < data.size(); i++) {
                    flContainer.addView(createTextView(data.get(i), titles));
                }
            }
        });
        return textView;
    }

    // 获取帖子话题
    private void getTabTitles() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        // Computed over the map after user_id is put, so the signature covers that parameter.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.TOPIC_CATE).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                NewsCateTitlesResponse response1 = gson.fromJson(s, NewsCateTitlesResponse.class);
                loadingDialog.dismiss();
                // Only status 1 fills data; otherwise data stays null and no chips are built.
                if (response1.status == 1) {
                    data = response1.data;
                    for (int i = 1; i < data.size(); i++) {
                        // Entry 1 is the initial selection; when the list has one entry or none,
                        // the loop never runs and get(1) is not reached.
                        flContainer.addView(createTextView(data.get(i), data.get(1)));
                    }
                }
            }
        });
    }

    // 添加帖子
    private void publishNote() {
        List<String> photo = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        // Sent as a decimal string.
        map.put("cate_id", "" + cate_id);
        map.put("title", title);
        map.put("content", content);
        // With no images picked, the photos key is left out entirely.
        if (selectList.size() > 0) {// 每张图片转为 base64 数据
            for (int i = 0; i < selectList.size(); i++) {
                path = selectList.get(i).getRealPath();
                // Each image becomes a data URI with a PNG prefix; the list is then sent as one
                // JSON array string.
                photo.add("data:image/png;base64," + BitmapUtil.bitmapToString(path));
            }
            map.put("photos", new Gson().toJson(photo));
        }
        // Put last so the signature is computed over every other parameter, photos included.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.TOPIC_ADD).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    // Any other status leaves the screen open with the form filled in; a body that
                    // is not JSON is only logged.
                    if (status == 1) {
                        finish();
                        // The topic id is posted as a String event after finish has been called.
                        EventBus.getDefault().post(cate_id + "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
