/*
 * Shows shipping progress for a refund. The refund_order_id from the intent is sent once from
 * initData to the refund mail-process endpoint. A response whose status is 1 is mapped into
 * WuLiuResponse: its mail entries go to the list adapter, the carrier name and tracking number go
 * to text views, and the first book's photo is loaded with Glide. The screen registers no click
 * handlers.
 */
package com.obmerex.activity.course.bookshop.refund;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.WuLiuDetailAdapter;
import com.obmerex.mode.WuLiuResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundWuLiuDetailActivity extends BaseActivity {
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
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_company_num)
    TextView tvCompanyNum;
    /**
     * Taken from the "refund_order_id" intent extra and sent as the only order key in the request.
     */
    private String refund_order_id;
    private WuLiuDetailAdapter wuLiuDetailAdapter;

    @Override
    protected int setContent() {
        return R.layout.activity_refund_wuliu_detail;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        tvTitle.setText("物流详情");

        refund_order_id = getIntent().getStringExtra("refund_order_id");

        rv.setLayoutManager(new LinearLayoutManager(this));
        wuLiuDetailAdapter = new WuLiuDetailAdapter(this);
        rv.setAdapter(wuLiuDetailAdapter);

        // Loads only once, when the screen is created, unlike the order-detail screen, which
        // reloads on each resume.
        loadingDialog.show();
        getDetail();
    }

    public void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("refund_order_id", refund_order_id);
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.REFUND_MAIL_PROCESS).params(params).
                execute(new DialogCallback(this, loadingDialog) {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                loadingDialog.dismiss();
                                int status = 0;
                                try {
                                    // The status is checked with org.json first, so a non-1 reply
                                    // is never mapped into WuLiuResponse.
                                    JSONObject jsonObject = new JSONObject(result);
                                    status = jsonObject.getInt("status");
                                    if (status == 1) {

                                        WuLiuResponse baseMode = new Gson().fromJson(result, WuLiuResponse.class);
                                        WuLiuResponse.DataBean.OrderBean order = baseMode.data.order;
                                        List<WuLiuResponse.DataBean.OrderBean.MailInfoBean> mail_info = order.mail_info;
                                        List<WuLiuResponse.DataBean.OrderBean.BookInfoBean> book_info = order.book_info;
                                        // The whole mail list goes to the adapter, which renders
                                        // the tracking steps.
                                        wuLiuDetailAdapter.setData(mail_info);
                                        tvCompany.setText(order.mail_company_name);
                                        // The tracking number is prefixed with the label "快递单号：".
                                        tvCompanyNum.setText("快递单号："+order.express);

                                        // The photo is loaded only when book_info has entries, and
                                        // only the first book's photo is used.
                                        if (book_info!=null&&book_info.size()>0){
                                            Glide.with(RefundWuLiuDetailActivity.this).load(book_info.get(0).photo).into(ivPhoto);
                                        }


                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // This toast appears only for a JSON parse failure. A reply
                                    // whose status is not 1 shows nothing.
                                    showToast("加载失败");
                                }
                            }
                        }
                );
    }
}
