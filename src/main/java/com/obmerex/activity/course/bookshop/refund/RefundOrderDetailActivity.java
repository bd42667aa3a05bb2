/*
 * Shows one bookshop order's details and lets the user confirm receipt. The order id comes from
 * the launching intent, and the order-detail endpoint is called on every resume. Its response
 * fills the header fields, the book list adapter, the newest logistics entry and the delivery
 * address, and its status value decides which of the logistics row, the confirm-receipt button and
 * the logistics link are shown. The parsed data is kept in a field that the logistics click
 * handler reads later. Confirm-receipt posts the same user and order ids to a receive endpoint,
 * closes the screen on success and posts a string event on EventBus.
 */
package com.obmerex.activity.course.bookshop.refund;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.WebViewActivity;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.RefundDetailAdapter;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.RefundOrderDetailResponse;
import com.obmerex.mode.WuLiuResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RefundOrderDetailActivity extends BaseActivity {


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
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rl_concat_kf)
    RelativeLayout rlConcatKf;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_xd_time)
    TextView tvXdTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_apply_refund)
    TextView tvApplyRefund;
    @BindView(R.id.tv_wuliu_des)
    TextView tvWuliuDes;
    @BindView(R.id.tv_wuliu_time)
    TextView tvWuliuTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_look_wuliu)
    TextView tvLookWuliu;
    @BindView(R.id.ll_wuliu_info)
    LinearLayout llWuliuInfo;
    @BindView(R.id.ll_address_info)
    LinearLayout llAddressInfo;
    @BindView(R.id.tv_sure_receive)
    TextView tvSureReceive;
    /**
     * Read once in initData and sent by both requests. It is null when the intent has no
     * "order_id" extra.
     */
    private String order_id;
    private RefundDetailAdapter refundDetailAdapter;
    private List<WuLiuResponse.DataBean.OrderBean.MailInfoBean> mail_info;
    /**
     * Replaced by each successful detail response. The logistics click handler reads its order_id
     * to open the shipping screen.
     */
    private RefundOrderDetailResponse.DataBean data;
    private int refund_order_id;

    @Override
    protected int setContent() {
        return R.layout.activity_refund_orderdetail;
    }

    @Override
    protected void setListener() {
        // Opens the in-app web view on an online customer-service chat page, passing the page
        // title and URL as extras.
        rlConcatKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "在线客服");
                intent.putExtra("url", "http://ala.zoosnet.net/LR/Chatpre.aspx?id=CHAT_ID_PLACEHOLDER&lng=cn");
                startActivity(intent);
            }
        });
        tvLookWuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same link also shows the completed-order label. This text check keeps a tap
                // from doing anything then, because only the status 3 branch of getDetail sets the
                // "查看物流" label.
                if ("查看物流".equals(tvLookWuliu.getText().toString().trim())){
                    Intent intent = new Intent(context, FhWuLiuDetailActivity.class);
                    intent.putExtra("order_id", data.order_id + "");
                    context.startActivity(intent);
                }

            }
        });
        tvSureReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the request, and both onSuccess and onError in
                // sureShou dismiss it.
                loadingDialog.show();
                sureShou();
            }
        });
    }

    /**
     * Posts the receipt confirmation for order_id. It acts only on a status of 1 and is silent for
     * any other status.
     */
    public void sureShou() {
        //确认收货
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("order_id", order_id);
        // The signature is computed after the other two parameters are in the map, so it covers
        // user_id and order_id.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.BOOK_RECEIVE).params(params).
                execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                loadingDialog.dismiss();
                                BaseMode baseMode = new Gson().fromJson(result, BaseMode.class);
                                // Any status other than 1 leaves the screen open with the dialog
                                // dismissed and no message shown.
                                if (baseMode.status == 1) {
                                    showToast(baseMode.msg);
                                    finish();
                                    // Listeners elsewhere match this exact string, so renaming it
                                    // breaks them without any compile error.
                                    EventBus.getDefault().post("submitNumSuccess");
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                loadingDialog.dismiss();
                            }
                        }
                );
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单详情");

        order_id = getIntent().getStringExtra("order_id");

        rv.setLayoutManager(new LinearLayoutManager(this));
        refundDetailAdapter = new RefundDetailAdapter(this);
        rv.setAdapter(refundDetailAdapter);

        // The dialog is shown here and is dismissed by the getDetail callback that onResume
        // triggers.
        loadingDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the status and buttons refresh after the user returns, for
        // example from the shipping screen.
        getDetail();
    }

    /**
     * Loads the order detail and maps it onto the views. Only a response whose status is 1 changes
     * the screen.
     */
    public void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("order_id", order_id);
        params.put("sign", SignUtil.sign(params, this));
        // DialogCallback receives the loading dialog, and onSuccess dismisses that dialog again
        // explicitly.
        OkGo.<String>post(Url.BOOK_ORDER_DETAIL).params(params).
                execute(new DialogCallback(this, loadingDialog) {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                loadingDialog.dismiss();
                                int status = 0;
                                try {
                                    // The status is read with org.json before the Gson mapping, so
                                    // a non-1 reply never reaches the full model. Non-JSON text or
                                    // a missing "status" key throws a JSONException, which the
                                    // catch below handles.
                                    JSONObject jsonObject = new JSONObject(result);
                                    status = jsonObject.getInt("status");
                                    if (status == 1) {

                                        RefundOrderDetailResponse baseMode = new Gson().fromJson(result, RefundOrderDetailResponse.class);
                                        data = baseMode.data;
                                        mail_info = data.mail_info;
                                        RefundOrderDetailResponse.DataBean.AddressBean address = data.address;
                                        refund_order_id = data.refund_order_id;
                                        int statusX = data.statusX;
                                        //3：待收货  4：已完成
                                        if (statusX == 4) {
                                            llWuliuInfo.setVisibility(View.VISIBLE);
                                            tvSureReceive.setVisibility(View.GONE);
                                            tvLookWuliu.setVisibility(View.VISIBLE);
                                            tvLookWuliu.setText("交易完成");
                                        } else if (statusX == 3) {
                                            llWuliuInfo.setVisibility(View.VISIBLE);
                                            tvSureReceive.setVisibility(View.VISIBLE);
                                            tvLookWuliu.setVisibility(View.VISIBLE);
                                            tvLookWuliu.setText("查看物流");
                                        } else {
                                            llWuliuInfo.setVisibility(View.GONE);
                                            tvSureReceive.setVisibility(View.GONE);
                                            tvLookWuliu.setVisibility(View.GONE);
                                        }



                                        tvOrderNum.setText(data.out_trade_no);
                                        tvXdTime.setText(data.add_time);
                                        tvPayTime.setText(data.pay_time);
                                        tvPayType.setText(data.pay_type);
                                        // For example, a total_num of 2 gives "共 2 件商品".
                                        tvCount.setText("共 " + data.total_num + " 件商品");
                                        tvTotalMoney.setText("合计：￥" + data.real_money);
                                        // The adapter gets the books with the order id and
                                        // refund_open, and those drive its per-book refund
                                        // handling.
                                        refundDetailAdapter.setData(data.books, data.order_id, data.refund_open);

                                        // This overrides the row visibility set above. For
                                        // example, status 3 with an empty list ends up hidden, and
                                        // status 1 with entries ends up visible. Only the first
                                        // entry's remark and time are shown.
                                        if (mail_info != null && mail_info.size() > 0) {
                                            llWuliuInfo.setVisibility(View.VISIBLE);
                                            tvWuliuDes.setText(mail_info.get(0).remark);
                                            tvWuliuTime.setText(mail_info.get(0).acceptTime);
                                        } else {
                                            llWuliuInfo.setVisibility(View.GONE);
                                        }


                                        tvName.setText(address.name);
                                        tvPhone.setText(address.mobile);
                                        // District and street address are joined with no
                                        // separator.
                                        tvAddress.setText(address.district + address.address);

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                );
    }
}
