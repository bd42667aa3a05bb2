/*
 * Lists the user's orders, requested with status "3", in an ExpandableListView with its groups
 * expanded, and receives delete requests from the adapter through DeleteOrderListener. delete
 * shows the loading dialog and posts the order id. On status 1 the list is requested again, so a
 * deleted order disappears only after the reload returns. Group clicks are consumed to keep groups
 * open.
 */
package com.obmerex.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.OrderGuoqiAdapter;
import com.obmerex.mode.MyOrderResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderGuoqiFragment extends BaseFragment implements OrderGuoqiAdapter.DeleteOrderListener {

    @BindView(R.id.lv_payed)
    ExpandableListView lvPayed;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private OrderGuoqiAdapter orderGuoqiAdapter;

    @Override
    protected int getLayoutId() {
        // Shares NoPayFragment's layout, so both fragments bind lv_payed and ldl.
        return R.layout.fragment_pay_successed;
    }

    @Override
    protected void init() {
        orderList();


        orderGuoqiAdapter = new OrderGuoqiAdapter(getActivity());
        // The adapter calls delete(orderId) on this fragment.
        orderGuoqiAdapter.setListener(this);
        lvPayed.setAdapter(orderGuoqiAdapter);
        ldl.setBindView(lvPayed);

    }

    @Override
    protected void addListeners() {

        lvPayed.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the tap, so the user cannot collapse groups.
                return true;
            }
        });
    }
    public void orderList(){
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("status", "3");
        // SignUtil.sign receives the map holding user_id and status, so new parameters belong
        // above this line.
        map.put("sign", SignUtil.sign(map, getActivity()));
        PostRequest request = OkGo.post(Url.MY_ORDER).params(map);
        request.execute(new DialogCallback(getActivity(), loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Dismissed first, so the dialog closes even when parsing fails or status is not
                // 1; the list stays as it was.
                OrderGuoqiFragment.this.loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1){
                    MyOrderResponse myOrderResponse = new Gson().fromJson(s, MyOrderResponse.class);
                    List<MyOrderResponse.DataBean> data = myOrderResponse.data;
                    orderGuoqiAdapter.setData(data);

                    if (data.size() <= 0) {
                        ldl.showEmpty();
                    } else {
                        ldl.showSuccess();
                    }

                    // Expanding after setData makes each index up to size-1 a valid group.
                    for (int i = 0; i < data.size(); i++) {
                        lvPayed.expandGroup(i);
                    }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void delete(String orderId) {
        // The dialog is shown here and not in deleteOrder, yet both callbacks of deleteOrder
        // dismiss it.
        loadingDialog.show();
        deleteOrder(orderId);
    }
    public void deleteOrder(String orderId){
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("order_id", orderId);
        map.put("sign", SignUtil.sign(map, getActivity()));
        PostRequest request = OkGo.post(Url.DEL_ORDER).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                // Only status is read from the parsed MyOrderResponse; any other value leaves the
                // list unchanged.
                MyOrderResponse myOrderResponse = new Gson().fromJson(s, MyOrderResponse.class);
                if (myOrderResponse.status == 1) {
                    // The list is refreshed from the server instead of removing the row locally.
                    orderList();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The dialog also closes on failure, and nothing is reloaded.
                loadingDialog.dismiss();
            }
        });
    }
}
