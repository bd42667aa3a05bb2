/*
 * Shows one practice question and sends the learner's answer to the server. The question HTML is
 * rendered in a WebView, and once the page finishes loading the option list is built from the same
 * question object. For choice types (tixing 1, 2, 3), tapping an option updates the selection
 * flags and submits at once. For type 8, the learner answers with typed text, a recorded audio
 * file or up to four photos, and the three input views are toggled so the last chosen mode shows.
 * setDatas and setId must run before the view is initialised, because init reads timu and
 * submitDaan reads exercise_log_id.
 */
package com.obmerex.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.course.CourseZuoLianXiActivity;
import com.obmerex.adapter.DaanAdapter;
import com.obmerex.adapter.LianxiGridImageAdapter;
import com.obmerex.dialog.RecordDialog;
import com.obmerex.dialog.TakePhotoDialog;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.OptionsBean;
import com.obmerex.mode.ZhentiKaoshiResponse;
import com.obmerex.utils.BitmapUtil;
import com.obmerex.utils.DialogCallback;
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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements the callbacks of the photo dialog, the photo grid adapter, the record dialog and
 * VoiceUtil, so each of those components reports back into this fragment.
 */
public class CourseZuoLianxiFragment extends BaseFragment implements TakePhotoDialog.OnDialogListener,
        LianxiGridImageAdapter.onAddPicClickListener, RecordDialog.RecordVoiceListener, VoiceUtil.PlayCompleteListener,
        LianxiGridImageAdapter.OnItemClickListener {


    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.lv_daan)
    ListView lvDaan;
    @BindView(R.id.tv_look_daan)
    TextView tv_look_daan;
    @BindView(R.id.ll_daan)
    LinearLayout llDaan;
    @BindView(R.id.tv_cailiao_label)
    TextView tvCailiaoLabel;
    @BindView(R.id.isanswer_right)
    TextView isanswerRight;
    @BindView(R.id.right_answer)
    TextView rightAnswer;
    @BindView(R.id.my_answer)
    TextView myAnswer;
    @BindView(R.id.tv_daan_explain)
    TextView tvDaanExplain;

    @BindView(R.id.tv_tixing_type)
    TextView tvTixingType;
    @BindView(R.id.et_daan)
    EditText etDaan;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_wendati)
    LinearLayout llWendati;
    /**
     * Set through setId and sent to the server as zy_log_id.
     */
    private String exercise_log_id;
    @BindView(R.id.tv_wdt_myans)
    TextView tvWdtMyans;
    @BindView(R.id.tv_wdt_daancontent)
    TextView tvWdtDaancontent;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    /**
     * Created only in onPageFinished, so the option list stays empty and unclickable until the
     * question HTML has loaded.
     */
    DaanAdapter daanAdapter;
    private TakePhotoDialog takePhotoDialog;
    private RecordDialog recordDialog;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_right_daan)
    LinearLayout llRightDaan;
    @BindView(R.id.rv_add_photo)
    RecyclerView rvAddPhoto;
    @BindView(R.id.iv_voice_recorded)
    ImageView ivVoiceRecorded;
    @BindView(R.id.iv_text)
    ImageView ivText;
    /**
     * Holds the path of the last photo read in the submitDaan loop.
     */
    private String path;
    /**
     * The answer string sent as my_answer: an option value for single choice, a sorted
     * comma-joined list for multiple choice, or the typed text for type 8 (empty when answering by
     * audio or photo).
     */
    private String my_answer;
    /**
     * Option values currently picked in a multiple-choice question, kept sorted before joining.
     */
    private List<String> tis = new ArrayList<>();
    /**
     * Photos attached to a type 8 answer; the camera button and the gallery's maxSelectNum both
     * hold the total to four.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private LianxiGridImageAdapter myvideoAdapter;
    /**
     * Question data from setDatas; its options' isDo flags are changed here and read by
     * DaanAdapter to show the selection.
     */
    private ZhentiKaoshiResponse.Databean.Timu timu;
    /**
     * Recording location for this question; it is only assigned for type 8, and its existence
     * decides whether audio is uploaded.
     */
    private File file;
    private VoiceUtil voiceUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_lianxi;
    }

    @Override
    protected void init() {
        wb.getSettings().setAppCacheEnabled(true);
        wb.getSettings().setJavaScriptEnabled(true); // 设置是否可以执行JavaScript脚本
        wb.setHorizontalScrollBarEnabled(false); // 设置是否显示水平滚动条。
        wb.setVerticalScrollBarEnabled(false); //设置是否支持垂直的滚动条。
        wb.getSettings().setBlockNetworkImage(false);  //网络图片开放
        // Mixed content mode exists from API 21; allowing it lets http images load inside the
        // question HTML.
        if (Build.VERSION.SDK_INT >= 21) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wb.getSettings().setLoadWithOverviewMode(true);// 设置是否使用webview的网页默认缩放原则。
        wb.setWebViewClient(webViewClient);
        // Passing a null base URL loads the HTML string directly; finishing the load triggers
        // webViewClient, which fills the option list.
        wb.loadDataWithBaseURL(null, timu.title, "text/html", "utf-8", null);


        tvTixingType.setText(timu.tx_name);
        int tixing = timu.tixing;
        // Types 1 to 3 use the option list and type 8 uses the free-answer panel; any other type
        // keeps the layout's default visibility.
        if (tixing == 1 || tixing == 2 || tixing == 3) {
            lvDaan.setVisibility(View.VISIBLE);
            llWendati.setVisibility(View.GONE);
        }
        if (tixing == 8) {
            lvDaan.setVisibility(View.GONE);
            llWendati.setVisibility(View.VISIBLE);
            // Photo thumbnails are laid out four per row.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
            rvAddPhoto.setLayoutManager(manager);
            myvideoAdapter = new LianxiGridImageAdapter(getActivity(), this);
            rvAddPhoto.setAdapter(myvideoAdapter);
            myvideoAdapter.setOnItemClickListener(this);
            // The file name includes the question id, so with id 42 the recording is bcvoice42.mp3
            // at the root of external storage.
            file = new File(Environment.getExternalStorageDirectory().getPath(), "bcvoice" + timu.id + ".mp3");
            //添加之前判断本地是否存在之前录制的音频  存在先删除
            Util.deleteFile(file.getAbsolutePath());
            voiceUtil = VoiceUtil.getInstance();
            String text = etDaan.getText().toString().trim();
            boolean exist = Util.isExist(file);
            int size = selectList.size();
            // These checks run in order and later ones overwrite earlier ones, so photos take
            // precedence over audio and audio over text.
            if (!TextUtils.isEmpty(text)) {
                etDaan.setVisibility(View.VISIBLE);
                ivVoiceRecorded.setVisibility(View.GONE);
                rvAddPhoto.setVisibility(View.VISIBLE);
            }
            if (exist) {
                etDaan.setVisibility(View.GONE);
                ivVoiceRecorded.setVisibility(View.VISIBLE);
                rvAddPhoto.setVisibility(View.GONE);
            }
            if (size > 0) {
                etDaan.setVisibility(View.GONE);
                ivVoiceRecorded.setVisibility(View.GONE);
                rvAddPhoto.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void addListeners() {
        lvDaan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int tixing = timu.tixing;
                // The adapter is built from timu.options, so the clicked position indexes that
                // same list.
                OptionsBean optionsBean = timu.options.get(position);
                my_answer = optionsBean.option;
                // Single-choice types keep exactly one flag set, clearing all the others, and
                // submit immediately.
                if (tixing == 1 || tixing == 3) {
                    for (int j = 0; j < timu.options.size(); j++) {
                        if (j == position) {
                            timu.options.get(j).isDo = true;
                        } else {
                            timu.options.get(j).isDo = false;
                        }
                    }
                    timu.isDo = true;
                    submitDaan();
                } else if (tixing == 2) {
                    for (int j = 0; j < timu.options.size(); j++) {
                        if (j == position) {
                            if (timu.options.get(j).isDo) {
                                timu.options.get(j).isDo = false;
                                tis.remove(my_answer);
                            } else {
                                timu.options.get(j).isDo = true;
                                tis.add(my_answer);
                            }
                        }
                    }
                    // Sorting makes the answer independent of tap order, e.g. tapping C then A
                    // gives "A,C".
                    Collections.sort(tis);
                    my_answer = Util.listToString(tis, ",");
                    // The question counts as done only while at least one option stays selected,
                    // but the current state is submitted even when nothing is selected.
                    timu.isDo = !tis.isEmpty();
                    submitDaan();
                }
                // Redraws the list so the changed isDo flags show.
                daanAdapter.notifyDataSetChanged();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String etText = etDaan.getText().toString().trim();
                //当录音按钮隐藏的时候，验证是否存在录音文件，如果存在需要先删除
                if (ivVoiceRecorded.getVisibility() == View.GONE) {
                    if (Util.isExist(file))
                        Util.deleteFile(file.getAbsolutePath());
                }
                // At least one of text, recording or photos is required.
                if (TextUtils.isEmpty(etText) && !Util.isExist(file) && selectList.size() <= 0) {
                    showToast("您的回答不能为空");
                    return;
                } else {
                    my_answer = etText;
                    // The same dialog is passed to DialogCallback and dismissed in onSuccess.
                    loadingDialog.show();
                    submitDaan();
                }
            }
        });
        ivText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching to text mode discards the chosen photos and the recording.
                selectList.clear();
                file.delete();
                etDaan.setVisibility(View.VISIBLE);
                ivVoiceRecorded.setVisibility(View.GONE);
                rvAddPhoto.setVisibility(View.GONE);
            }
        });
        ivTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enforces the four-photo limit before the source picker opens.
                if (selectList.size() >= 4) {
                    showToast("图片达到4张，请先删除，在上传");
                    return;
                }
                takePhotoDialog = new TakePhotoDialog(getActivity());
                takePhotoDialog.show();
                takePhotoDialog.setListener(CourseZuoLianxiFragment.this);

            }
        });
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording starts only after RECORD_AUDIO is granted; a denial does nothing.
                PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // The listener is set before recording so that successRecord and
                        // cancleRecord reach this fragment.
                        voiceUtil.setListener(CourseZuoLianxiFragment.this);
                        voiceUtil.startRecord(file);
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                }, Manifest.permission.RECORD_AUDIO);
            }
        });
        ivVoiceRecorded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between pause and play and swaps the icon to match; playComplete
                // restores the play icon when playback ends.
                if (voiceUtil.isPlaying()) {
                    voiceUtil.pauseVoice();
                    ivVoiceRecorded.setBackgroundResource(R.mipmap.ic_voice_play);
                } else {
                    ivVoiceRecorded.setBackgroundResource(R.mipmap.ic_voice_playing);
                    // Plays the file that VoiceUtil itself holds, not this fragment's file field.
                    voiceUtil.playVoice(voiceUtil.file.getAbsolutePath());
                    voiceUtil.setListener(CourseZuoLianxiFragment.this);
                }
            }
        });
    }

    @Override
    public void onTakePhone() {
        //启动相机
        int chooseMode = PictureMimeType.ofImage();
        // Captures a single compressed photo; because the selector is created from the activity,
        // the result is delivered to the host activity under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(getActivity())
                .openCamera(chooseMode)
                .isCompress(true)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onChoosePhone() {
        //启动相册
        int chooseMode = PictureMimeType.ofImage();
        // At most four photos in total, counting those already chosen. This is also the gallery request code 188.
        PictureSelector.create(getActivity())
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                //是否压缩
                .isCompress(true)
                .maxSelectNum(4 - selectList.size())//最大图片选择数量
                .imageSpanCount(4)//每行显示个数
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onCancle() {
        // Closes the source picker when the learner cancels.
        takePhotoDialog.dismiss();
    }

    /**
     * Builds the request parameters, signs them and posts them to Url.ZY_SUBMIT, attaching the
     * recording when it exists.
     */
    public void submitDaan() {
        List<String> strings = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("timu_id", timu.id + "");
        map.put("my_answer", my_answer);
        map.put("right_answer", timu.option_answer);
        map.put("tixing", timu.tixing + "");
        map.put("zy_log_id", exercise_log_id);
        // The host must be CourseZuoLianXiActivity, otherwise this cast throws.
        map.put("use_time", ((CourseZuoLianXiActivity) getActivity()).getUseTime() + "");
        // Each photo becomes a base64 data URI, and the whole list is sent as one JSON array
        // string under photos.
        if (selectList.size() > 0) {
            for (int i = 0; i < selectList.size(); i++) {
                path = selectList.get(i).getRealPath();
                strings.add("data:image/png;base64," + BitmapUtil.bitmapToString(path));
            }
            String json = new Gson().toJson(strings);
            map.put("photos", json);
        }
        // The signature is computed over every parameter already in the map, so it must be added
        // last; the audio file is outside the map and not signed.
        map.put("sign", SignUtil.sign(map, getActivity()));
        // The two requests differ only in the extra audio part.
        if (Util.isExist(file)) {
            OkGo.post(Url.ZY_SUBMIT)
                    .params(map)
                    .params("audio", file)
                    .execute(new DialogCallback(getActivity(), loadingDialog) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            loadingDialog.dismiss();
                            BaseMode baseModel = new Gson().fromJson(s, BaseMode.class);
                            // Status 1 means the answer was accepted; the toast appears only for
                            // type 8, since choice questions submit on every tap.
                            if (baseModel.status == 1) {
                                timu.isDo = true;
                                if (timu.tixing == 8) {
                                    showToast(baseModel.msg);
                                }
                            }
                        }
                    });
        } else {
            OkGo.post(Url.ZY_SUBMIT)
                    .params(map)
                    .execute(new DialogCallback(getActivity(), loadingDialog) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            loadingDialog.dismiss();
                            BaseMode baseModel = new Gson().fromJson(s, BaseMode.class);
                            if (baseModel.status == 1) {
                                timu.isDo = true;
                                if (timu.tixing == 8) {
                                    showToast(baseModel.msg);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Must be called before any submission so zy_log_id is not null.
     */
    public void setId(String exercise_log_id) {
        this.exercise_log_id = exercise_log_id;
    }

    /**
     * Must be called before init, which dereferences timu straight away.
     */
    public void setDatas(ZhentiKaoshiResponse.Databean.Timu timu) {
        this.timu = timu;
    }

    /**
     * Assigned as a field initializer, so it is already set when init registers it.
     */
    WebViewClient webViewClient = new WebViewClient() {
        //页面加载完成后设置选项列表
        @Override
        public void onPageFinished(WebView view, String url) {
            // Building the list after the page finishes places the options once the question text
            // has rendered.
            daanAdapter = new DaanAdapter(getActivity(), timu.options);
            lvDaan.setAdapter(daanAdapter);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops both recording and playback; voiceUtil is null for question
        // types other than 8.
        if (voiceUtil != null) {
            voiceUtil.stopRecord();
            voiceUtil.stopVoice();
        }
    }

    @Override
    public void onAddPicClick() {
        takePhotoDialog = new TakePhotoDialog(getActivity());
        takePhotoDialog.show();
        takePhotoDialog.setListener(this);
    }

    /**
     * Entering photo mode clears the text and deletes the recording; new photos are appended, so
     * repeated calls accumulate.
     */
    public void setPhotos(List<LocalMedia> photos) {
        etDaan.setText("");
        file.delete();
        etDaan.setVisibility(View.GONE);
        ivVoiceRecorded.setVisibility(View.GONE);
        rvAddPhoto.setVisibility(View.VISIBLE);
        selectList.addAll(photos);
        myvideoAdapter.setList(selectList);
    }

    @Override
    public void recordComplete() {
        if (voiceUtil != null) {
            voiceUtil.stopRecord();
            ivVoiceRecorded.setVisibility(View.VISIBLE);
            ivVoiceRecorded.setBackgroundResource(R.mipmap.ic_voice_play);
            etDaan.setVisibility(View.GONE);
            etDaan.setText("");
            selectList.clear();
            ivVoiceRecorded.setVisibility(View.VISIBLE);
            rvAddPhoto.setVisibility(View.GONE);
        }

    }

    @Override
    public void cancleRecord() {
        if (voiceUtil != null) {
            voiceUtil.stopRecord();
        }
    }

    @Override
    public void playComplete() {
        ivVoiceRecorded.setBackgroundResource(R.mipmap.ic_voice_play);
    }

    @Override
    public void successRecord() {
        if (getActivity() != null) {
            recordDialog = new RecordDialog(getActivity(), file);
            recordDialog.show();
            recordDialog.setlistener(this);
        }

    }

    @Override
    public void onItemClick(int postion, View v) {
        if (selectList != null && selectList.size() > 0) {
            PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(postion, selectList);
        }
    }
}
