/*
 * Shows a course section's pre-class assignment review in three parts: the question, the student's
 * submitted answer and the teacher's feedback. initData reads section_id and courseType from the
 * launching intent and calls zhenTiJieXi, which posts a signed request and, from numeric type
 * codes in the response, chooses text, photo grid, or pdf/doc row for each part. Photo grids
 * report taps back through onItemClick1 with a section code (1 question, 2 student, 3 teacher)
 * that picks which list to preview full screen. A pdf/doc row downloads its file through
 * downloadWord on first tap, caches the File in a per-section field and opens it in TbsActivity.
 * The teacher's audio toggles through the shared VoiceUtil instance; playComplete resets the icon
 * and onPause stops playback.
 */
package com.obmerex.activity.course;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.CourseJieXiGridImageAdapter;
import com.obmerex.adapter.LianxiGridImageAdapter;
import com.obmerex.dialog.TakePhotoDialog;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.mode.ZuoTiResponse;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.VoiceUtil;
import com.obmerex.widget.FullyGridLayoutManager;
import com.obmerex.widget.GlideEngine;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with each of the three photo grid adapters as the tap listener, and with VoiceUtil as
 * the completion listener for the teacher audio.
 */
public class ZuoTiJieXiActivity extends BaseActivity implements VoiceUtil.PlayCompleteListener,  CourseJieXiGridImageAdapter.OnItemClickListener1{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.ll_student)
    LinearLayout llStudent;
    @BindView(R.id.tv_timu_name)
    TextView tvTimuName;
    @BindView(R.id.tv_ti_text)
    TextView tvTiText;
    @BindView(R.id.rv_ti_photo)
    RecyclerView rvTiPhoto;
    @BindView(R.id.tv_student_text)
    TextView tvStudentText;
    @BindView(R.id.rv_student_photo)
    RecyclerView rvStudentPhoto;
    @BindView(R.id.ll_teacher)
    LinearLayout llTeacher;
    @BindView(R.id.iv_teacher_voice)
    ImageView ivTeacherVoice;
    @BindView(R.id.tv_teacher_text)
    TextView tvTeacherText;
    @BindView(R.id.rv_teacher_photo)
    RecyclerView rvTeacherPhoto;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    /**
     * section_id and courseType come from the intent and are sent as request parameters.
     * student_pdf_url holds the student's answer content for every answer_type: the answer text
     * for type 1, the file URL for types 3 and 4. teacher_pdf_url holds the teacher's file URL.
     */
    private String section_id,courseType,ettext,teacher_audio,student_pdf_url,teacher_pdf_url;
    private List<LocalMedia> selectList = new ArrayList<>();
    private ArrayList<Uri> docPaths = new ArrayList<>();
    private LianxiGridImageAdapter lianxiGridImageAdapter;
    private int type = 1;
    private TakePhotoDialog takePhotoDialog;
    /**
     * Each list is rebuilt from server URLs in zhenTiJieXi and is read again by onItemClick1, so a
     * grid and its preview always show the same items in the same order.
     */
    private List<LocalMedia> timuList,studentphotos;
    private List<LocalMedia> teacherPhotos;
    private int zy_type,id;
    private String zy_content,path;
    private File file;
    private CourseDetailResponse.DataBean.ChaptersBean.SectionsBean sectionBean;
    private VoiceUtil voiceUtil;
    /**
     * Download cache for the three file rows: null until downloadWord succeeds for that row, after
     * which a tap reopens the saved file instead of downloading again.
     */
    private File down_ti_file,down_student_file,down_teacher_file;
    private  int answer_type;
    private File wordpath;
    private String docpath;
    /**
     * Kept from the response; zy_content and id are copied out of it.
     */
    private ZuoTiResponse.DataBean.TimuBean timu;
    private String zy_log_id;
    private String ti_pdf_name,student_pdf_name,teacher_pdf_name;
    @BindView(R.id.ll_student_pdf)
    LinearLayout llStudentPdf;
    @BindView(R.id.iv_student_pdf_word)
    ImageView ivStudentPdfWord;
    @BindView(R.id.tv_student_pdf_name)
    TextView tvStudentPdfName;
    @BindView(R.id.ll_ti_pdf)
    LinearLayout llTiPdf;
    @BindView(R.id.iv_ti_pdf_word)
    ImageView ivTiPdfWord;
    @BindView(R.id.tv_ti_pdf_name)
    TextView tvTiPdfName;
    @BindView(R.id.ll_teacher_pdf)
    LinearLayout llTeacherPdf;
    @BindView(R.id.iv_teacher_pdf_word)
    ImageView ivTeacherPdfWord;
    @BindView(R.id.tv_teacher_pdf_name)
    TextView tvTeacherPdfName;
    @BindView(R.id.tv_teacher_label)
    TextView tvTeacherLabel;

    @Override
    protected void initData() {

        tvTitle.setText("课前作业");
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "bccvoice.mp3");
        voiceUtil = VoiceUtil.getInstance();
        // Both extras go into the request map as they are, so a missing extra is sent as a null
        // value.
        section_id = getIntent().getStringExtra("section_id");
        courseType = getIntent().getStringExtra("courseType");
        zhenTiJieXi();
    }

    /**
     * Loads the question, answer log and teacher feedback for section_id and fills the layout. It
     * runs once from initData, and the click handlers in setListener read the URLs and file names
     * it stores.
     */
    public void zhenTiJieXi() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2() + "");
        map.put("section_id", section_id);
        map.put("type", courseType);
        // The sign is computed over the map as it stands before the sign key is added, covering
        // user_id, section_id and type. A parameter added after this line would be sent unsigned.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.<String>post(Url.course_zy_new).params(map).execute(new StringCallback() {

            @Override
            public void onSuccess(String body, Call call, Response response) {

                try {
                    JSONObject json = new JSONObject(body);
                    // Only status 1 is parsed into ZuoTiResponse; any other status leaves the
                    // screen as inflated, with no message shown.
                    if (json.getInt("status") == 1) {
                        ZuoTiResponse bean = new Gson().fromJson(body, ZuoTiResponse.class);
                        timu = bean.data.timu;
                        ZuoTiResponse.DataBean.AnswerLogBean answer_log = bean.data.answer_log;
                        // Concatenating with an empty string turns the numeric log id into text.
                        zy_log_id = bean.data.zy_log_id + "";
                       //题目
                        if (timu != null) {
                            zy_type = timu.zy_type;
                            zy_content = timu.zy_content;
                            id = timu.id;
                            tvTimuName.setText(timu.title);
                            // zy_type picks how the question is shown: 1 as text, 2 as a photo
                            // grid, 3 as a pdf row and 4 as a doc row. Any other value leaves all
                            // three views at their layout defaults.
                            if (zy_type == 1) {
                                tvTiText.setVisibility(View.VISIBLE);
                                rvTiPhoto.setVisibility(View.GONE);
                                llTiPdf.setVisibility(View.GONE);

                                tvTiText.setText(timu.zy_content);
                            }
                            else if (zy_type == 2) {
                                tvTiText.setVisibility(View.GONE);
                                rvTiPhoto.setVisibility(View.VISIBLE);
                                llTiPdf.setVisibility(View.GONE);

                                List<String> photoStringList = timu.photos;
                                timuList = new ArrayList<>();
                                // Expects timu.photos to be non-null when zy_type is 2. Each URL
                                // becomes a LocalMedia path, so the same list can feed the grid
                                // adapter and the preview.
                                for (int i = 0; i < photoStringList.size(); i++) {
                                    String aString = photoStringList.get(i);
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(aString);
                                    timuList.add(media);
                                }
                                //所有图片
                                FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, 1, false);
                                rvTiPhoto.setLayoutManager(manager);
                                CourseJieXiGridImageAdapter adapter =  new CourseJieXiGridImageAdapter(context,null, timuList);
                                rvTiPhoto.setAdapter(adapter);
                                // Code 1 reaches onItemClick1 and selects timuList for the
                                // preview.
                                adapter.setOnItemClickListener1(ZuoTiJieXiActivity.this,1);


                            } else if (zy_type == 3||zy_type==4) {
                                tvTiText.setVisibility(View.GONE);
                                rvTiPhoto.setVisibility(View.GONE);
                                llTiPdf.setVisibility(View.VISIBLE);
                                // The file name is built from the title plus an extension chosen
                                // by type. For example, a title "Unit 1" with zy_type 3 gives
                                // "Unit 1.pdf", which is shown in the row and later passed to
                                // downloadWord as the saved file name.
                                if(zy_type==3){
                                    ti_pdf_name = timu.title+".pdf";
                                    ivTiPdfWord.setImageResource(R.mipmap.ic_pdf_label);
                                    tvTiPdfName.setText(ti_pdf_name);
                                }
                                else if(zy_type==4){
                                    ti_pdf_name = timu.title+".doc";
                                    ivTiPdfWord.setImageResource(R.mipmap.ic_word_label);
                                    tvTiPdfName.setText(ti_pdf_name);
                                }

                            }
                        }
                        //作业
                        if (answer_log != null) {
                            List<String> photos = answer_log.photos;
                            // zy_content is stored for every answer type and is reused as either
                            // displayed text or download URL, depending on answer_type.
                            student_pdf_url = answer_log.zy_content;
                            answer_type = answer_log.answer_type;
                            if(answer_type==1){//文字
                                rvStudentPhoto.setVisibility(View.GONE);
                                tvStudentText.setVisibility(View.VISIBLE);
                                llStudentPdf.setVisibility(View.GONE);
                                tvStudentText.setText(student_pdf_url);
                            }
                           if(answer_type==2){//图片
                             // With answer_type 2 but a null or empty photo list, none of the
                             // student views has its visibility changed, so the layout's defaults
                             // stay in place.
                             if(photos!=null&&photos.size()>0){
                                 rvStudentPhoto.setVisibility(View.VISIBLE);
                                 tvStudentText.setVisibility(View.GONE);
                                 llStudentPdf.setVisibility(View.GONE);
                                 studentphotos = new ArrayList<>();
                                 for (int i = 0; i < photos.size(); i++) {
                                     String aString = photos.get(i);
                                     LocalMedia media = new LocalMedia();
                                     media.setPath(aString);
                                     studentphotos.add(media);
                                 }
                                 //所有图片
                                 FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, 1, false);
                                 rvStudentPhoto.setLayoutManager(manager);
                                 CourseJieXiGridImageAdapter adapter = new CourseJieXiGridImageAdapter(context,null, studentphotos);
                                 rvStudentPhoto.setAdapter(adapter);
                                 // Code 2 selects studentphotos in onItemClick1.
                                 adapter.setOnItemClickListener1(ZuoTiJieXiActivity.this,2);
                             }

                           }
                           // Same naming rule as the question row: answer_log.title plus ".pdf"
                           // for type 3 or ".doc" for type 4.
                           if(answer_type==3||answer_type==4){//pdf   doc
                               rvStudentPhoto.setVisibility(View.GONE);
                               tvStudentText.setVisibility(View.GONE);
                               llStudentPdf.setVisibility(View.VISIBLE);
                               if(answer_type==3) {
                                   student_pdf_name = answer_log.title + ".pdf";
                                   ivStudentPdfWord.setImageResource(R.mipmap.ic_pdf_label);
                                   tvStudentPdfName.setText(student_pdf_name);
                               }
                                else if(answer_type==4){
                                   student_pdf_name = answer_log.title + ".doc";
                                   ivStudentPdfWord.setImageResource(R.mipmap.ic_word_label);
                                   tvStudentPdfName.setText(student_pdf_name);
                                }

                           }


                            teacher_audio = answer_log.teacher_audio;
                            String teacher_remark = answer_log.teacher_remark;
                            List<String> teacher_photos = answer_log.teacher_photos;
                            teacher_pdf_url = answer_log.teacher_file;

                            // The teacher panel is hidden only when remark, audio and file are all
                            // empty and the photo list is null. An empty but non-null photo list
                            // still shows the panel, with nothing inside it.
                            if(TextUtils.isEmpty(teacher_remark)&&TextUtils.isEmpty(teacher_audio)&&TextUtils.isEmpty(teacher_pdf_url)&&teacher_photos==null){
                                llTeacher.setVisibility(View.GONE);
                            }
                            else{
                                llTeacher.setVisibility(View.VISIBLE);
                            }
                            // These four checks run in order, and each later match hides the views
                            // an earlier one showed. The result is a priority of file over photos
                            // over audio over text. For example, a remark plus an audio URL shows
                            // only the voice icon.
                            if (!TextUtils.isEmpty(teacher_remark)) {//文字
                                ivTeacherVoice.setVisibility(View.GONE);
                                tvTeacherText.setVisibility(View.VISIBLE);
                                tvTeacherText.setText(teacher_remark);
                            }

                            if(!TextUtils.isEmpty(teacher_audio)){
                                ivTeacherVoice.setVisibility(View.VISIBLE);
                                tvTeacherText.setVisibility(View.GONE);
                            }
                            // Photos hide the voice icon and text but not the teacher label. When
                            // there are no photos, rvTeacherPhoto keeps its layout visibility.
                            if (teacher_photos!=null&&teacher_photos.size()>0) {//图片
                                ivTeacherVoice.setVisibility(View.GONE);
                                tvTeacherText.setVisibility(View.GONE);
                                llTeacherPdf.setVisibility(View.GONE);
                                rvTeacherPhoto.setVisibility(View.VISIBLE);
                                teacherPhotos = new ArrayList<>();
                                for (int i = 0; i < teacher_photos.size(); i++) {
                                    String aString = teacher_photos.get(i);
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(aString);
                                    teacherPhotos.add(media);
                                }
                                //所有图片
                                FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 3, 1, false);
                                rvTeacherPhoto.setLayoutManager(manager);
                                CourseJieXiGridImageAdapter adapter = new CourseJieXiGridImageAdapter(context,null, teacherPhotos);
                                rvTeacherPhoto.setAdapter(adapter);
                                // Code 3 selects teacherPhotos in onItemClick1.
                                adapter.setOnItemClickListener1(ZuoTiJieXiActivity.this,3);

                            }

                            if (!TextUtils.isEmpty(teacher_pdf_url)) {//pdf或者doc
                                ivTeacherVoice.setVisibility(View.GONE);
                                tvTeacherText.setVisibility(View.GONE);
                                llTeacherPdf.setVisibility(View.VISIBLE);
                                rvTeacherPhoto.setVisibility(View.GONE);
                                // This is a substring test on the whole URL, not an extension
                                // check. A URL with "pdf" anywhere is labelled as pdf, and
                                // anything else, such as a ".docx" link, is labelled as doc. The
                                // display name is fixed and does not come from the URL.
                                if(teacher_pdf_url.contains("pdf")){
                                    teacher_pdf_name ="老师批阅.pdf";
                                    ivTeacherPdfWord.setImageResource(R.mipmap.ic_pdf_label);
                                }
                                else {
                                    teacher_pdf_name ="老师批阅.doc";
                                    ivTeacherPdfWord.setImageResource(R.mipmap.ic_word_label);
                                }
                                tvTeacherPdfName.setText(teacher_pdf_name);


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
     * The three file rows share one pattern: open the cached file if there is one, otherwise
     * download it. downloadWord fills the cache so that a second tap skips the network.
     */
    @Override
    protected void setListener() {

        llTiPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(down_ti_file!=null){
                    startActivity(new Intent(ZuoTiJieXiActivity.this, TbsActivity.class).
                            putExtra("sdUrl", down_ti_file.getAbsolutePath()).
                            putExtra("title",down_ti_file.getName()));
                }
                else {
                    // The loading dialog is dismissed in both downloadWord callbacks, so a failed
                    // download does not leave it showing.
                    loadingDialog.show();
                    // For zy_type 3 and 4 the question's zy_content is the file URL, and
                    // ti_pdf_name becomes the saved file's name.
                    downloadWord(1,zy_content,ti_pdf_name);
                }
            }
        });

        llStudentPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(down_student_file!=null){
                    startActivity(new Intent(ZuoTiJieXiActivity.this, TbsActivity.class).
                            putExtra("sdUrl", down_student_file.getAbsolutePath()).
                            putExtra("title",down_student_file.getName()));
                }
                else {
                    loadingDialog.show();
                    downloadWord(2,student_pdf_url,student_pdf_name);
                }
            }
        });
        ivTeacherVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between pause and play. Resuming calls playVoice again with the same URL
                // instead of continuing the paused playback.
                if (voiceUtil.isPlaying()) {

                    voiceUtil.pauseVoice();
                    ivTeacherVoice.setBackgroundResource(R.mipmap.ic_voice_play);
                } else {
                    ivTeacherVoice.setBackgroundResource(R.mipmap.ic_voice_playing);
                    voiceUtil.playVoice(teacher_audio);
                    // The listener is set again on every play so that playComplete reaches this
                    // activity and restores the play icon when the clip ends.
                    voiceUtil.setListener(ZuoTiJieXiActivity.this);

                }
            }
        });

        llTeacherPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(down_teacher_file!=null){
                    startActivity(new Intent(ZuoTiJieXiActivity.this, TbsActivity.class).
                            putExtra("sdUrl", down_teacher_file.getAbsolutePath()).
                            putExtra("title",down_teacher_file.getName()));
                }
                else {
                    loadingDialog.show();
                    downloadWord(3,teacher_pdf_url,teacher_pdf_name);
                }
            }
        });


    }

    /**
     * Downloads url to a file named fileName. downloadType (1 question, 2 student, 3 teacher)
     * chooses which cache field receives the result before the file opens in TbsActivity. Two rows
     * with the same fileName would write to the same name.
     */
    private void downloadWord(int downloadType,String url,String fileName) {
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(fileName) {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        loadingDialog.dismiss();
                         // Any downloadType other than 1 to 3 caches nothing but still opens the
                         // file.
                         if(downloadType==1){
                             down_ti_file =file;
                         }
                        else if(downloadType==2){
                            down_student_file =file;
                        }
                         else if(downloadType==3){
                             down_teacher_file =file;
                         }
                        startActivity(new Intent(ZuoTiJieXiActivity.this, TbsActivity.class).
                                putExtra("sdUrl", file.getAbsolutePath()).
                                putExtra("title",file.getName()));


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On failure no cache field is set, so the next tap on that row tries the
                        // download again.
                        super.onError(call, response, e);
                        loadingDialog.dismiss();
                    }

                    // Left empty: the loading dialog is the only sign of progress.
                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {

                    }

                });
    }

    @Override
    public void onItemClick1(int position, View v, int type) {
         // The type code comes from the value passed to setOnItemClickListener1 when each grid was
         // built, and position indexes the matching list. A grid that was never built leaves its
         // list null.
         if(type==1) {
             PictureSelector.create(this).themeStyle(R.style.picture_default_style).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, timuList);
         }
         else if(type==2){
             PictureSelector.create(this).themeStyle(R.style.picture_default_style).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, studentphotos);

         }
         else if(type==3){
             PictureSelector.create(this).themeStyle(R.style.picture_default_style).loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, teacherPhotos);

         }
    }

    /**
     * Required by VoiceUtil.PlayCompleteListener; this screen does no recording, so nothing
     * happens here.
     */
    @Override
    public void successRecord() {

    }


    @Override
    public void playComplete() {
        // Resets only the icon; isPlaying on VoiceUtil decides the next click's action.
        ivTeacherVoice.setBackgroundResource(R.mipmap.ic_voice_play);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guards against onPause running before initData has taken the VoiceUtil instance.
        // Stopping here keeps audio from playing after the screen leaves the foreground.
        if (voiceUtil != null) {
            voiceUtil.stopVoice();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field, and the response handling and click listeners
        // depend on those fields.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContent() {
        // The layout must contain every id bound above for ButterKnife to fill the fields.
        return R.layout.activity_zuo_ti_jiexi;

    }

}
