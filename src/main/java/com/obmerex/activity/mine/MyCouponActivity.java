/*
 * Fetches the user's coupons from MY_COUPON and shows them in a list, with a LoadDataLayout that
 * switches between the list and an empty view. initData builds the adapter, shows the loading
 * dialog and starts the request, and the response fills the adapter. The activity becomes the
 * adapter's listener only when an order id came in, so useCoupon can run only on that path and
 * ends the screen with the chosen coupon.
 */
package com.obmerex.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.MyCouponAdapter;
import com.obmerex.mode.MyCouponResponse;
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

/**
 * 我的优惠券
 * With "order_id" (from SureOrderActivity) it lists the coupons usable on that order, and "去使用"
 * returns the chosen one as result 1001 with "coupon_id". Without it, all the user's coupons.
 */
public class MyCouponActivity extends BaseActivity implements MyCouponAdapter.UseCouponListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private MyCouponAdapter myCouponAdapter;
    /**
     * Null when the screen is opened without the "order_id" extra. It decides in initData whether
     * coupons can be picked and is also sent as a request parameter.
     */
    private String order_id;

    @Override
    protected int setContent() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的优惠券");
        order_id = getIntent().getStringExtra("order_id");
        myCouponAdapter = new MyCouponAdapter(this);
        // 从确认订单进入时才能选券
        if (order_id != null) {
            // Registered only when an order id is present; otherwise the adapter is never handed
            // this activity as its listener.
            myCouponAdapter.setListener(this);
        }
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvCoupon.setAdapter(myCouponAdapter);
        ldl.setBindView(rvCoupon);
        // The same dialog is passed to DialogCallback and dismissed in onSuccess.
        loadingDialog.show();
        getCouponList();
    }

    @Override
    protected void setListener() {

    }

    public void getCouponList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("order_id", order_id);
        // The signature is computed from the map as it stands at this point, so every other
        // parameter has to be put before this line.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.MY_COUPON).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                MyCouponResponse myCouponResponse = new Gson().fromJson(s, MyCouponResponse.class);
                // Only status 1 fills the list. Any other status shows the server's msg and leaves
                // the adapter and load layout as they were.
                if (myCouponResponse.status == 1) {
                    List<MyCouponResponse.DataBean> data = myCouponResponse.data;
                    myCouponAdapter.setData(data);
                    // A zero-size list shows the empty state instead of the list.
                    if (data.size() > 0) {
                        ldl.showSuccess();
                    } else {
                        ldl.showEmpty();
                    }
                } else {
                    showToast(myCouponResponse.msg);
                }
            }
        });
    }

    @Override
    public void useCoupon(String coupon_id) {
        // 选中的优惠券带回确认订单页
        Intent intent = new Intent();
        intent.putExtra("coupon_id", coupon_id);
        // finish follows setResult directly, so the caller receives the coupon id as soon as this
        // screen closes.
        setResult(1001, intent);
        finish();
    }
}
