/*
 * Shows the user's orders, requested with status "2", in an ExpandableListView whose groups are
 * all expanded. init starts the POST request and then builds the adapter. The success callback
 * fills that adapter, switches ldl between its empty and success states, and expands each group.
 * Group clicks are consumed, so the user cannot collapse the groups.
 */
package com.obmerex.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.OrderNoPayAdapter;
import com.obmerex.mode.MyOrderResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NoPayFragment extends BaseFragment {

    @BindView(R.id.lv_payed)
    ExpandableListView lvPayed;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private OrderNoPayAdapter orderNoPayAdapter;

    @Override
    protected int getLayoutId() {
        // OrderGuoqiFragment uses the same layout, so both fragments bind lv_payed and ldl from
        // it.
        return R.layout.fragment_pay_successed;
    }

    @Override
    protected void init() {
        orderList();


        orderNoPayAdapter = new OrderNoPayAdapter(getActivity());
        lvPayed.setAdapter(orderNoPayAdapter);
        ldl.setBindView(lvPayed);
    }

    @Override
    protected void addListeners() {
        lvPayed.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the tap, so ExpandableListView does not expand or
                // collapse the group.
                return true;
            }
        });
    }
    public void orderList(){
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        // SignUtil.sign receives the map holding user_id and status, so any new parameter must be
        // put above this line to be passed to it.
        map.put("status", "2");
        map.put("sign", SignUtil.sign(map, getActivity()));
        PostRequest request = OkGo.post(Url.MY_ORDER).params(map);
        request.execute(new DialogCallback(getActivity(), loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The dialog is dismissed before parsing, so it closes even when the body is not
                // JSON or status is not 1. In those cases the list and ldl keep their previous
                // state.
                NoPayFragment.this.loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                        if (status == 1){
                            MyOrderResponse myOrderResponse = new Gson().fromJson(s, MyOrderResponse.class);
                            List<MyOrderResponse.DataBean> data = myOrderResponse.data;
                            orderNoPayAdapter.setData(data);

                            if (data.size() <= 0) {
                                ldl.showEmpty();
                            } else {
                                ldl.showSuccess();
                            }

                            // Groups are expanded after setData so that each index from 0 to
                            // size-1 exists: with 3 orders, groups 0, 1 and 2 open.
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
}
