/*
 * Shows a confirmation screen for an existing book order and starts payment for it. initData reads
 * the order passed in the intent, registers on the EventBus and calls getOrderData, which fills
 * the cart list, totals and delivery address from the server. The user picks WeChat or Alipay
 * (kept in pay_type) and an address (kept in addressId, from the server reply or from
 * ChooseAddresActivity via onActivityResult). The pay button then calls goPay, which hands the
 * server's payment data to the chosen SDK. The Alipay result handler posts "wxPaySuccess" or
 * "wxPayFail" on the EventBus, and the subscribers for those strings open MyOrderActivity and
 * close this screen.
 */
package com.obmerex.activity.course.bookshop;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.activity.mine.ChooseAddresActivity;
import com.obmerex.adapter.BookSureOrderAdapter;
import com.obmerex.mode.AddressResponse;
import com.obmerex.mode.BookCartResponse;
import com.obmerex.mode.BookOrderResponse;
import com.obmerex.mode.BooksureOrderResponse;
import com.obmerex.mode.OrderResponse;
import com.obmerex.mode.OrderWxResponse;
import com.obmerex.utils.AlipayUtil;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 确认订单
 */

public class BookSureOrderActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_add_adress)
    RelativeLayout rlAddAdress;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_edit_address)
    TextView tvEditAddress;
    @BindView(R.id.rl_choose_adress)
    RelativeLayout rlChooseAdress;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.dotted_line)
    View dottedLine;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_text_wx)
    TextView tvTextWx;
    @BindView(R.id.iv_wx_check)
    ImageView ivWxCheck;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_text_alipay)
    TextView tvTextAlipay;
    @BindView(R.id.iv_alipay_check)
    ImageView ivAlipayCheck;
    @BindView(R.id.rl_alipay_pay)
    RelativeLayout rlAlipayPay;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;

    private BookSureOrderAdapter bookCartAdapter;
    /**
     * Payment method sent as pay_type and used to pick how the pay reply is parsed; only "wx" or
     * "ali" are ever assigned, and it starts as "wx" so paying without touching either row uses
     * WeChat.
     */
    private String pay_type = "wx";
    /**
     * Order handed in by the starting activity under the "dataBean" extra; both requests send its
     * id as order_id, so it must be present before getOrderData runs.
     */
    private BookOrderResponse.DataBean dataBean;
    private BookCartResponse.DataBean data;
    private BookCartResponse.DataBean counts;
    /**
     * Address the order ships to; -1 means none, and the pay button refuses to call goPay while it
     * stays -1. Set from getOrderData's reply and from onActivityResult.
     */
    private int addressId = -1;

    @Override
    protected int setContent() {
        return R.layout.activity_surebookcart;
    }

    @Override
    protected void initData() {
        tvTitle.setText("确认订单");
        // Registered before any request is sent so the address-refresh and payment-result strings
        // are received; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        dataBean = (BookOrderResponse.DataBean) getIntent().getSerializableExtra("dataBean");

        rvCart.setLayoutManager(new LinearLayoutManager(this));
        bookCartAdapter = new BookSureOrderAdapter(this);
        rvCart.setAdapter(bookCartAdapter);
        // Dismissed in both the success and the error callback of getOrderData.
        loadingDialog.show();
        getOrderData();
    }

    @Override
    protected void setListener() {
        // The two pay rows behave as a radio pair: each click highlights its own row, greys the
        // other and sets pay_type, so exactly one looks selected.
        rlWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlWxPay.setBackgroundResource(R.drawable.stroke_3radius_orange);
                tvTextWx.setTextColor(getResources().getColor(R.color.red));
                ivWxCheck.setImageResource(R.mipmap.ic_checked_pay);

                rlAlipayPay.setBackgroundResource(R.drawable.stroke_3radius_gray);
                tvTextAlipay.setTextColor(getResources().getColor(R.color.black));
                ivAlipayCheck.setImageResource(R.mipmap.ic_uncheck_pay);

                pay_type = "wx";
            }
        });
        rlAlipayPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlAlipayPay.setBackgroundResource(R.drawable.stroke_3radius_orange);
                tvTextAlipay.setTextColor(getResources().getColor(R.color.red));
                ivAlipayCheck.setImageResource(R.mipmap.ic_checked_pay);

                rlWxPay.setBackgroundResource(R.drawable.stroke_3radius_gray);
                tvTextWx.setTextColor(getResources().getColor(R.color.black));
                ivWxCheck.setImageResource(R.mipmap.ic_uncheck_pay);

                pay_type = "ali";
            }
        });
        // Both address rows open the same chooser with request code 1; onActivityResult checks
        // only the result code, not this request code.
        rlChooseAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChooseAddresActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        rlAddAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChooseAddresActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks paying until an address id has come from the server or the chooser.
                if (addressId == -1) {
                    showToast("请先添加地址");
                    return;
                }
                loadingDialog.show();
                goPay();
            }
        });
    }

    /**
     * Loads the order's cart, totals and address; also rerun by refreshAdrdess. The sign entry is
     * put after user_id and order_id so SignUtil.sign sees both. Only a reply with status 1
     * updates the screen; any other status just dismisses the dialog.
     */
    public void getOrderData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("order_id", dataBean.id + "");
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.BOOK_ORDER_CONFIRM).
                params(map).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        BooksureOrderResponse orderReponse = gson.fromJson(s, BooksureOrderResponse.class);
                        if (orderReponse.status == 1) {
                            BooksureOrderResponse.DataBean dataBean = orderReponse.data;
                            BooksureOrderResponse.DataBean.AddressBean addressBean = dataBean.address;
                            BooksureOrderResponse.DataBean.OrderBean orderBean = dataBean.order;
                            List<BooksureOrderResponse.DataBean.CartsBean> carts = dataBean.carts;
                            bookCartAdapter.setData(carts);
                            tvGoPay.setText("确认支付");
                            // For example total_num 3 shows "共3件商品"; the price follows "合计:" and
                            // the full-width yen sign ￥.
                            tvTotalCount.setText("共" + orderBean.total_num + "件商品");
                            tvTotalPrice.setText("合计:\uffe5" + orderBean.price);
                            // With no address the add row is shown and addressId is reset to -1,
                            // which blocks paying.
                            if (addressBean != null) {
                                // is_default 1 shows the default marker, any other value hides it.
                                int is_default = addressBean.is_default;
                                addressId = addressBean.id;
                                if (is_default == 1) {
                                    ivDefault.setVisibility(View.VISIBLE);
                                } else {
                                    ivDefault.setVisibility(View.GONE);
                                }
                                rlAddAdress.setVisibility(View.GONE);
                                rlChooseAdress.setVisibility(View.VISIBLE);
                                tvName.setText(addressBean.name);
                                tvPhone.setText(addressBean.mobile);
                                // Province, city and district are joined with no separator.
                                tvAddress.setText(addressBean.province + addressBean.city + addressBean.district);
                            } else {
                                addressId = -1;
                                rlChooseAdress.setVisibility(View.GONE);
                                rlAddAdress.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network failure leaves addressId and the views as they were and only
                        // shows a toast.
                        super.onError(call, response, e);
                        loadingDialog.dismiss();
                        showToast("网络连接失败，请稍后重试");
                    }
                });
    }

    //Id调用支付接口
    public void goPay() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("order_id", dataBean.id + "");
        map.put("pay_type", pay_type);//wx微信,ali支付宝
        map.put("address_id", addressId + "");
        map.put("hd", "1");
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.BOOK_GET_PAY).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                if (pay_type.equals("ali")) {   //支付宝支付
                    Gson gson = new Gson();
                    OrderResponse orderResponse = gson.fromJson(s, OrderResponse.class);
                    // A status other than 1 starts no payment and shows nothing beyond closing the
                    // dialog.
                    if (orderResponse.status == 1) {
                        payByzfb(handler, orderResponse.data.pay);
                    }
                } else if (pay_type.equals("wx")) {   //微信支付
                    Gson gson = new Gson();
                    OrderWxResponse orderWxResponse = gson.fromJson(s, OrderWxResponse.class);
                    if (orderWxResponse.status == 1) {
                        setWxPay(orderWxResponse.data.pay);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDialog.dismiss();
                showToast("网络连接失败，请稍后重试");
            }
        });
    }

    //调用微信支付
    public void setWxPay(OrderWxResponse.DataBean.PayBean payBean) {
        if (payBean != null) {
            IWXAPI wapi = WXAPIFactory.createWXAPI(BookSureOrderActivity.this, null);
            wapi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();  //构建如下参数
            req.appId = payBean.appid;   //应用id
            req.partnerId = payBean.partnerid; //商户id
            req.prepayId = payBean.prepayid; //预付款id
            req.nonceStr = payBean.noncestr;  //随机字符串
            req.timeStamp = payBean.timestamp; //时间戳
            req.packageValue = "Sign=WXPay";
            req.sign = payBean.sign;
            wapi.sendReq(req);
        }
    }

    /**
     * Every String posted on the EventBus reaches all three subscribers; each acts only on its own
     * string. This one reloads the order so the address area matches the server.
     */
    @Subscribe
    public void refreshAdrdess(String msg) {
        if ("refreshAdrdess".equals(msg)) {
            getOrderData();
        }
    }

    @Subscribe
    public void bookPaySuccess(String msg) {
        // Finishing after opening the order list keeps back navigation from returning to an
        // already paid order.
        if ("wxPaySuccess".equals(msg)) {
            startActivity(new Intent(this, MyOrderActivity.class));
            finish();
        }
    }

    //支付失败跳到订单页
    @Subscribe
    public void wxPayFail(String msg) {
        // Unlike the success path, passes index_order 1 to MyOrderActivity.
        if ("wxPayFail".equals(msg)) {
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("index_order", 1);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The handler passed here is the field below, which turns msg.what into the EventBus result
     * strings.
     */
    private void payByzfb(Handler mHandler, String orderinfo) {
        //支付宝调用
        new AlipayUtil(this, orderinfo, mHandler);
    }

    /**
     * Applies the address picked in the chooser locally, with no server call, using the same view
     * changes as getOrderData's address branch. Only result code 180 is handled; any other result
     * leaves addressId unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 180) {
            AddressResponse.DataBean dataBean = (AddressResponse.DataBean) data.getSerializableExtra("address");
            addressId = dataBean.id;
            rlAddAdress.setVisibility(View.GONE);
            rlChooseAdress.setVisibility(View.VISIBLE);
            if (dataBean.is_default == 1) {
                ivDefault.setVisibility(View.VISIBLE);
            } else {
                ivDefault.setVisibility(View.GONE);
            }
            tvName.setText(dataBean.name);
            tvPhone.setText(dataBean.mobile);
            tvAddress.setText(dataBean.province + dataBean.city + dataBean.district);
        }
    }

    /**
     * Pairs with the register call in initData so the bus stops delivering to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A Handler built without a Looper binds to the thread creating the activity, so handleMessage
     * runs on the main thread. msg.what 9000 posts "wxPaySuccess" and every other value posts
     * "wxPayFail", so the Alipay result uses the same subscribers as WeChat.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9000:
                    // 支付成功
                    EventBus.getDefault().post("wxPaySuccess");
                    break;
                default:
                    EventBus.getDefault().post("wxPayFail");
                    break;
            }
        }
    };
}
