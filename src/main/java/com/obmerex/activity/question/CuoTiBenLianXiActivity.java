/*
 * Practice screen for the questions in a wrong-question exercise, one question per ViewPager page,
 * with previous and next buttons and a star to toggle collection. initData reads the exercise id,
 * shows the dialog and calls getKaoShiList. On success that stores the list in data, attaches a
 * new pager adapter and sets the star for the first question. The data list is state shared by the
 * pager adapter, the buttons, the page listener and collectTimu. The star always follows
 * is_collect of the item on the current page.
 */
package com.obmerex.activity.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.fragment.CuotiBenListFragment;
import com.obmerex.mode.CollectResponse;
import com.obmerex.mode.CuoTiListResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CuoTiBenLianXiActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_pre_ti)
    TextView tvPreTi;
    @BindView(R.id.tv_next_ti)
    TextView tvNextTi;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Null until the first successful load; the pager adapter, the next button and collectTimu all
     * read it.
     */
    private List<CuoTiListResponse.DataBean> data;
    /**
     * Set from the "id" intent extra and sent as "exercise_id".
     */
    private String exercise_id;

    @Override
    protected int setContent() {
        return R.layout.activity_coutiben_lianxi;
    }

    @Override
    protected void initData() {
        tvTitle.setText("错题本");
        // Makes the star container visible; its click handler calls collectTimu.
        llRightimg.setVisibility(View.VISIBLE);
        exercise_id = getIntent().getStringExtra("id");
        loadingDialog.show();
        getKaoShiList();
    }

    public void getKaoShiList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", this.getUserId_2());
        params.put("exercise_id", exercise_id);
        params.put("cate_id", "1");
        // Signed after the three entries above; a parameter added later would be left out of the
        // signature.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.post(Url.DO_WRONGS).params(params).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                CuoTiListResponse cuoTiListResponse = new Gson().fromJson(s, CuoTiListResponse.class);
                if (cuoTiListResponse.status == 1) {
                    data = cuoTiListResponse.data;
                    // The adapter is created only after data is assigned, because getCount and
                    // getItem read data directly.
                    MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                    vp.setAdapter(pagerAdapter);
                    // The page listener only reacts to page changes, so the first question's star
                    // state is set here by hand.
                    if (data != null && data.size() > 0) {
                        setCollect(data.get(0).is_collect);
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {

        tvPreTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp.getCurrentItem();
                // Stops at the first page; on page 0 the tap does nothing.
                if (currentItem > 0) {
                    vp.setCurrentItem(currentItem - 1);
                }
            }
        });
        tvNextTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp.getCurrentItem();
                // Before the first load there are no pages, so the tap is ignored.
                if (data == null) {
                    return;
                }
                // Stops at the last index; with 5 questions, page 4 gives 4 < 4, which is false,
                // so the tap does nothing.
                if (currentItem < data.size() - 1) {
                    vp.setCurrentItem(currentItem + 1);
                }
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes only happen once the adapter is set, which happens after data is
                // filled.
                int is_collect = data.get(position).is_collect;
                setCollect(is_collect);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        llRightimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectTimu();
            }
        });

    }


    /**
     * Toggles collection of the question on the current page by posting its id, then stores the
     * returned is_collect on that question.
     */
    public void collectTimu() {
        // nothing to collect until the question list has loaded
        if (data == null || data.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", this.getUserId_2());
        // The item is captured before the request, so the response updates the question that was
        // tapped even if the user pages away meanwhile.
        final CuoTiListResponse.DataBean item = data.get(vp.getCurrentItem());
        params.put("tk_id", item.id + "");
        // Signed after user_id and tk_id, so both are covered by the signature.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.post(Url.COLLECT_TIMU).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                CollectResponse collectResponse = new Gson().fromJson(s, CollectResponse.class);
                if (collectResponse.status == 1) {
                    int is_collect = collectResponse.data.is_collect;
                    item.is_collect = is_collect;
                    // Compares by identity, so the star is redrawn only if the same question is
                    // still shown. If the user tapped on page 2 and is on page 3 when the response
                    // arrives, the star stays as it is, and returning to page 2 reads the updated
                    // field.
                    if (data.get(vp.getCurrentItem()) == item) {
                        setCollect(is_collect);
                    }
                }
            }
        });
    }

    /**
     * A value of 1 shows the filled star; any other value shows the empty one.
     */
    public void setCollect(int is_collect) {
        if (is_collect == 1) {
            ivRightimg.setImageResource(R.mipmap.ic_star_select_big);
        } else {
            ivRightimg.setImageResource(R.mipmap.ic_start_empty_big);

        }
    }

    /**
     * Serves one CuotiBenListFragment per item of data, in list order.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for the position
            // yet; the new fragment gets its question through setDatas.
            CuotiBenListFragment questionListFragment = new CuotiBenListFragment();
            questionListFragment.setDatas(data.get(position));
            return questionListFragment;
        }

        @Override
        public int getCount() {
            // The page count follows data.size(), so the adapter must only be attached once data
            // is non-null.
            return data.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every page has an empty title.
            return "";
        }

    }
}
