/*
 * Lists the user's point orders for one status and lets the user confirm receipt of an order.
 * setStatus picks the status sent to the server and takes effect on the next payedOrderList call.
 * init sets up the recycler view and adapter, registers this fragment as the adapter's listener
 * and loads the list. When the adapter reports a confirmation through sureReceive, sureShou posts
 * it and, on success, shows the server message and reloads the list.
 */
package com.obmerex.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.PointOrderAdapter;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.PointOrderResponse;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 积分订单页面
 */
public class PointOrderFragment extends BaseFragment implements PointOrderAdapter.cancleOrderListener {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private PointOrderAdapter bookOrderAdapter;
    /**
     * Stays 0 unless setStatus runs before init or before a reload, since it is read only when
     * payedOrderList builds its request.
     */
    private int status;
    private String order_id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_order;
    }

    @Override
    protected void init() {
        bookOrderAdapter = new PointOrderAdapter(getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(bookOrderAdapter);
        bookOrderAdapter.setListener(this);
        loadingDialog.show();
        payedOrderList();
    }

    @Override
    protected void addListeners() {

    }


    public void payedOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        // The status goes out as its decimal text, so the default 0 is sent as "0".
        map.put("status",status+"");
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.<String>post(Url.POINT_ORDER)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The dialog is closed before parsing, so a reply with a status other than
                        // 1 still closes it but leaves the list and load state unchanged.
                        loadingDialog.dismiss();
                        PointOrderResponse pointOrderResponse = new Gson().fromJson(s, PointOrderResponse.class);
                        if (pointOrderResponse.status == 1) {
                            List<PointOrderResponse.DataBean> data = pointOrderResponse.data;
                            bookOrderAdapter.setData(data);
                            // An empty data list switches the layout to its empty view; one or
                            // more orders show the list.
                            if (data.size()<=0){
                                ldl.showEmpty();
                            }else {
                                ldl.showSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network or server failures only close the dialog; the list keeps its
                        // previous content.
                        super.onError(call, response, e);
                        loadingDialog.dismiss();
                    }
                });
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void sureReceive(String order_id) {
        // The dialog shown here is dismissed in the success and error callbacks of sureShou.
        loadingDialog.show();
        sureShou(order_id);
    }

    public void  sureShou(String order_id){
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("order_id",order_id);
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.<String>post(Url.POINT_RECEIVE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        BaseMode baseMode = new Gson().fromJson(s, BaseMode.class);
                        // Only a status of 1 refreshes the list, so the confirmed order's new
                        // state comes from a fresh request rather than a local edit.
                        if (baseMode.status==1){
                            showToast(baseMode.msg);
                            payedOrderList();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        loadingDialog.dismiss();
                    }
                });
    }

}
