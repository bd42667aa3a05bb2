/*
 * Shows the details of one refund order, whose id arrives as the "refund_order_id" intent extra.
 * initData sends a signed detail request, and a successful reply picks one of two layouts: a
 * finished-refund summary when the status is 5 or more, and an in-progress view otherwise. In the
 * in-progress view, the refund type and status decide which action buttons appear. The buttons
 * open support chat in a web view, reopen the application form, enter or view return shipping, or
 * confirm a signed cancel request. The screen registers on the default EventBus in initData,
 * unregisters in onDestroy, and closes when the string "submitNumSuccess" is posted, which
 * cancleRefund itself posts after a successful cancel.
 */
package com.obmerex.activity.course.bookshop.refund;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.WebViewActivity;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.RefundDetailAdapter;
import com.obmerex.dialog.CancleRefundDialog;
import com.obmerex.mode.TuiKuanDetailResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 退款详情
 */
public class TuiKuanDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;
    @BindView(R.id.rl_concat_kf)
    RelativeLayout rlConcatKf;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_xd_time)
    TextView tvXdTime;
    @BindView(R.id.tv_sh_type)
    TextView tvShType;
    @BindView(R.id.tv_sh_status)
    TextView tvShStatus;
    @BindView(R.id.tv_tk_detail)
    TextView tvTkDetail;
    @BindView(R.id.tv_tk_reason)
    TextView tvTkReason;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_modify_apply)
    TextView tvModifyApply;
    @BindView(R.id.tv_cancle_apply)
    TextView tvCancleApply;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_no_refund)
    RelativeLayout rlNoRefund;      //没有完成退款
    @BindView(R.id.tv_status_msg)
    TextView tvStatusMsg;
    @BindView(R.id.tv_write_wuliu)
    TextView tvWriteWuliu;

    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;        //退款时间
    @BindView(R.id.tv_refund_where)
    TextView tvRefundWhere;
    @BindView(R.id.tv_finish_refund_money)
    TextView tvFinishRefundMoney;     //实际退款金额
    @BindView(R.id.rl_lianxi_kf)
    RelativeLayout rlLianxiKf;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_refund_num)
    TextView tvRefundNum;
    @BindView(R.id.tv_finish_order_num)
    TextView tvFinishOrderNum;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.ll_refund_finish)
    LinearLayout llRefundFinish;        //完成退款
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;

    /**
     * Read from the intent in initData and sent with both the detail and the cancel request; it is
     * also forwarded to the edit and shipping screens.
     */
    private String refund_order_id;
    /**
     * Set from order_info.order_id by a successful detail reply. Until then it keeps the int
     * default 0, so the edit button would send the string "0" as the order_id extra.
     */
    private int order_id;
    private RefundDetailAdapter refundDetailAdapter;
    /**
     * Holds the last detail payload whose status was 1 and stays null before that. It is handed
     * whole to EditOrderNumActivity as the "dataBean" extra.
     */
    private TuiKuanDetailResponse.DataBean data;  //数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through TuiKuanDetailActivity_ViewBinding, so every view
        // field is null until this call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContent() {
        return R.layout.activity_tuikuan_detail;
    }

    @Override
    protected void initData() {
        tvTitle.setText("退款详情");
        // Lets submitNumSuccess receive posts. It is paired with unregister in onDestroy, because
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        refund_order_id=getIntent().getStringExtra("refund_order_id");
        // Shown before the request starts and dismissed as the first step of onSuccess.
        loadingDialog.show();
        getDetail();

    }

    @Override
    protected void setListener() {
        // rlConcatKf and rlLianxiKf start WebViewActivity with identical title and url extras.
        rlConcatKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(context, WebViewActivity.class);
                intent1.putExtra("title", "在线客服");
                intent1.putExtra("url", "http://ala.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn");
                TuiKuanDetailActivity.this.startActivity(intent1);

            }
        });
        rlLianxiKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent1 = new Intent(context, WebViewActivity.class);
                intent1.putExtra("title", "在线客服");
                intent1.putExtra("url", "http://ala.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn");
                TuiKuanDetailActivity.this.startActivity(intent1);
            }
        });

        tvCancleApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap. Only its confirm callback starts the cancel
                // request, and nothing else in this activity sends one.
                final CancleRefundDialog cancleRefundDialog = new CancleRefundDialog(TuiKuanDetailActivity.this);
                cancleRefundDialog.show();
                //确认取消退款
                cancleRefundDialog.setcancleListener(new CancleRefundDialog.CancleListener() {
                    @Override
                    public void cancleYuYue() {
                        loadingDialog.show();
                        cancleRefund();
                    }
                });
            }
        });
        tvModifyApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopens the application form for this refund with book_id fixed at "0" and
                // order_id passed as a string, so it relies on order_id having been filled by
                // getDetail.
                Intent intent = new Intent(context, ApplyRefundActivity.class);
                intent.putExtra("book_id","0");
                intent.putExtra("refund_order_id",refund_order_id);
                intent.putExtra("order_id",order_id+"");
                context.startActivity(intent);
            }
        });
        tvWriteWuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //填写或查看物流
                String text = tvWriteWuliu.getText().toString().trim();
                if ("填写物流".equals(text)){
                    Intent intent = new Intent(context, EditOrderNumActivity.class);
                    intent.putExtra("dataBean",data);
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, RefundWuLiuDetailActivity.class);
                    intent.putExtra("refund_order_id",refund_order_id);
                    context.startActivity(intent);
                }
            }
        });
    }
    /**
     * 取消退款
     */
    public void cancleRefund() {
        //取消退款
        // 参数 user_id,refund_order_id,sign
        String url_cancle = Url.BOOK_REFUND_CANCEL;
        // The sign is computed over user_id and refund_order_id before "sign" itself is put in the
        // map, so the signature never covers its own value; reordering these steps changes what
        // SignUtil.sign receives.
        Map<String, String> map_cancle = new HashMap<>();
        map_cancle.put("user_id", getUserId_2());
        map_cancle.put("refund_order_id", refund_order_id);
        String sign_cancle = SignUtil.sign(map_cancle, TuiKuanDetailActivity.this);
        map_cancle.put("sign", sign_cancle);
        // The reply is JSON with status and msg, and status 1 means the cancel was accepted.
        OkGo.<String>post(url_cancle)
                .params(map_cancle)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String msg = jsonObject.getString("msg");
                            int status = jsonObject.getInt("status");
                            // On status 1 the screen finishes and then broadcasts
                            // "submitNumSuccess" to every registered subscriber. The msg toast is
                            // shown for every parsed reply, whether or not it succeeded.
                            if (status ==1){
                                finish();
                                EventBus.getDefault().post("submitNumSuccess");
                            }
                            showToast(msg);
                        } catch (JSONException e) {
                            // A body that is not JSON, or lacks status or msg, is only logged, and
                            // no toast appears.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * With the default thread mode this runs on the posting thread. Every String posted on the
     * default bus reaches it, so the equals check picks out the one event that closes the screen.
     */
    @Subscribe
    public void submitNumSuccess(String msg) {
        if ("submitNumSuccess".equals(msg)) {
            //提交快递单号或取消退款成功
            finish();
        }
    }

    /**
     * 获取数据
     */
    public void getDetail() {
        //获取退款详情
        // 参数 user_id,refund_order_id,sign
        String url_detail = Url.REFUND_DETAIL;
        // Uses the same signing order as cancleRefund: sign over user_id and refund_order_id, then
        // add the sign.
        Map<String, String> map_cancle = new HashMap<>();
        map_cancle.put("user_id", getUserId_2());
        map_cancle.put("refund_order_id", refund_order_id);
        String sign_cancle = SignUtil.sign(map_cancle, TuiKuanDetailActivity.this);
        map_cancle.put("sign", sign_cancle);
        OkGo.<String>post(url_detail)
                .params(map_cancle)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            // Only status 1 fills the screen. Any other status leaves the views as
                            // the layout set them and shows no message.
                            if (status ==1){
                                // The body is parsed twice: first as a JSONObject to read status,
                                // then by Gson into TuiKuanDetailResponse for the fields.
                                TuiKuanDetailResponse detailResponse = new Gson().fromJson(s, TuiKuanDetailResponse.class);
                                data = detailResponse.data;
                                int status1 = data.status;   //退款单状态，>=5 为已退款
                                int type_id = data.type_id;   //  1：退款+退货
                                int mail_status_id = data.mail_status_id;
                                final TuiKuanDetailResponse.DataBean.OrderInfoBean order_info = data.order_info;
                                order_id = order_info.order_id;
                                // Example: status 6 shows llRefundFinish and hides rlNoRefund,
                                // while status 3 does the reverse.
                                if (status1 >=5){
                                    //显示退款成功的订单详情
                                    String pay_way = order_info.pay_way; //支付渠道  wx:微信
                                    llRefundFinish.setVisibility(View.VISIBLE);
                                    rlNoRefund.setVisibility(View.GONE);
                                    //设置数据
                                    rv.setLayoutManager(new LinearLayoutManager(TuiKuanDetailActivity.this));
                                    refundDetailAdapter = new RefundDetailAdapter(TuiKuanDetailActivity.this);
                                    rv.setAdapter(refundDetailAdapter);
                                    tvRefundTime.setText(data.create_time); //退款时间
                                    // Any pay_way other than "wx", including null, shows the
                                    // alternative channel label.
                                    if ("wx".equals(pay_way)){
                                        tvRefundWhere.setText("退回微信");  //退款渠道
                                    }else {
                                        tvRefundWhere.setText("退回支付宝");  //退款渠道
                                    }
                                    //设置adapter的数据
                                    refundDetailAdapter.setData(order_info.books,order_info.order_id,0);
                                    tvCount.setText("共 "+order_info.total_num+" 件商品");
                                    // The count and total come from the original order, while the
                                    // refund amounts below come from the refund record.
                                    tvTotalMoney.setText("合计："+"￥"+order_info.real_money);
                                    tvOrderNum.setText(order_info.out_trade_no); //订单编号
                                    tvRefundNum.setText(data.out_trade_no); //退款编号
                                    tvRefundMoney.setText("￥"+data.money); //退款金额
                                    tvFinishRefundMoney.setText("￥"+data.money); //实际退款金额
                                }else {
                                    llRefundFinish.setVisibility(View.GONE);
                                    rlNoRefund.setVisibility(View.VISIBLE);

                                    //设置数据
                                    tvStatusMsg.setText(data.msg);  //当前状态
                                    // In this branch tvOrderNum shows the refund record's
                                    // out_trade_no, whereas the finished branch puts the order's
                                    // own out_trade_no there.
                                    tvOrderNum.setText(data.out_trade_no);
                                    tvXdTime.setText(data.create_time);
                                    tvShType.setText(data.type);
                                    tvShStatus.setText(data.mail_status);
                                    tvTkDetail.setText("￥"+data.money);
                                    tvTkReason.setText(data.reason);
                                    tvCourseName.setText(data.title);

                                    //设置按钮
                                    if (type_id==1){
                                        //退货+退款单
                                        if (status1 ==1){
                                            // Example: type_id 1 with status 1 shows the button
                                            // with the fill-in label and hides the bottom bar.
                                            tvWriteWuliu.setVisibility(View.VISIBLE);
                                            tvWriteWuliu.setText("填写物流");
                                            llBottom.setVisibility(View.GONE);
                                        }else if (status1 ==3||status1 ==4||status1 ==5){
                                            // With statuses 3 and 4, the button switches to the
                                            // view label, and both the edit button and the bottom
                                            // bar are hidden.
                                            tvWriteWuliu.setText("查看物流");
                                            tvWriteWuliu.setVisibility(View.VISIBLE);
                                            tvModifyApply.setVisibility(View.GONE);
                                            llBottom.setVisibility(View.GONE);
                                        }else if (status1 ==0){
                                            // Status 0 shows the bottom bar and leaves the edit
                                            // button's visibility untouched, while status 2 shows
                                            // the bar but hides the edit button, leaving only
                                            // cancel.
                                            tvWriteWuliu.setVisibility(View.GONE);
                                            llBottom.setVisibility(View.VISIBLE);
                                        }else if (status1 ==2){
                                            tvWriteWuliu.setVisibility(View.GONE);
                                            llBottom.setVisibility(View.VISIBLE);
                                            tvModifyApply.setVisibility(View.GONE);
                                        }
                                    }else {
                                        //全额退款
                                        tvWriteWuliu.setVisibility(View.GONE);
                                        // For any type other than 1, the shipping button is hidden
                                        // and the bottom bar shows only for status 0 or 2; for
                                        // example, status 1 or 3 hides it.
                                        if (status1 ==0||status1 ==2){
                                            llBottom.setVisibility(View.VISIBLE);
                                        }else {
                                            llBottom.setVisibility(View.GONE);
                                        }
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initData so the bus drops this activity once it is destroyed.
        EventBus.getDefault().unregister(this);

    }
}
