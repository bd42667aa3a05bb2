/*
 * Shows the confirm-order page for a single book and pays for it. initData reads the book passed
 * in the intent and calls getOrderData, which posts the signed user and book ids and fills the
 * book, order number and address views from the reply, storing order_id and addreddId. The pay
 * button needs addreddId to be set; goPay then posts the order, pay type and address, and hands
 * the returned pay data to the WeChat SDK or to AlipayUtil, depending on pay_type. Outcomes arrive
 * as EventBus strings that open MyOrderActivity or reload the page; EventBus registration happens
 * in initData and ends in onDestroy.
 */
package com.obmerex.activity.course.bookshop;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.activity.mine.ChooseAddresActivity;
import com.obmerex.mode.AddressResponse;
import com.obmerex.mode.BookCartResponse;
import com.obmerex.mode.BookOrderResponse;
import com.obmerex.mode.BooksureOrderResponse;
import com.obmerex.mode.OrderResponse;
import com.obmerex.mode.OrderWxResponse;
import com.obmerex.utils.AlipayUtil;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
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
 * @ClassName: BookSingleSureOrderActivity
 * @Desription:书城提交订单
 */

public class BookSingleSureOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_edit_address)
    TextView tvEditAddress;
    @BindView(R.id.rl_choose_adress)
    RelativeLayout rlChooseAdress;
    @BindView(R.id.rl_add_adress)
    RelativeLayout rlAddAdress;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_sub_name)
    TextView tvSubName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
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
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.dotted_line)
    View dottedLine;

    private BookCartResponse.DataBean data;
    private BookCartResponse.DataBean counts;
    private int type;
    /**
     * Payment method sent as pay_type and used by goPay to choose how to parse the reply: "wx" or
     * "ali", switched by the two pay-option listeners, starting as "wx".
     */
    private String pay_type = "wx";
    /**
     * Address id sent with the payment request, where -1 means no address and blocks the pay
     * button. It is set from the default address by getOrderData and from a chosen address by
     * onActivityResult.
     */
    private int addreddId = -1;
    /**
     * Filled from the getOrderData reply and sent by goPay; it stays 0 until a successful reply
     * arrives.
     */
    private int order_id;   //订单id

    /**
     * Passed to AlipayUtil by payByzfb, and converts the messages it gets into the same EventBus
     * strings the WeChat path uses: what equal to 9000 posts "wxPaySuccess" and any other value
     * posts "wxPayFail". Both pay methods therefore end in bookPaySuccess or wxPayFail.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9000:
                    EventBus.getDefault().post("wxPaySuccess");
                    break;
                default:
                    EventBus.getDefault().post("wxPayFail");
                    break;
            }
        }
    };


    private BookOrderResponse.DataBean dataBean;

    @Override
    protected int setContent() {
        return R.layout.activity_singlesureorder;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        tvTitle.setText("确认订单");
        // getOrderData reads dataBean.id, so this activity has to be started with a "dataBean"
        // extra.
        dataBean = (BookOrderResponse.DataBean) getIntent().getSerializableExtra("dataBean");
        // Both getOrderData callbacks, success and error, dismiss this dialog.
        loadingDialog.show();
        getOrderData();
    }

    /**
     * Reloads the whole page when another screen posts "refreshAdrdess". All three String
     * subscribers in this class receive every posted String, so each one compares the exact text
     * before acting.
     */
    @Subscribe
    public void refreshAdrdess(String refreshAdrdess) {
        if ("refreshAdrdess".equals(refreshAdrdess)) {
            getOrderData();
        }
    }

    @Override
    protected void setListener() {
        // The two pay-option listeners mirror each other. Each highlights its own box, greys the
        // other box and sets pay_type, so the option that looks checked always matches what goPay
        // sends.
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

        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // -1 marks that no address is known yet, either from the server default or from
                // the chooser.
                if (addreddId == -1) {
                    showToast("请先添加地址");
                    return;
                }
                loadingDialog.show();
                goPay();
            }
        });
        rlChooseAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both address rows open the same chooser with request code 1. onActivityResult
                // checks only the result code.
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

    }

    /**
     * 获取下单页数据
     */
    public void getOrderData() {
        // The sign is computed over the entries already in the map, so it must be put in last.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("book_id", dataBean.id + "");
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.ORDER_CONFIRM_ONE)//url
                .params(params)//参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        loadingDialog.dismiss();
                        BooksureOrderResponse bookOrderResponse = new Gson().fromJson(body, BooksureOrderResponse.class);
                        // Only status 1 fills the views. Any other status leaves the page
                        // unchanged, with just the dialog dismissed.
                        if (bookOrderResponse.status == 1) {
                            BooksureOrderResponse.DataBean data = bookOrderResponse.data;
                            BooksureOrderResponse.DataBean.AddressBean address = data.default_address;
                            BooksureOrderResponse.DataBean.OrderBean order = data.order;
                            BooksureOrderResponse.DataBean.Book book = data.book;

                            // Kept for goPay, which sends it as order_id.
                            order_id = order.id;
                            //订单信息
                            tvName.setText(book.title);
                            tvPrice.setText("￥" + book.price);
                            Glide.with((Context) context).load(book.photo).apply(new RequestOptions()
                                    .error(R.mipmap.ic_zhanweitu)
                                    .placeholder(R.mipmap.ic_zhanweitu)).into(ivPhoto);
                            tvOrderNum.setText("订单号：" + order.out_trade_no);

                            // The pay button text changes only after a successful load.
                            tvGoPay.setText("确认支付");
                            //地址相关
                            if (address != null) {
                                int is_default = address.is_default;
                                // With a default address, the chooser row shows it and payment is
                                // enabled. For example, is_default 1 also shows the default
                                // marker.
                                addreddId = address.id;
                                if (is_default == 1) {
                                    ivDefault.setVisibility(View.VISIBLE);
                                } else {
                                    ivDefault.setVisibility(View.GONE);
                                }
                                rlAddAdress.setVisibility(View.GONE);
                                rlChooseAdress.setVisibility(View.VISIBLE);
                                tvNickname.setText(address.name);
                                tvPhone.setText(address.mobile);
                                // District and street text are joined directly, with no separator.
                                tvAddress.setText(address.district + address.address);

                            } else {
                                // No default address: show the add row and reset the id so the pay
                                // button asks for an address.
                                addreddId = -1;
                                rlChooseAdress.setVisibility(View.GONE);
                                rlAddAdress.setVisibility(View.VISIBLE);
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
     * 去支付
     */
    public void goPay() {
        // Signs the stored order id, the current pay_type, the address id and a fixed "hd" of "1".
        // As in getOrderData, the sign is added after the other entries.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("order_id", order_id + "");
        params.put("pay_type", pay_type);
        params.put("address_id", addreddId + "");
        params.put("hd", "1");
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.BOOK_GET_PAY)//url
                .params(params)//参数
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // The status is read from the raw JSON first because the body is later
                            // parsed into a different type per pay method.
                            int status = jsonObject.getInt("status");
                            // Status 2 closes this page and opens MyOrderActivity with index_order
                            // 2 without starting any payment.
                            if (status == 2) {
                                finish();
                                Intent intent = new Intent(context, MyOrderActivity.class);
                                intent.putExtra("index_order", 2);
                                startActivity(intent);

                            } else {
                                // Any other status re-parses the body for the chosen method. Only
                                // status 1 starts a payment; otherwise nothing further happens.
                                if (pay_type.equals("ali")) {
                                    OrderResponse orderResponse = new Gson().fromJson(body, OrderResponse.class);
                                    if (orderResponse.status == 1) {
                                        payByzfb(handler, orderResponse.data.pay);

                                    }
                                } else if (pay_type.equals("wx")) {
                                    OrderWxResponse orderWxResponse = new Gson().fromJson(body, OrderWxResponse.class);
                                    if (orderWxResponse.status == 1) {
                                        setWxPay(orderWxResponse.data.pay);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only logged. The dialog has already been
                            // dismissed.
                            e.printStackTrace();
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

    /**
     * Copies the server-supplied fields into a PayReq and sends it through the WeChat SDK.
     * packageValue is a fixed text, and a null payBean sends nothing.
     */
    public void setWxPay(OrderWxResponse.DataBean.PayBean payBean) {

        if (payBean != null) {
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            msgApi.registerApp("WX_APP_ID"); // 将该app注册到微信
            PayReq request = new PayReq();
            request.appId = payBean.appid;
            request.partnerId = payBean.partnerid;
            request.prepayId = payBean.prepayid;
            request.nonceStr = payBean.noncestr;
            request.timeStamp = payBean.timestamp;
            request.packageValue = "Sign=WXPay";
            request.sign = payBean.sign;
            msgApi.sendReq(request);
        }
    }

    @Subscribe
    public void bookPaySuccess(String bookWxPaySuccess) {
        if ("wxPaySuccess".equals(bookWxPaySuccess)) {

            startActivity(new Intent(this, MyOrderActivity.class));
            finish();
        }
    }

    @Subscribe
    public void wxPayFail(String wxPayFail) {
        if ("wxPayFail".equals(wxPayFail)) {
            Intent intent = new Intent(this, MyOrderActivity.class);
            intent.putExtra("index_order", 0);
            startActivity(intent);
            finish();

        }
    }


    /**
     * 通过支付宝支付
     *
     * @param handler
     */
    private void payByzfb(Handler handler, String result) {
        // AlipayUtil receives this activity, the server's pay string and the handler that maps its
        // messages to EventBus posts.
        AlipayUtil objAlipay = new AlipayUtil(this, result, handler);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 180 is handled, and data is read without a null check. A chooser
        // returning that code must include an "address" extra. The view updates match the
        // default-address branch of getOrderData.
        if (resultCode == 180) {
            AddressResponse.DataBean dataBean = (AddressResponse.DataBean) data.getSerializableExtra("address");
            rlAddAdress.setVisibility(View.GONE);
            rlChooseAdress.setVisibility(View.VISIBLE);
            int is_default = dataBean.is_default;
            addreddId = dataBean.id;
            if (is_default == 1) {
                ivDefault.setVisibility(View.VISIBLE);
            } else {
                ivDefault.setVisibility(View.GONE);
            }
            tvNickname.setText(dataBean.name);
            tvPhone.setText(dataBean.mobile);
            tvAddress.setText(dataBean.district + dataBean.address);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
