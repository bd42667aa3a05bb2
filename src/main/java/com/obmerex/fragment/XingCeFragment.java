/*
 * Shows a vertical list of the user's saved items for one type. setType must run before init,
 * because init passes type to the adapter and then sends the request for that type with the
 * loading dialog shown. The request's callback closes the dialog once a reply arrives.
 */
package com.obmerex.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.XingceListAdapter;
import com.obmerex.mode.XingceResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class XingCeFragment extends BaseFragment {


    @BindView(R.id.rv_xingce)
    RecyclerView rv_xingce;
    private XingceListAdapter xingceListAdapter;
    /**
     * Defaults to 0 if setType is never called; the adapter reads it once at construction and each
     * request reads it again.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xingce;
    }

    @Override
    protected void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_xingce.setLayoutManager(linearLayoutManager);
        xingceListAdapter = new XingceListAdapter(getActivity(),type);
        rv_xingce.setAdapter(xingceListAdapter);
        loadingDialog.show();
        getCollectList();
    }

    @Override
    protected void addListeners() {

    }

    /**
     * 获取收藏列表
     */
    public void getCollectList(){
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        // cate_id is fixed at 1 here, so only type varies between instances.
        map.put("cate_id", "1");
        map.put("type", type+"");
        // The sign is computed after the other three parameters are in the map, so it covers all
        // three.
        map.put("sign", SignUtil.sign(map, getActivity()));

        OkGo.<String>post(Url.MY_COLLECT)
                .params(map)
                .execute(new DialogCallback(getActivity(), loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        XingceResponse xingceResponse = new Gson().fromJson(s, XingceResponse.class);
                    }
                });
    }

    public void setType(int type) {
        this.type = type;
    }
}
