/*
 * Shows the questions of one paper and lets the user toggle a question's favourite state. setData
 * must be called before init, because init hands the current question list to the adapter. The
 * adapter then reports taps through collect, and collectTimu posts the paper and question ids and
 * writes the returned state back into that same list.
 */
package com.obmerex.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.WenTiListAdapter;
import com.obmerex.mode.CollectResponse;
import com.obmerex.mode.ShenLunResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class WenTiListFragment extends BaseFragment implements WenTiListAdapter.CollectListener {


    @BindView(R.id.rv_wenti)
    RecyclerView rvWenti;
    /**
     * Shared with the adapter from init on; collectTimu edits its entries by adapter position, so
     * both must keep the same order.
     */
    private List<ShenLunResponse.DataBean.TimusBean.TimuBean> timu;
    private WenTiListAdapter wenTiListAdapter;
    private String sj_id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wenti;
    }

    @Override
    protected void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvWenti.setLayoutManager(linearLayoutManager);
        // If setData has not run yet, the adapter receives null here.
        wenTiListAdapter = new WenTiListAdapter(getActivity(),timu);
        rvWenti.setAdapter(wenTiListAdapter);
        wenTiListAdapter.setListener(this);
    }

    @Override
    protected void addListeners() {

    }

    public void setData(List<ShenLunResponse.DataBean.TimusBean.TimuBean> timu,String sj_id) {
        this.sj_id = sj_id;
        this.timu =timu;
    }

    @Override
    public void collect(String tk_id, int position) {
        collectTimu(tk_id,position);
    }

    /**
     * 收藏题目
     */
    public void collectTimu(String tk_id,int position) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("sj_id", sj_id);
        map.put("tk_id", tk_id);
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.<String>post(Url.COLLECT_TIMU)
                .params(map)
                .execute(new DialogCallback(getActivity(), loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        CollectResponse collectResponse = new Gson().fromJson(s, CollectResponse.class);
                        if(collectResponse.status == 1){
                            int is_collect  = collectResponse.data.is_collect;
                            // The server reply decides the new state rather than flipping the old
                            // one locally; for example, a reply with is_collect 1 sets the row at
                            // that position to 1.
                            timu.get(position).is_collect=is_collect;
                            // Only that row is rebound, so the adapter redraws it with the new
                            // favourite state.
                            wenTiListAdapter.notifyItemChanged(position);
                        }
                    }
                });
    }

}
