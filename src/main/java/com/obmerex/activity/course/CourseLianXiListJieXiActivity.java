/*
 * Shows a read-only walkthrough of a finished practice's questions, one per ViewPager page.
 * initData reads the report info passed in the Intent, then zhenTiJieXi posts log_id and the
 * is_wrong flag to Url.ZY_REVIEW and, on success, stores the parsed questions in data and attaches
 * the pager adapter. The previous/next buttons, the page-change listener and collectTimu all index
 * data.timus by the pager's current item, so they depend on that response having arrived.
 * setCollect maps each question's is_collect value to the star icon.
 */
package com.obmerex.activity.course;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.fragment.CourseXiTiJieXiFragment;
import com.obmerex.mode.CollectResponse;
import com.obmerex.mode.ZhenTiBaogaoResponse;
import com.obmerex.mode.ZhentiKaoshiResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看结果
 */
public class CourseLianXiListJieXiActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_jiaojuan)
    TextView tvJiaojuan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_iscollect)
    ImageView ivIscollect;
    @BindView(R.id.iv_datika)
    ImageView ivDatika;
    @BindView(R.id.tv_ti_hao)
    TextView tvTiHao;
    @BindView(R.id.tv_pre_ti)
    TextView tvPreTi;
    @BindView(R.id.tv_next_ti)
    TextView tvNextTi;

    /**
     * Text form of info.log_id, sent as the log_id parameter of the review request.
     */
    private String log_id;
    private ZhenTiBaogaoResponse.DataBean.InfoBean info;
    /**
     * Parsed review response; stays null until zhenTiJieXi succeeds, which is why the next and
     * collect handlers return early when it is null.
     */
    private ZhentiKaoshiResponse.Databean data;


    /**
     * Only created after data is set, so getCount and getItem read data.timus directly, one page
     * per question.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment
            // for that position yet, so setDatas runs on a fresh instance.
            CourseXiTiJieXiFragment zhentiTongjiFrament = new CourseXiTiJieXiFragment();
            zhentiTongjiFrament.setDatas(data.timus.get(position));
            return zhentiTongjiFrament;
        }

        @Override
        public int getCount() {
            return data.timus.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    @Override
    protected void initData() {
        // The caller must supply a serializable InfoBean under "info"; CourseLianxiBaoGaoActivity
        // passes the one from its report response.
        info = (ZhenTiBaogaoResponse.DataBean.InfoBean) getIntent().getSerializableExtra("info");
        log_id = info.log_id + "";
        // A missing extra keeps the empty-string default; the report screen sends "0" from
        // tvAllJiexi and "1" from tvCuotiJiexi.
        String isWrongExtra = getIntent().getStringExtra("is_wrong");
        if (isWrongExtra != null) {
            is_wrong = isWrongExtra;
        }
        tvJiaojuan.setVisibility(View.GONE);
        ivDatika.setVisibility(View.GONE);
        loadingDialog.show();
        zhenTiJieXi();
    }

    private String is_wrong = "";

    public void zhenTiJieXi() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", getUserId_2());
        paramsMap.put("log_id", log_id);
        paramsMap.put("is_wrong", is_wrong);
        // The sign is computed once user_id, log_id and is_wrong are in the map, so a parameter
        // added after this line would not be passed to it.
        paramsMap.put("sign", SignUtil.sign(paramsMap, this));
        OkGo.<String>post(Url.ZY_REVIEW)
                .params(paramsMap)
                .execute(new DialogCallback(CourseLianXiListJieXiActivity.this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            // Only status 1 fills the screen; any other status leaves the pager
                            // empty, and a malformed body only logs the JSONException.
                            int status = new JSONObject(s).getInt("status");
                            if (status == 1) {
                                ZhentiKaoshiResponse response1 = new Gson().fromJson(s, ZhentiKaoshiResponse.class);
                                data = response1.data;
                                tvTime.setText(Util.getTime(data.use_time));
                                MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
                                vp.setAdapter(adapter);
                                // setAdapter does not fire onPageSelected for the first page, so
                                // page 0's star and counter are set here, e.g. "1/12" for twelve
                                // questions; an empty list leaves both untouched.
                                if (data.timus.size() > 0) {
                                    setCollect(data.timus.get(0).is_collect);
                                    tvTiHao.setText(1 + "/" + data.timus.size());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected int setContent() {
        return R.layout.activity_lianxinodo;
    }

    @Override
    protected void setListener() {
        tvPreTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = vp.getCurrentItem();

                // On the first page (index 0) the previous button does nothing.
                if (position > 0) {
                    vp.setCurrentItem(position - 1);
                }
            }
        });
        tvNextTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = vp.getCurrentItem();

                // Taps before the review arrives are ignored; with 12 questions index 11 is last,
                // so 11 < 11 fails and the pager stays.
                if (data == null || data.timus == null) {
                    return;
                }
                if (position < data.timus.size() - 1) {
                    vp.setCurrentItem(position + 1);
                }
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Refreshes star and counter for the shown question; position 4 of 12 shows
                // "5/12".
                int is_collect = data.timus.get(position).is_collect;
                setCollect(is_collect);
                tvTiHao.setText((position + 1) + "/" + data.timus.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        ivDatika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ivIscollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data == null) {
                    return;
                }
                collectTimu();
            }
        });
    }

    public void collectTimu() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", getUserId_2());
        // The index is captured before the request, so the reply updates the question that was
        // tapped even if the user swipes meanwhile.
        final int position = vp.getCurrentItem();
        paramsMap.put("tk_id", data.timus.get(position).id + "");
        paramsMap.put("sign", SignUtil.sign(paramsMap, this));
        OkGo.<String>post(Url.COLLECT_TIMU)
                .params(paramsMap)
                .execute(new DialogCallback(CourseLianXiListJieXiActivity.this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                CollectResponse collectResponse = new Gson().fromJson(s, CollectResponse.class);
                                int is_collect = collectResponse.data.is_collect;
                                // The value is stored on that question so onPageSelected shows it
                                // later; the icon changes now only if that page is still shown.
                                // Tapped on page 3, swiped to 4 before the reply: page 4's star
                                // stays, and returning to 3 shows the stored value.
                                data.timus.get(position).is_collect = is_collect;
                                if (vp.getCurrentItem() == position) {
                                    setCollect(is_collect);
                                }
                            } else {
                                // Any other status shows the server's msg as a toast and changes
                                // nothing.
                                showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1001 with result code 1000 moves the pager, to the "position" extra or
        // 0 if absent; inside this method the Intent parameter named data hides the data field.
        if (requestCode == 1001 && resultCode == 1000) {
            int position = data.getIntExtra("position", 0);
            vp.setCurrentItem(position);
        }
    }

    public void setCollect(int is_collect) {
        // Only the value 1 shows the selected star; 0 or any other value shows the empty one.
        if (is_collect == 1) {
            ivIscollect.setImageResource(R.mipmap.ic_star_select_big);
        } else {
            ivIscollect.setImageResource(R.mipmap.ic_start_empty_big);
        }
    }
}
