/*
 * Shows the signed-in user's book orders for one status in a RecyclerView and lets the user cancel
 * an order or confirm receipt. init wires the adapter, with this fragment as its listener, and
 * then loads the list. A cancel goes through a confirmation dialog that calls back into this
 * fragment, while a receipt confirmation posts at once. Each request sends user_id and a sign
 * built from the parameters, and each successful change reloads the list. status is read only when
 * a request is built, so setStatus takes effect only if it runs before init or update; without it
 * the value sent is 0.
 */
package com.obmerex.fragment.bookshop;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.BookOrderAdapter;
import com.obmerex.dialog.CancleOrderDialog;
import com.obmerex.fragment.BaseFragment;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.BookOrderResponse;
import com.obmerex.utils.DialogCallback;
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
 * 订单
 */

public class ShopOrderFragment extends BaseFragment implements BookOrderAdapter.cancleOrderListener, CancleOrderDialog.CancleListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private BookOrderAdapter bookOrderAdapter;
    /**
     * Order status sent to the server. It is 0 until setStatus is called and is rewritten from 4
     * to 5 when a list is requested.
     */
    private int status;
    /**
     * The order picked in cancle. It is kept until the dialog confirms and cancleOrder() sends it,
     * and a later cancle overwrites it.
     */
    private String order_id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_order;
    }

    @Override
    protected void init() {
        bookOrderAdapter = new BookOrderAdapter(getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(bookOrderAdapter);
        bookOrderAdapter.setListener(this);
        // The dialog is shown before the first request, and the list callback's onSuccess
        // dismisses it.
        loadingDialog.show();
        payedOrderList();

    }

    @Override
    protected void addListeners() {

    }
    public void payedOrderList(){
        Map<String,String> params = new HashMap<>();
        params.put("user_id",getUserId());
        // Status 4 is sent as 5. The field itself changes, so after setStatus(4) this request and
        // every later reload send 5 until setStatus is called again.
        if (status==4){
            status=5;
        }
        params.put("status",status+"");
        // sign receives the map as it stands here, holding user_id and status but not sign itself;
        // a parameter put after this line is not passed to it.
        params.put("sign", SignUtil.sign(params, getActivity()));
        OkGo.<String>post(Url.MY_BOOK_ORDER)
                .params(params)
                .execute(new DialogCallback(getActivity(),loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        // If the response status is not 1, the adapter and ldl stay as they were;
                        // only the loading dialog is dismissed.
                        BookOrderResponse bookOrderResponse=new Gson().fromJson(s,BookOrderResponse.class);
                        if (bookOrderResponse.status==1){
                            List<BookOrderResponse.DataBean> data = bookOrderResponse.data;
                            bookOrderAdapter.setData(data);
                            // The adapter gets the list even when it is empty. ldl then switches
                            // to its empty state when the size is 0 and to its success state
                            // otherwise.
                            if (data.size()<=0){
                                ldl.showEmpty();
                            }else {
                                ldl.showSuccess();
                            }
                        }
                    }
                });
    }

    public void setStatus(int status){
        this.status = status;
    }

    /**
     * Adapter callback for a cancel tap. It stores order_id and asks for confirmation; the request
     * is sent only when the dialog calls cancleOrder() below.
     */
    @Override
    public void cancle(String order_id) {
        this.order_id= order_id;
        CancleOrderDialog cancleOrderDialog = new CancleOrderDialog(getActivity());
        cancleOrderDialog.show();
        cancleOrderDialog.setcancleListener(this);
    }

    /**
     * Adapter callback for confirming receipt. Unlike a cancel, there is no confirmation step
     * before the request.
     */
    @Override
    public void sureReceive(String order_id) {
        loadingDialog.show();
        sureShou(order_id);
    }

    /**
     * Uses a plain StringCallback, so the loading dialog shown by the caller is dismissed by hand
     * in both onSuccess and onError. On status 1 the list is reloaded with the current status; any
     * other status shows no message.
     */
    public void cancleOrder(String order_id){
        Map<String,String> params = new HashMap<>();
        params.put("user_id",getUserId());
        params.put("order_id",order_id);
        params.put("sign", SignUtil.sign(params, getActivity()));
        OkGo.<String>post(Url.DEL_BOOK_ORDER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        BaseMode baseMode = new Gson().fromJson(s, BaseMode.class);
                        if (baseMode.status==1){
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

    /**
     * Same request shape as cancleOrder but sent to BOOK_RECEIVE. On status 1 the server's msg is
     * shown as a toast before the list reloads.
     */
    public void sureShou(String order_id){
        Map<String,String> params = new HashMap<>();
        params.put("user_id",getUserId());
        params.put("order_id",order_id);

        params.put("sign", SignUtil.sign(params, getActivity()));
        OkGo.<String>post(Url.BOOK_RECEIVE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        BaseMode baseMode = new Gson().fromJson(s, BaseMode.class);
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


    /**
     * CancleListener callback from the confirmation dialog; it sends the order_id stored earlier
     * by cancle.
     */
    @Override
    public void cancleOrder() {
        loadingDialog.show();
        cancleOrder(order_id);
    }
    /**
     * Public reload hook. It uses the current status, so a status of 4 is again sent as 5.
     */
    public void update(){
        payedOrderList();
    }
}
