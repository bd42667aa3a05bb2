/*
 * Shows one homework question fetched for a section and collects the learner's answer as typed
 * text, up to four images or one picked document, then posts it. initData sets up the answer image
 * grid and calls zhenTiJieXi, whose response fills the question area according to zy_type and
 * stores zy_log_id, zy_content and the title-based file name that later steps need. The fields
 * type, selectList, wordpath and etDaan hold the current answer; the text button, the image result
 * and the document result each switch type and reset the other kinds of answer. commentShiJuan
 * reads that shared state, signs the parameters, and on a status of 1 closes the screen and posts
 * a refresh event. Voice recording writes to a fixed file in external storage, which onDestroy
 * deletes.
 */
package com.obmerex.activity.course;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.CourseJieXiGridImageAdapter;
import com.obmerex.adapter.LianxiGridImageAdapter;
import com.obmerex.dialog.RecordDialog;
import com.obmerex.dialog.TakePhotoDialog;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.mode.ZuoTiResponse;
import com.obmerex.utils.BitmapUtil;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.obmerex.utils.VoiceUtil;
import com.obmerex.widget.FullyGridLayoutManager;
import com.obmerex.widget.GlideEngine;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import droidninja.filepicker.FilePickerBuilder;
import droidninja.filepicker.utils.ContentUriUtils;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for the photo dialog, the record dialog, voice playback and both image
 * grids, so all of their callbacks return to this activity and act on its fields.
 */
