/*
 * Shows the graded review of one course question. setDatas supplies the question; init then sets
 * up two WebViews and loads the question HTML into the one that matches its type. The shared
 * WebViewClient fills the answer panels once that page has finished loading. Types 1, 2 and 3 use
 * the choice panel, with an option list, the correct and submitted answers and a right/wrong score
 * line. Type 8 uses the open-answer panel, with the student's text, voice or photos and the
 * teacher's voice or written remark. Both voice buttons drive one VoiceUtil instance, whose
 * completion callback and the photo-grid clicks come back to this fragment.
 */
package com.obmerex.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.CourseJieXiGridImageAdapter;
import com.obmerex.adapter.DaanCourseAdapter;
import com.obmerex.mode.CourseJieXiResponse;
import com.obmerex.utils.VoiceUtil;
import com.obmerex.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CourseJieXiFragment extends BaseFragment implements VoiceUtil.PlayCompleteListener, CourseJieXiGridImageAdapter.OnItemClickListener1 {
    //语音播放工具类
    private VoiceUtil voiceUtil;
    @BindView(R.id.tv_is_right)
    TextView tvIsRight;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.lv_daan)
    ListView lvDaan;
    @BindView(R.id.tv_right_daan)
    TextView tvRightDaan;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.tv_daan_explain)
    TextView tvDaanExplain;
    @BindView(R.id.ll_daan)
    LinearLayout llDaan;
    @BindView(R.id.ll_choose_ti)
    LinearLayout llChooseTi;
    @BindView(R.id.wb_wenda)
    WebView wbWenda;
    @BindView(R.id.tv_student_text)
    TextView tvStudentText;
    @BindView(R.id.iv_student_voice)
    ImageView ivStudentVoice;
    @BindView(R.id.rv_add_photo)
    RecyclerView rvAddPhoto;
    @BindView(R.id.my_score)
    TextView myScore;
    @BindView(R.id.iv_teacher_voice)
    ImageView ivTeacherVoice;
    @BindView(R.id.tv_teacher_text)
    TextView tvTeacherText;
    @BindView(R.id.ll_wenda_ti)
    LinearLayout llWendaTi;
    @BindView(R.id.tv_teacher_label)
    TextView tvTeacherLabel;

    //题的内容
    private CourseJieXiResponse.DataBean.TimusBean timu;
    //题的类型
    private int tixing;
    //选择题适配器
    private DaanCourseAdapter daanAdapter;
    /**
     * Built from the question's photo paths in onPageFinished and null until then; onItemClick1
     * checks it before opening a preview.
     */
    private List<LocalMedia> selectList;
    /**
     * The student's recorded answer, copied from the question in onPageFinished for type 8; the
     * student voice button plays it.
     */
    private String audio;
    private List<String> photos;
    /**
     * The teacher's recorded comment, copied in onPageFinished for type 8; the teacher voice
     * button plays it.
     */
    private String teacher_audio;

    @Override
    protected void init() {
        // Both voice buttons go through this one instance, so a single playing state covers
        // student and teacher audio.
        voiceUtil = VoiceUtil.getInstance();
        // Reads the question stored by setDatas, so setDatas must run before init. tixing decides
        // which WebView gets content and which panel onPageFinished fills.
        tixing = timu.tixing;
        wb.getSettings().setAppCacheEnabled(true);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.setHorizontalScrollBarEnabled(false);
        wb.setVerticalScrollBarEnabled(false);
        wb.getSettings().setBlockNetworkImage(false);//解决图片不显示
        // Mixed content mode exists only from API 21 (Lollipop), so older releases skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wb.getSettings().setLoadWithOverviewMode(true);
        // Both WebViews share this client, so whichever one finishes loading triggers the same
        // panel fill, keyed on tixing.
        wb.setWebViewClient(webViewClient);

        wbWenda.getSettings().setAppCacheEnabled(true);
        wbWenda.getSettings().setJavaScriptEnabled(true);
        wbWenda.setHorizontalScrollBarEnabled(false);
        wbWenda.setVerticalScrollBarEnabled(false);
        wbWenda.getSettings().setBlockNetworkImage(false);//解决图片不显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wbWenda.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wbWenda.getSettings().setLoadWithOverviewMode(true);
        wbWenda.setWebViewClient(webViewClient);

        // Choice types 1 to 3 render into wb and type 8 into wbWenda. For any other value nothing
        // is loaded, and onPageFinished, which checks the same values, fills neither panel.
        if (tixing == 1 || tixing == 2 || tixing == 3) {
            // With a null base URL, the question HTML is rendered from the string alone and
            // decoded as UTF-8.
            wb.loadDataWithBaseURL(null, timu.title, "text/html", "UTF-8", null);
        } else if (tixing == 8) {
            wbWenda.loadDataWithBaseURL(null, timu.title, "text/html", "UTF-8", null);

        }

    }

    @Override
    protected void addListeners() {
        ivStudentVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any playback through the shared player counts here. Tapping this while teacher
                // audio plays pauses that clip instead of starting the student's.
                if (voiceUtil.isPlaying()) {
                    voiceUtil.pauseVoice();
                    ivStudentVoice.setImageResource(R.mipmap.ic_voice_play);
                } else {
                    ivStudentVoice.setImageResource(R.mipmap.ic_voice_playing);
                    // audio is set in onPageFinished, which makes this button visible only when
                    // the string is non-empty.
                    voiceUtil.playVoice(audio);
                    // Registers the fragment so playComplete resets the icons when this clip ends.
                    voiceUtil.setListener(CourseJieXiFragment.this);
                }
            }
        });

        ivTeacherVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shared-player check as the student button, so this tap can pause a student
                // clip.
                if (voiceUtil.isPlaying()) {
                    voiceUtil.pauseVoice();
                    ivTeacherVoice.setImageResource(R.mipmap.ic_voice_play);
                } else {
                    ivTeacherVoice.setImageResource(R.mipmap.ic_voice_playing);
                    voiceUtil.playVoice(teacher_audio);
                    voiceUtil.setListener(CourseJieXiFragment.this);
                }
            }
        });
    }

    /**
     * Keeps the reference; it must be called before init, which reads timu right away.
     */
    public void setDatas(CourseJieXiResponse.DataBean.TimusBean timu) {
        this.timu = timu;
    }

    /**
     * Runs when a WebView finishes loading, so the answer panels are filled only after the
     * question HTML is in place.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (tixing == 1 || tixing == 2 || tixing == 3) {
                llChooseTi.setVisibility(View.VISIBLE);
                llWendaTi.setVisibility(View.GONE);
                // The adapter gets the options, the correct answer, the right/wrong flag and the
                // student's answer, so it can mark each option.
                daanAdapter = new DaanCourseAdapter( getActivity(), timu.options, timu.option_answer, timu.right_false, timu.my_answer, timu.tixing);
                lvDaan.setAdapter(daanAdapter);

                llDaan.setVisibility(View.VISIBLE);
                tvRightDaan.setText(timu.option_answer);
                tvMyAnswer.setText(timu.my_answer);
                tvDaanExplain.setText(timu.answer_explain);
                // right_false 1 means correct; any other value, 0 included, shows the wrong-answer
                // text. Example: right_false 1 and my_score 5 gives 回答正确  得分：5.
                if (timu.right_false == 1) {
                    tvIsRight.setText("回答正确  得分：" + timu.my_score);
                } else {
                    tvIsRight.setText("回答错误  得分：" + timu.my_score);
                }
            } else if (tixing == 8) {

                llChooseTi.setVisibility(View.GONE);
                llWendaTi.setVisibility(View.VISIBLE);
                final String my_answer = timu.my_answer;
                audio = timu.audio;
                photos = timu.photos;
                teacher_audio = timu.teacher_audio;
                final String teacher_remark = timu.teacher_remark;
                myScore.setText("我的得分：" + timu.my_score);
                // The three student-answer checks run in order, and each later match overrides the
                // views set before it. With both text and photos only the photo grid stays
                // visible; with text and audio only the voice button does.
                if (!TextUtils.isEmpty(my_answer)) {
                    tvStudentText.setVisibility(View.VISIBLE);
                    ivStudentVoice.setVisibility(View.GONE);
                    rvAddPhoto.setVisibility(View.GONE);
                    tvStudentText.setText(timu.my_answer);
                }
                if (!TextUtils.isEmpty(audio)) {
                    tvStudentText.setVisibility(View.GONE);
                    ivStudentVoice.setVisibility(View.VISIBLE);
                    rvAddPhoto.setVisibility(View.GONE);
                }
                if (photos != null && photos.size() > 0) {
                    // Each photo path is wrapped in a LocalMedia, so the grid adapter and the
                    // PictureSelector preview work from the same list.
                    selectList = new ArrayList<>();
                    tvStudentText.setVisibility(View.GONE);
                    ivStudentVoice.setVisibility(View.GONE);
                    rvAddPhoto.setVisibility(View.VISIBLE);
                    String path;
                    for (int i = 0; i < photos.size(); i++) {
                        path = photos.get(i);
                        LocalMedia mMedia = new LocalMedia();
                        mMedia.setPath(path);
                        selectList.add(mMedia);
                    }
                    // Four columns, vertical, not reversed.
                    FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
                    rvAddPhoto.setLayoutManager(manager);
                    CourseJieXiGridImageAdapter adapter = new CourseJieXiGridImageAdapter(getActivity(),null, selectList);
                    rvAddPhoto.setAdapter(adapter);
                    // Clicks arrive with code 0; onItemClick1 ignores the code and previews from
                    // the tapped position.
                    adapter.setOnItemClickListener1(CourseJieXiFragment.this,0);
                }
                // With neither teacher audio nor remark, the teacher label, text, voice button and
                // score line are hidden. When both exist, the remark check runs last, so the text
                // is shown and the voice button hidden.
                if (TextUtils.isEmpty(teacher_audio) && TextUtils.isEmpty(teacher_remark)) {
                    tvTeacherLabel.setVisibility(View.GONE);
                    tvTeacherText.setVisibility(View.GONE);
                    ivTeacherVoice.setVisibility(View.GONE);
                    myScore.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(teacher_audio)) {
                    tvTeacherLabel.setVisibility(View.VISIBLE);
                    tvTeacherText.setVisibility(View.GONE);
                    ivTeacherVoice.setVisibility(View.VISIBLE);
                    myScore.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(teacher_remark)) {
                    tvTeacherLabel.setVisibility(View.VISIBLE);
                    tvTeacherText.setVisibility(View.VISIBLE);
                    ivTeacherVoice.setVisibility(View.GONE);
                    tvTeacherText.setText(teacher_remark);
                    myScore.setVisibility(View.VISIBLE);
                }
            }

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_jiexi;
    }

    @Override
    public void playComplete() {
        // The callback does not say which clip ended, so both icons go back to the play state.
        ivStudentVoice.setImageResource(R.mipmap.ic_voice_play);
        ivTeacherVoice.setImageResource(R.mipmap.ic_voice_play);
    }

    @Override
    public void onItemClick1(int position, View v, int code) {
        //预览图片
        if (selectList != null && selectList.size() > 0) {
            // Opens the full-screen preview at the tapped index over the whole photo list.
            PictureSelector.create(this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
        }
    }

    @Override
    public void successRecord() {

    }
}
