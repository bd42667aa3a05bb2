/*
 * Builds the question-bank tab: a title bar with the back arrow hidden, a fixed menu list and a
 * vertical list of ads fetched from the server. Menu taps open the practice, past-paper, mock-exam
 * booking, record, wrong-answer and favourite screens. init marks the fragment as created, sets up
 * both lists and loads the ads once. setUserVisibleHint reloads the ads each time the tab becomes
 * visible after that.
 */
package com.obmerex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.question.CollectQuestionHomeActivity;
import com.obmerex.activity.question.CuoTibenActivity;
import com.obmerex.activity.question.LianxiFenleiListActivity;
import com.obmerex.activity.question.MyMaoKaoYuyueActivity;
import com.obmerex.activity.question.ZhentiListActivity;
import com.obmerex.activity.question.ZuoTiJiluActivity;
import com.obmerex.adapter.GongKaoTikuAdapter;
import com.obmerex.adapter.TiKuAdAdapter;
import com.obmerex.mode.QuestionAdResponse;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TiKuFragment extends BaseFragment {


    /**
     * Set only in init; until then the visibility callback must not touch the views or adapter,
     * which are not yet bound.
     */
    private boolean isCreated;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    @BindView(R.id.lv)
    ListView lv;
    private TiKuAdAdapter questionAdAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }

    @Override
    protected void init() {
        isCreated = true;
        tvTitle.setText("题库");
        ivBack.setVisibility(View.GONE);
        GongKaoTikuAdapter gongKaoTikuAdapter = new GongKaoTikuAdapter(getActivity());
        // The menu adapter is kept only by the list; the click handler below works from the
        // position alone.
        lv.setAdapter(gongKaoTikuAdapter);


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        // A vertical linear layout manager stacks the ads one per row.
        rvAd.setLayoutManager(manager);

        // Stored in a field because the ad request callback fills it with the server data.
        questionAdAdapter = new TiKuAdAdapter(getActivity());
        rvAd.setAdapter(questionAdAdapter);
        getAdList();
    }

    @Override
    protected void addListeners() {
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the row order of GongKaoTikuAdapter; reordering its rows
                // changes which screen each tap opens. Positions past 5 do nothing.
                if (position == 0) {
                    //练习分类列表
                    getActivity().startActivity(new Intent(getActivity(), LianxiFenleiListActivity.class));
                } else if (position == 1) {
                    //真题
                    getActivity().startActivity(new Intent(getActivity(), ZhentiListActivity.class));
                } else if (position == 2) {
                    //我的模考预约
                    getActivity().startActivity(new Intent(getActivity(), MyMaoKaoYuyueActivity.class));
                } else if (position == 3) {
                    //做题记录
                    getActivity().startActivity(new Intent(getActivity(), ZuoTiJiluActivity.class));
                } else if (position == 4) {
                    //错题本
                    getActivity().startActivity(new Intent(getActivity(), CuoTibenActivity.class));
                } else if (position == 5) {
                    //我的收藏
                    getActivity().startActivity(new Intent(getActivity(), CollectQuestionHomeActivity.class));
                }
            }
        });

    }


    public void getAdList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        // The sign covers only user_id, the sole other parameter in this request.
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.<String>post(Url.AD)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("status");
                            // Only status 1 replaces the ads; other statuses, failed requests and
                            // non-JSON replies keep the ads already shown.
                            if (code == 1) {
                                QuestionAdResponse questionAdResponse = new Gson().fromJson(s, QuestionAdResponse.class);
                                questionAdAdapter.setData(questionAdResponse.data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The system can call this before the fragment's views exist, for example when a pager
        // prepares neighbouring tabs; returning early then avoids touching unbound views and a
        // null adapter.
        if (!isCreated) {
            return;
        }
        // Hiding the tab does nothing; each return to visibility sends a new ad request, so
        // switching tabs back and forth repeats it.
        if (isVisibleToUser) {
            getAdList();
        }
    }
}