public class ZuoTiActivity extends BaseActivity implements TakePhotoDialog.OnDialogListener, RecordDialog.RecordVoiceListener,
        VoiceUtil.PlayCompleteListener, LianxiGridImageAdapter.onAddPicClickListener, LianxiGridImageAdapter.OnItemClickListener,
        CourseJieXiGridImageAdapter.OnItemClickListener1 {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_pdf_word)
    ImageView ivPdfWord;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_text)
    ImageView ivText;
    @BindView(R.id.iv_voice_recorded)
    ImageView ivVoiceRecorded;
    @BindView(R.id.rv_daan_photo)
    RecyclerView rvDaanPhoto;
    @BindView(R.id.iv_daan_pdf_word)
    ImageView ivDaanPdfWord;
    @BindView(R.id.tv_daan_pdf_name)
    TextView tvDaanPdfName;
    @BindView(R.id.ll_daan_pdf)
    LinearLayout llDaanPdf;
    @BindView(R.id.et_daan)
    EditText etDaan;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_wendati)
    LinearLayout llWendati;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    /**
     * Both come from intent extras and are sent as section_id and type when the question is
     * fetched.
     */
    private String section_id, courseType;
    private TakePhotoDialog takePhotoDialog;
    private VoiceUtil voiceUtil;
    /**
     * Fixed recording target handed to VoiceUtil.startRecord and RecordDialog, and deleted in
     * onDestroy.
     */
    private File file;
    @BindView(R.id.tv_daan)
    TextView tvDaan;
    //问答题
    @BindView(R.id.tv_ti_text)
    TextView tvTiText;
    @BindView(R.id.iv_ti_pdf_word)
    ImageView ivTiPdfWord;
    @BindView(R.id.tv_ti_pdf_name)
    TextView tvTiPdfName;
    @BindView(R.id.ll_ti_pdf)
    LinearLayout llTiPdf;
    @BindView(R.id.tv_timu_name)
    TextView tvTimuName;
    @BindView(R.id.rv_ti_photo)
    RecyclerView rvTiPhoto;


    /**
     * Answer images gathered across several picks; the checks in onAddPicClick and the photo
     * button plus the gallery limit keep it at four or fewer.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private LianxiGridImageAdapter lianxiGridImageAdapter;
    /**
     * Answer type sent on submit; it starts at 1, so a text answer works without pressing the text
     * button first.
     */
    private int type = 1;
    private ZuoTiResponse.DataBean.TimuBean timu;
    /**
     * zy_log_id stays null until a fetch returns status 1; ti_pdf_name is the question title plus
     * an extension and becomes the downloaded file's name.
     */
    private String zy_log_id, ti_pdf_name;
    /**
     * Non-null means a document answer; submit attaches it as the zy_content file part.
     */
    private File wordpath;//pdf word地址
    private ArrayList<Uri> docPaths = new ArrayList<>();
    /**
     * Question images wrapped as LocalMedia so the picture preview can show them.
     */
    private List<LocalMedia> timuList;
    /**
     * Resolved path of the picked answer document, passed to the viewer together with name.
     */
    private String docpath;
    private String name;
    private CourseDetailResponse.DataBean.ChaptersBean.SectionsBean sectionBean;
    private int id;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContent() {
        return R.layout.activity_zuo_ti;
    }

    @Override
    protected void initData() {
        tvTitle.setText("课前作业");
        // Sits at the root of external storage, so each recording overwrites the previous one.
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "bccvoice.mp3");
        voiceUtil = VoiceUtil.getInstance();
        section_id = getIntent().getStringExtra("section_id");
        courseType = getIntent().getStringExtra("courseType");
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        rvDaanPhoto.setLayoutManager(manager1);
        lianxiGridImageAdapter = new LianxiGridImageAdapter(this, this);
        rvDaanPhoto.setAdapter(lianxiGridImageAdapter);
        lianxiGridImageAdapter.setOnItemClickListener(this);
        zhenTiJieXi();
    }

    /*获取课前作业题目*/
    public void zhenTiJieXi() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("section_id", section_id);
        map.put("type", courseType);
        // The signature is computed after every other parameter is in the map, so it covers all of
        // them.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.course_zy_new)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject object = new JSONObject(s);
                            // The status is checked with a plain JSONObject before the full Gson
                            // parse.
                            if (object.getInt("status") == 1) {
                                ZuoTiResponse tiResponse = new Gson().fromJson(s, ZuoTiResponse.class);
                                timu = tiResponse.data.timu;
                                zy_log_id = tiResponse.data.zy_log_id + "";
                                //type类型 1文本，2图片，3pdf,4word
                                if (timu != null) {
                                    zy_type = timu.zy_type;
                                    zy_content = timu.zy_content;
                                    id = timu.id;
                                    tvTimuName.setText(timu.title);
                                    // Exactly one of the text, image grid and document panels is
                                    // made visible for each zy_type.
                                    if (zy_type == 1) {//类型为文本
                                        tvTiText.setVisibility(View.VISIBLE);
                                        rvTiPhoto.setVisibility(View.GONE);
                                        llTiPdf.setVisibility(View.GONE);
                                        tvTiText.setText(timu.zy_content);
                                    } else if (zy_type == 2) {
                                        tvTiText.setVisibility(View.GONE);
                                        llTiPdf.setVisibility(View.GONE);
                                        rvTiPhoto.setVisibility(View.VISIBLE);
                                        List<String> photos = timu.photos;
                                        // Each photo URL becomes a LocalMedia whose path is that
                                        // URL; the list is kept so onItemClick1 can preview it.
                                        timuList = new ArrayList<>();
                                        for (int i = 0; i < photos.size(); i++) {
                                            String photo = photos.get(i);
                                            LocalMedia media = new LocalMedia();
                                            media.setPath(photo);
                                            timuList.add(media);
                                        }
                                        // The question grid gets its own four-column manager and
                                        // an adapter built from timuList.
                                        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
                                        rvTiPhoto.setLayoutManager(manager1);
                                        CourseJieXiGridImageAdapter adapter = new CourseJieXiGridImageAdapter(context, null, timuList);
                                        rvTiPhoto.setAdapter(adapter);
                                        // The 1 passed here arrives as selectMode in onItemClick1,
                                        // which ignores it.
                                        adapter.setOnItemClickListener1(ZuoTiActivity.this,1);
                                    } else if (zy_type == 3 || zy_type == 4) {
                                        tvTiText.setVisibility(View.GONE);
                                        rvTiPhoto.setVisibility(View.GONE);
                                        llTiPdf.setVisibility(View.VISIBLE);
                                        if (zy_type == 3) {//类型为pdf
                                            ti_pdf_name = timu.title + ".pdf";
                                            ivTiPdfWord.setImageResource(R.mipmap.ic_pdf_label);
                                            tvTiPdfName.setText(ti_pdf_name);
                                        } else if (zy_type == 4) {// word
                                            ti_pdf_name = timu.title + ".doc";
                                            ivTiPdfWord.setImageResource(R.mipmap.ic_word_label);
                                            tvTiPdfName.setText(ti_pdf_name);
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * zy_content holds the question text, or for document questions the URL that downloadWord
     * fetches.
     */
    private String zy_content;
    private int zy_type;

    @Override
    protected void setListener() {
        llTiPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到查看pdf  word活动
                if (down_ti_file != null) {
                    startActivity(new Intent(ZuoTiActivity.this, TbsActivity.class)
                            .putExtra("sdUrl", down_ti_file.getAbsolutePath()).putExtra("title", down_ti_file.getName()));
                } else {
                    loadingDialog.show();
                    downloadWord(zy_content, ti_pdf_name);
                }

            }

        });
        //点击查看已选择的答案文件
        llDaanPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到查看pdf  word活动
                startActivity(new Intent(ZuoTiActivity.this, TbsActivity.class)
                        .putExtra("sdUrl", docpath).putExtra("title", name));
            }

        });
        ivTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // answer_type 2 is set by the image result handler once a pick succeeds.
                // Once four images are already chosen, no new pick is offered. The gallery allows
                // up to the remaining number per pick and the camera one.
                if (selectList.size()>=4){
                    showToast("图片达到4张，请先删除，在上传");
                    return;
                }
                // A new dialog is made on each tap, and the listener is set so that onTakePhone,
                // onChoosePhone and onCancle reach this activity.
                takePhotoDialog = new TakePhotoDialog(ZuoTiActivity.this);
                takePhotoDialog.show();
                takePhotoDialog.setListener(ZuoTiActivity.this);
            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用户动态申请录音权限
                PermissionsUtil.requestPermission(context, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        // The listener is set before startRecord so the recording callbacks reach
                        // this activity.
                        voiceUtil.setListener(ZuoTiActivity.this);
                        voiceUtil.startRecord(file);
                    }

                    @Override
                    public void permissionDenied(String[] permission) {

                    }
                }, Manifest.permission.RECORD_AUDIO);

            }
        });
        ivVoiceRecorded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between pause and play. Playback uses voiceUtil.file, and the listener
                // makes playComplete restore the play icon.
                if (voiceUtil.isPlaying()) {
                    voiceUtil.pauseVoice();
                    ivVoiceRecorded.setBackgroundResource(R.mipmap.ic_voice_play);
                } else {
                    ivVoiceRecorded.setBackgroundResource(R.mipmap.ic_voice_playing);
                    voiceUtil.playVoice(voiceUtil.file.getAbsolutePath());
                    voiceUtil.setListener(ZuoTiActivity.this);
                }
            }
        });
        ivPdfWord.setOnClickListener(new View.OnClickListener() {//选择pdf
            @Override
            public void onClick(View view) {
                // Allows one file; the result returns to onActivityResult in the branch that
                // checks for 234 and reads SELECTED_DOCS.
                FilePickerBuilder.getInstance().setMaxCount(1)
                        .setActivityTheme(R.style.LibAppTheme)
                        .pickFile(ZuoTiActivity.this);
            }

        });
        ivText.setOnClickListener(new View.OnClickListener() {//文本输入
            @Override
            public void onClick(View view) {
                // Switches to a text answer by hiding the other panels and dropping any chosen
                // document and images.
                type = 1;
                etDaan.setVisibility(View.VISIBLE);
                rvDaanPhoto.setVisibility(View.GONE);
                llDaanPdf.setVisibility(View.GONE);
                wordpath = null;
                selectList.clear();

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {//提交 答案类型 1：文本 2：图片 3：Pdf文件 4：word文件
            @Override
            public void onClick(View view) {
                // Submitting needs at least a document, an image or non-blank text; for example,
                // input of only spaces with nothing else picked shows the toast and sends nothing.
                ettext = etDaan.getText().toString().trim();
                if (wordpath != null || selectList.size() > 0 || !TextUtils.isEmpty(ettext)) {
                    // The loading dialog shown here is dismissed in commentShiJuan's success and
                    // error callbacks.
                    loadingDialog.show();
                    commentShiJuan();
                } else {
                    showToast("提交的作业不能为空");
                }
            }
        });

    }

    /**
     * Builds the signed answer parameters from the current type, ettext, selectList and wordpath.
     * The text is added only when type is 1. Images go in as a JSON array of base64 data URIs. The
     * document, when present, is added after signing as a file part.
     */
    public void commentShiJuan() {
        List<String> imgUrls = new ArrayList<>();
        Map<String, String> shijuanMap = new HashMap<>();
        shijuanMap.put("user_id", getUserId_2());
        shijuanMap.put("zy_log_id", zy_log_id);
        shijuanMap.put("answer_type", type + "");//答案类型
        if (type == 1) {
            shijuanMap.put("zy_content", ettext);//答案文本
        }
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); ++i) {
                // path is a field reused for each image; it keeps the last image's path afterward.
                path = selectList.get(i).getRealPath();
                String url = BitmapUtil.bitmapToString(path);
                // Each entry becomes "data:image/png;base64," followed by the encoded image, and
                // toJson turns two images into a JSON array holding two such strings.
                String imgUrl = "data:image/png;base64," + url;
                imgUrls.add(imgUrl);
            }
            String s1 = new Gson().toJson(imgUrls);
            shijuanMap.put("photos", s1);//答案图片
        }

        // Signed before the file part is added, so the document itself is not part of the
        // signature.
        shijuanMap.put("sign", SignUtil.sign(shijuanMap, this));
        PostRequest objectPostRequest = OkGo.post(Url.zy_submit_new).params(shijuanMap);
        if (wordpath != null) {
            // The document goes under the same zy_content key that a text answer uses.
            objectPostRequest.params("zy_content", wordpath).execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    loadingDialog.dismiss();
                    // The server message is toasted for any status. A status of 1 also closes the
                    // screen and posts "refreshCourseDetail" to EventBus subscribers.
                    BaseMode baseMode = new Gson().fromJson(s, BaseMode.class);
                    if (baseMode.status == 1) {
                        finish();
                        EventBus.getDefault().post("refreshCourseDetail");
                    }
                    showToast(baseMode.msg);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    loadingDialog.dismiss();
                }
            });
        } else {
            objectPostRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    loadingDialog.dismiss();
                    BaseMode baseMode = new Gson().fromJson(s, BaseMode.class);
                    if (baseMode.status == 1) {
                        finish();
                        EventBus.getDefault().post("refreshCourseDetail");
                    }
                    showToast(baseMode.msg);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    loadingDialog.dismiss();
                }
            });
        }


    }

    //拍照
    @Override
    public void onTakePhone() {
        // Captures one compressed image; the result comes back to onActivityResult under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .isCompress(true)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //从相册选择
    @Override
    public void onChoosePhone() {
        // The gallery limit is whatever is left of four; for example, with one image already
        // chosen, up to three more can be picked. Callers check that the count is below four
        // first.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCompress(true)
                .maxSelectNum(4 - selectList.size())
                .imageSpanCount(4)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onCancle() {
        // Only closes the dialog; no answer state changes.
        takePhotoDialog.dismiss();
    }

    //图片单击事件
    @Override
    public void onItemClick(int position, View v) {
        if (selectList != null && selectList.size() > 0) {
            PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selectList);
        }
    }

    //题目图片单击事件
    @Override
    public void onItemClick1(int position, View v, int selectMode) {
        if (timuList != null && timuList.size() > 0) {
            PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, timuList);
        }
    }


    @Override
    public void recordComplete() {
        //停止录音  显示播放按钮
        if (voiceUtil != null) {
            voiceUtil.stopRecord();
            ivVoiceRecorded.setVisibility(View.VISIBLE);
            ivVoiceRecorded.setBackgroundResource(R.mipmap.ic_voice_play);
            selectList.clear();
            ivVoiceRecorded.setVisibility(View.VISIBLE);
            rvDaanPhoto.setVisibility(View.GONE);
        }

    }

    //录制完毕
    @Override
    public void successRecord() {
        RecordDialog recordDialog = new RecordDialog(ZuoTiActivity.this, file);
        recordDialog.show();
        recordDialog.setlistener(ZuoTiActivity.this);
    }

    //取消录制
    @Override
    public void cancleRecord() {
        if (voiceUtil != null) {
            voiceUtil.stopRecord();
        }
    }

    //播放完毕
    @Override
    public void playComplete() {
        ivVoiceRecorded.setBackgroundResource(R.mipmap.ic_voice_play);
    }

    /**
     * Trimmed answer text captured on the submit tap, before commentShiJuan reads it.
     */
    private String ettext;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image result is handled only when the pick succeeds. Each pick is appended to
        // selectList rather than replacing it. It also drops any chosen document and clears the
        // text.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            type = 2;//答案 类型 1：文本 2：图片 3：Pdf文件 4：word文件
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            selectList.addAll(localMedia);
            // The adapter is handed the same list object that later picks and deletions act on.
            lianxiGridImageAdapter.setList(selectList);
            wordpath = null;
            etDaan.setText("");
            etDaan.setVisibility(View.GONE);
            rvDaanPhoto.setVisibility(View.VISIBLE);
            llDaanPdf.setVisibility(View.GONE);
        }
        //选择pdf word
        if (requestCode == 234 && resultCode == Activity.RESULT_OK && data != null) {
            selectList.clear();
            etDaan.setText("");
            etDaan.setVisibility(View.GONE);
            rvDaanPhoto.setVisibility(View.GONE);
            llDaanPdf.setVisibility(View.VISIBLE);
            ArrayList<Uri> paths = data.getParcelableArrayListExtra("SELECTED_DOCS");
            if (paths != null) {
                docPaths = new ArrayList<>();
                docPaths.addAll(paths);
                try {
                    // Converts the picked content URI to a file path so it can be shown in the
                    // viewer and uploaded as a File.
                    docpath = ContentUriUtils.INSTANCE.getFilePath(this, docPaths.get(0));
                    wordpath = new File(docpath);
                    name = wordpath.getName();
                    // The answer type comes from the file name's extension. For example,
                    // "report.pdf" gives 3 and "notes.docx" gives 4, as does "pdfnotes.docx".
                    if (name.endsWith(".pdf")) {
                        type = 3;
                        ivDaanPdfWord.setImageResource(R.mipmap.ic_pdf_label);
                    } else {
                        type = 4;
                        ivDaanPdfWord.setImageResource(R.mipmap.ic_word_label);
                    }
                    tvDaanPdfName.setText(name);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (voiceUtil != null) {
            voiceUtil.stopRecord();
            voiceUtil.stopVoice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Util.deleteFile(file.getAbsolutePath());
    }

    private String path;

    @Override
    public void onAddPicClick() {
        if (selectList.size()>=4){
            showToast("图片达到4张，请先删除，在上传");
            return;
        }
        takePhotoDialog = new TakePhotoDialog(this);
        takePhotoDialog.show();
        takePhotoDialog.setListener(this);
    }

    //下载pdf word再跳转查看
    private void downloadWord(final String url, final String name) {
        OkGo.get(url).tag(this).execute(new FileCallback(name) {
            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                loadingDialog.dismiss();
                down_ti_file = file;
                startActivity(new Intent(ZuoTiActivity.this, TbsActivity.class)
                        .putExtra("sdUrl", down_ti_file.getAbsolutePath()).putExtra("title", down_ti_file.getName()));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Downloaded question document, reused by later taps on the question's file panel.
     */
    private File down_ti_file;

}
