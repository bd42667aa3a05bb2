/*
 * Shows the user's paid orders as an expandable list whose groups stay open. init shows the
 * loading dialog, starts the order request and wires the adapter, list and load-state layout. The
 * request's callback fills the adapter, picks the empty or content state and expands every group.
 * Group clicks are swallowed so groups cannot be collapsed, and the adapter calls onLive when a
 * live course is chosen, which enters the room through the live SDK.
 */
package com.obmerex.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.baijiayun.live.ui.LiveSDKWithUI;
import com.baijiayun.livecore.context.LPConstants;
import com.obmerex.R;
import com.obmerex.adapter.PaySuccessedAdapter;
import com.obmerex.mode.MyOrderResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已支付页面
 */
public class PaySuccessedFragment extends BaseFragment implements PaySuccessedAdapter.LiveListener {


    @BindView(R.id.lv_payed)
    ExpandableListView lvPayed;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private PaySuccessedAdapter paySuccessedAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_successed;
    }

    @Override
    protected void init() {
        // The same dialog is handed to the request callback, which dismisses it when a reply
        // arrives.
        loadingDialog.show();
        payedOrderList();
        paySuccessedAdapter = new PaySuccessedAdapter(getActivity());
        lvPayed.setAdapter(paySuccessedAdapter);
        // Ties the list to the load-state layout, which the callback later switches with showEmpty
        // or showSuccess.
        ldl.setBindView(lvPayed);
        paySuccessedAdapter.setListener(this);
    }

    @Override
    protected void addListeners() {
        lvPayed.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click as handled, so the list neither collapses nor
                // expands the group and groups stay as the callback expanded them.
                return true;
            }
        });

    }


    public void payedOrderList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("status", "1");
        // The sign is computed over user_id and status before it is itself added, so a parameter
        // put after this line would be left out of the signature.
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.<String>post(Url.MY_ORDER)
                .params(map)
                .execute(new DialogCallback(getActivity(),loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            // Any other status, or a reply that is not JSON, leaves the adapter
                            // and load state as they were.
                            if (status == 1) {
                                MyOrderResponse myOrderResponse = new Gson().fromJson(s, MyOrderResponse.class);
                                List<MyOrderResponse.DataBean> data = myOrderResponse.data;
                                paySuccessedAdapter.setData(data);
                                if (data.size()<=0){
                                    ldl.showEmpty();
                                }else {
                                    ldl.showSuccess();
                                }


                                // Expands one group per order, indexed 0 to size-1; with three
                                // orders, groups 0, 1 and 2 open.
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
    public void onLive(MyOrderResponse.DataBean.CoursesBean.LiveDataBean liveDataBean) {
        // A null bean is swapped for an empty one so the room-id check below treats it as having
        // no live room.
        if (liveDataBean == null) {
            liveDataBean = new MyOrderResponse.DataBean.CoursesBean.LiveDataBean();
        }
        String roomId = liveDataBean.roomID;
        // An empty room id is reported as a toast and no room is entered. Long.valueOf throws
        // NumberFormatException for any non-numeric id.
        if (TextUtils.isEmpty(roomId)){
            showToast("暂无直播");
            return;
        }
        LiveSDKWithUI.enterRoom(getActivity(), Long.valueOf(roomId), liveDataBean.apiSign, new LiveSDKWithUI.LiveRoomUserModel(liveDataBean.userName, liveDataBean.userAvatar, String.valueOf(liveDataBean.userNumber), LPConstants.LPUserType.Student), new LiveSDKWithUI.LiveSDKEnterRoomListener() {
            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
    }
}
