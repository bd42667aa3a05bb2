/*
 * Screen where the user enters a return shipment's tracking number and courier, or cancels the
 * refund. initData reads the refund detail passed in the starting intent and keeps the courier
 * list and refund order id. The courier picker writes the chosen name and code into shared fields,
 * and the submit listener checks the typed number and the chosen name before it calls submitNum.
 * Both network calls show the loading dialog first and send a signed form to the server. Each call
 * dismisses the dialog in its callback and closes the screen when the reply's status is 1.
 */
package com.obmerex.activity.course.bookshop.refund;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.mode.TuiKuanDetailResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EditOrderNumActivity extends BaseActivity {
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
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_refund_company)
    TextView tvRefundCompany;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_refund_address)
    TextView tvRefundAddress;
    @BindView(R.id.tv_cancle_refund)
    TextView tvCancleRefund;
    @BindView(R.id.tv_look_wuliu)
    TextView tvLookWuliu;
    @BindView(R.id.tv_choose_company)
    TextView tvChooseCompany;

    /**
     * Trimmed tracking number, read from etNum only when submit is tapped.
     */
    private String num;
    /**
     * Courier options from the intent's refund detail. Picker row indexes point into this list.
     */
    private List<TuiKuanDetailResponse.DataBean.MailCompanysBean> companys;
    /**
     * Display name of the chosen courier. It stays null until the user makes a picker selection,
     * and submit will not proceed while it is empty.
     */
    private String name;
    private String code;//公司编码
    private int refund_order_id;//退款订单id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's window, so the views must be in the
        // layout when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContent() {
        return R.layout.activity_edit_ordernum;
    }

    @Override
    protected void initData() {
        tvTitle.setText("填写单号");
        Intent intent = getIntent();
        TuiKuanDetailResponse.DataBean dataBean = (TuiKuanDetailResponse.DataBean) intent.getSerializableExtra("dataBean");
        // Without a dataBean extra, the courier list stays null and refund_order_id keeps its
        // default of 0.
        if (dataBean != null) {
            companys = dataBean.mail_companys;
            refund_order_id = dataBean.order_info.refund_order_id;
            tvDes.setText(dataBean.msg);
            tvRefundCompany.setText(dataBean.refund_info);
        }
    }

    @Override
    protected void setListener() {
        //选择物流
        tvChooseCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed first so it does not stay open over the picker.
                Util.hideSoftInput(EditOrderNumActivity.this);
                chooseCompany();
            }
        });
        //取消退货
        tvCancleRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown here and dismissed in cancleRefund's success callback.
                loadingDialog.show();
                cancleRefund();
            }
        });
        //提交单号
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, a number made only of spaces counts as empty and is
                // rejected below.
                num = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    showToast("请填写退货物流单号");
                    return;
                }
                // The picker sets name and code together, so a non-empty name also means code is
                // filled.
                if (TextUtils.isEmpty(name)) {
                    showToast("请选择物流公司");
                    return;
                }
                loadingDialog.show();
                submitNum();
            }
        });
    }

    /**
     * 选择公司
     */
    private void chooseCompany() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the selected row of the first column. It matches a position in
                // companys because the same list is passed to setPicker.
                name = companys.get(options1).name;
                code = companys.get(options1).code;
                tvChooseCompany.setText(name);
            }
        }).setTitleText("")//标题文字
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)//设置滚轮文字大小
                .build();
        pickerView.setPicker(companys);
        pickerView.show();//弹出选择器
    }

    public void submitNum() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("express", num);
        params.put("express_company", code);
        params.put("refund_order_id", refund_order_id + "");
        // The sign is computed from the map after every other parameter is in it, so any new
        // parameter must be added before this line.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.REFUND_EXPRESS_SUBMIT)
                .params(params)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // The dialog is dismissed before parsing, so it closes even when the body
                        // is not valid JSON.
                        loadingDialog.dismiss();
                        try {
                            JSONObject js = new JSONObject(s);
                            String msg = js.getString("msg");
                            int status = js.getInt("status");
                            // Only status 1 closes the screen and posts the plain string event
                            // "submitNumSuccess" on the default EventBus. The server's msg is
                            // toasted for every status.
                            if (status == 1) {
                                finish();
                                EventBus.getDefault().post("submitNumSuccess");
                            }
                            showToast(msg);
                        } catch (JSONException e) {
                            // A malformed reply is only logged, and the screen stays open with no
                            // message.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same request pattern as submitNum, but without the courier fields. Success closes the screen
     * and posts no event.
     */
    public void cancleRefund() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("refund_order_id", refund_order_id + "");
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.BOOK_REFUND_CANCEL)
                .params(params)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject js = new JSONObject(s);
                            String msg = js.getString("msg");
                            int status = js.getInt("status");
                            if (status == 1) {
                                finish();
                            }
                            showToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
