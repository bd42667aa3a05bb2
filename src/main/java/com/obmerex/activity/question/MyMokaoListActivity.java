/*
 * Shows a paged list of MyMkResponse.DataBean records from Url.MY_MK in a RecyclerView, with
 * pull-to-refresh and load-more on the SmartRefreshLayout. initData sets up the list and asks for
 * the first page. A refresh resets page to 1 and clears datas. A load-more advances page.
 * getMkList posts signed parameters and, on status 1, appends the page to datas, passes datas to
 * the adapter and switches between the list and the llNoMk empty view. The two shared fields, page
 * and datas, carry the paging state between the listeners and the response callback.
 */
package com.obmerex.activity.question;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.MyMokaoListAdapter;
import com.obmerex.mode.MyMkResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyMokaoListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_mokao)
    RecyclerView rvMokao;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_no_mk)
    LinearLayout llNoMk;
    @Override
    protected int setContent() {
        return R.layout.activity_mymokao;
    }
    private MyMokaoListAdapter myMokaoListAdapter;

    /**
     * Holds every page received since the last refresh. After each append the adapter is handed
     * this same list, so clearing it on refresh and appending on load-more decide what the list
     * shows.
     */
    List<MyMkResponse.DataBean> datas=new ArrayList<>();
    /**
     * One-based page number sent to the server. It is advanced before a load-more request and
     * stepped back when that request fails, so a failed load of page 3 leaves page at 2.
     */
    private int page=1;

    @Override
    protected void initData() {
        tvTitle.setText("我的模考");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMokao.setLayoutManager(linearLayoutManager);
        myMokaoListAdapter = new MyMokaoListAdapter(this);
        rvMokao.setAdapter(myMokaoListAdapter);
        // The first load shows loadingDialog; onSuccess dismisses it.
        loadingDialog.show();
        getMkList();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields from this activity's view hierarchy; before
        // it runs they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 and emptying datas before the request makes the response
                // replace the list rather than extend it. The old rows stay visible until
                // onSuccess calls setData.
                page=1;
                datas.clear();
                getMkList();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed response or a non-1 status
                // undoes it.
                page++;
                getMkList();
            }
        });
    }

    public void getMkList(){
        Map<String,String> params=new HashMap<>();
        params.put("user_id",getUserId_2());
        params.put("page",""+page);
        // The sign is computed from the map as it stands here, holding only user_id and page, so
        // it has to be the last entry added.
        params.put("sign", SignUtil.sign(params,this));
        OkGo.<String>post(Url.MY_MK)
                .params(params)
                .execute(new DialogCallback(this,loadingDialog) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        loadingDialog.dismiss();
                        // Both finish calls run on every success, so whichever spinner, refresh or
                        // load-more, is active stops.
                        srl.finishRefresh();
                        srl.finishLoadMore();
                        MyMkResponse myMkResponse = new Gson().fromJson(body, MyMkResponse.class);
                        if(myMkResponse.status==1){
                            List<MyMkResponse.DataBean> data2 = myMkResponse.data;
                            // On a refresh datas was just cleared, so after this append it holds
                            // only page 1.
                            datas.addAll(data2);
                            myMokaoListAdapter.setData(datas);
                            // An empty accumulated list, such as a first page with no records,
                            // hides the refresh layout and shows llNoMk instead.
                            if(datas.size()<=0){
                                srl.setVisibility(View.GONE);
                                llNoMk.setVisibility(View.VISIBLE);
                            }else {
                                srl.setVisibility(View.VISIBLE);
                                llNoMk.setVisibility(View.GONE);
                            }

                        }else if(page>1){
                            page--;
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        srl.finishRefresh();
                        srl.finishLoadMore();
                        // Same rollback as a non-1 status, so a failed load-more can be retried at
                        // the same page.
                        if(page>1){
                            page--;
                        }
                    }
                });
    }

}
