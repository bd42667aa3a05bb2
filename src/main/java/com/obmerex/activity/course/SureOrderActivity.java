/*
 * Confirms a course purchase and hands payment off to WeChat Pay or Alipay. initData reads the
 * course and price from the intent and calls makeOrder, which posts them to the order endpoint and
 * fills the screen with the returned order id, amounts and coupon count; picking a coupon reruns
 * makeOrder with that coupon's id. The pay button calls goPay, which asks the server for payment
 * parameters for the stored order_id and the chosen pay_type, then starts the matching SDK. Both
 * payment routes end as a "wxPaySuccess" or "wxPayFail" String on the default EventBus, which the
 * two subscribers turn into a jump to MyOrderActivity before finishing this screen.
 */
package com.obmerex.activity.course;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.activity.mine.MyCouponActivity;
import com.obmerex.activity.mine.MyOrderActivity;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.mode.OrderResponse;
import com.obmerex.mode.OrderWxResponse;
import com.obmerex.utils.AlipayUtil;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单界面
 */

public class SureOrderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.rl_alipay_pay)
    RelativeLayout rlAlipayPay;
    @BindView(R.id.iv_alipay_check)
    ImageView ivAlipayCheck;
    @BindView(R.id.iv_wx_check)
    ImageView ivWxCheck;


    /**
     * Holds either "wx" or "ali"; only the two payment rows set it, and goPay reads it both to
     * build the request and to choose how the reply is parsed. Starting as "wx" means paying
     * without touching either row uses WeChat Pay.
     */
    private String pay_type = "wx";//支付方式
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_small)
    TextView tvNameSmall;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_yhj)
    TextView tvYhj;
    @BindView(R.id.tv_text_wx)
    TextView tvTextWx;
    @BindView(R.id.tv_text_alipay)
    TextView tvTextAlipay;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    /**
     * Course passed in under the "order" extra; its id and type go into every makeOrder request.
     */
    private CourseDetailResponse.DataBean.CourseBean courseBean;
    /**
     * Price string from the "price" extra, sent unchanged as "money"; the amounts shown on screen
     * come from the server reply instead.
     */
    private String price;
    /**
     * Server-side order id from the last successful makeOrder; it stays 0 until then and is sent
     * both by goPay and to the coupon screen.
     */
    private int order_id;
    /**
     * Gates the coupon row: while it is 0, a tap on the row does nothing.
     */
    private int coupon_count;//可用优惠券数量
    /**
     * Zero here switches the coupon label from an amount to the coupon count text.
     */
    private float reduce_money;//可抵扣金额
    /**
     * Null until a coupon comes back from the coupon screen; each later makeOrder sends it.
     */
    private String coupon_id;//选中的优惠券id
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    private boolean showDialog;

    @Override
    protected void initData() {
        // Registration lets wxPaySuccess and wxPayFail receive posted results; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        showDialog = getIntent().getBooleanExtra("showDialog", false);
        price = getIntent().getStringExtra("price");
        tvTitle.setText("订单确认");
        courseBean = (CourseDetailResponse.DataBean.CourseBean) getIntent().getSerializableExtra("order");
        // The dialog stays up until the makeOrder callback dismisses it.
        loadingDialog.show();
        makeOrder();
    }

    @Override
    protected void setListener() {
        rlCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon screen opens only when the last order reply reported at least one
                // usable coupon.
                if (coupon_count != 0) {
                    Intent intent = new Intent(context, MyCouponActivity.class);
                    // The id is passed as a string, e.g. 57 becomes "57".
                    intent.putExtra("order_id", order_id + "");
                    startActivityForResult(intent, 1000);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1001 is acted on, and the request code is not checked; the new makeOrder
        // recomputes the order amounts with the chosen coupon.
        if (resultCode == 1001) {
            coupon_id = data.getStringExtra("coupon_id");
            makeOrder();
        }
    }

    /**
     * 获取支付需要的id
     */
    public void makeOrder() {
        // The sign is computed over the entries already in the map, so it must be put last, and
        // any new parameter must be added before it.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("course_id", courseBean.id + "");
        params.put("type", courseBean.type);
        params.put("money", price);
        params.put("coupon_id", coupon_id);
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.MAKE_ORDER)
                .params(params)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // Only status 1 updates the screen; any other status leaves the
                            // previous values shown, and a body that is not JSON lands in the
                            // catch with the screen unchanged.
                            if (jsonObject.getInt("status") == 1) {
                                Gson mGson = new Gson();
                                OrderResponse orderResponse = mGson.fromJson(body, OrderResponse.class);
                                order_id = orderResponse.data.order_id;
                                coupon_count = orderResponse.data.coupon_count;
                                // real_money is the amount actually charged and goes on the pay
                                // button, while money is the list price shown above it.
                                float real_money = orderResponse.data.real_money;
                                reduce_money = orderResponse.data.reduce_money;
                                tvName.setText(orderResponse.data.title);
                                tvNameSmall.setText(orderResponse.data.sub_title);
                                tvMoney.setText("￥" + orderResponse.data.money);
                                tvGoPay.setText("确认支付￥" + Util.numberFormat(real_money));
                                // A nonzero reduce_money wins: e.g. 5.0 shows "可减￥" followed by
                                // the formatted 5. Otherwise the count is shown, e.g. 3 gives
                                // "3张优惠卷可用", and 0 gives the none-available text.
                                if (reduce_money == 0) {
                                    if (coupon_count == 0) {
                                        tvYhj.setText("暂无优惠卷可用");
                                    } else {
                                        tvYhj.setText(coupon_count + "张优惠卷可用");
                                    }
                                } else {
                                    tvYhj.setText("可减￥" + Util.numberFormat(reduce_money));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Leaves error handling to DialogCallback, which was given the loading
                        // dialog when the request was built.
                        super.onError(call, response, e);
                    }
                });
    }

    @OnClick({R.id.rl_wx_pay, R.id.rl_alipay_pay, R.id.tv_go_pay})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_wx_pay://微信支付
                rlWxPay.setBackgroundResource(R.drawable.stroke_3radius_orange);
                ivWxCheck.setImageResource(R.mipmap.ic_checked_pay);
                rlAlipayPay.setBackgroundResource(R.drawable.stroke_3radius_gray);
                ivAlipayCheck.setImageResource(R.mipmap.ic_uncheck_pay);
                ivWx.setImageResource(R.mipmap.ic_wx_pay);
                ivAlipay.setImageResource(R.mipmap.ic_alipay);
                tvTextWx.setTextColor(getResources().getColor(R.color.red));
                tvTextAlipay.setTextColor(getResources().getColor(R.color.black));
                pay_type = "wx";
                break;
            case R.id.rl_alipay_pay://支付宝支付
                rlAlipayPay.setBackgroundResource(R.drawable.stroke_3radius_orange);
                ivAlipayCheck.setImageResource(R.mipmap.ic_checked_pay);
                rlWxPay.setBackgroundResource(R.drawable.stroke_3radius_gray);
                ivWxCheck.setImageResource(R.mipmap.ic_uncheck_pay);
                ivWx.setImageResource(R.mipmap.ic_wx_uncheck);
                ivAlipay.setImageResource(R.mipmap.ic_alipay_checked);
                tvTextWx.setTextColor(getResources().getColor(R.color.black));
                tvTextAlipay.setTextColor(getResources().getColor(R.color.red));
                pay_type = "ali";
                break;
            case R.id.tv_go_pay://去支付
                // goPay's success or error callback dismisses this dialog.
                loadingDialog.show();
                goPay();
                break;
        }
    }

    public void goPay() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        // This is the id from the last successful makeOrder, so a coupon change is already
        // reflected in it.
        params.put("order_id", order_id + "");
        params.put("pay_type", pay_type);
        params.put("hd", "1");
        // As in makeOrder, the sign must come after every other parameter.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.GET_PAY)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        loadingDialog.dismiss();
                        // OrderResponse carries the Alipay order string in data.pay, and
                        // OrderWxResponse carries the WeChat fields; a status other than 1 only
                        // closes the dialog.
                        if (pay_type.equals("ali")) {
                            Gson mGson = new Gson();
                            OrderResponse orderResponse = mGson.fromJson(body, OrderResponse.class);
                            if (orderResponse.status == 1) {
                                // The Alipay outcome comes back through handler, not through this
                                // callback.
                                payByzfb(handler, orderResponse.data.pay);
                            }
                        } else if (pay_type.equals("wx")) {
                            Gson mGson = new Gson();
                            OrderWxResponse orderResponse = mGson.fromJson(body, OrderWxResponse.class);
                            if (orderResponse.status == 1) {
                                setWxPay(orderResponse.data.pay);
                            }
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
     * 微信支付请求
     */
    public void setWxPay(OrderWxResponse.DataBean.PayBean payinfo) {
        // A null pay object skips the SDK call entirely.
        if (payinfo != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            // registerApp binds the API object to an app id before sending; the request's own
            // appId comes from the server reply.
            api.registerApp("YOUR_WX_APP_ID");
            PayReq request = new PayReq();
            request.appId = payinfo.appid;
            request.partnerId = payinfo.partnerid;
            request.prepayId = payinfo.prepayid;
            request.nonceStr = payinfo.noncestr;
            request.timeStamp = payinfo.timestamp;
            // This is the fixed package value WeChat Pay uses for app payments. Every other field
            // comes from the server's signed reply, which sign covers, so those fields must be
            // copied unchanged.
            request.packageValue = "Sign=WXPay";
            request.sign = payinfo.sign;
            api.sendReq(request);
        }
    }

    @Subscribe
    public void wxPaySuccess(String pay) {
        // Every String posted on the default bus reaches both subscribers, so each one acts only
        // on its exact value.
        if ("wxPaySuccess".equals(pay)) {
            Intent intent = new Intent(this, MyOrderActivity.class);
            // Success passes order_index 0, while wxPayFail passes 1.
            intent.putExtra("order_index", 0);
            startActivity(intent);
            finish();
        }
    }

    @Subscribe
    public void wxPayFail(String pay) {
        if ("wxPayFail".equals(pay)) {
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("order_index", 1);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The Alipay outcome arrives as msg.what. Only 9000 counts as success, and every other code is
     * posted as "wxPayFail", so Alipay results reach the same subscribers as WeChat ones.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9000:
                    //支付宝支付成功
                    EventBus.getDefault().post("wxPaySuccess");
                    break;
                default:
                    //支付宝支付失败
                    EventBus.getDefault().post("wxPayFail");
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     */
    private void payByzfb(Handler handler, String str) {
        // AlipayUtil receives the server's order string and the handler, and reports its result
        // only through handler.
        new AlipayUtil(this, str, handler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /*
     * 布局文件
     */
    @Override
    protected int setContent() {
        return R.layout.activity_sureorder;
    }
}
