/*
 * Shows courier tracking details for one order id received through the intent. initData prepares
 * the RecyclerView and its adapter, shows the loading dialog and calls getDetail. getDetail posts
 * a signed request. On a reply with status 1 it parses the whole body with Gson and hands the
 * tracking entries to the adapter. It also fills in the courier name, the tracking number and the
 * first book's cover. Any other status leaves the screen unchanged and shows no message.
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
import com.obmerex.mode.RefundOrderDetailResponse;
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

public class FhWuLiuDetailActivity extends BaseActivity {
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
     * Order id from the intent extra "order_id". It is sent as is, and is null if the extra is
     * missing.
     */
    private String order_id;
    private WuLiuDetailAdapter wuLiuDetailAdapter;
    /**
     * Data part of the last successful detail reply.
     */
    private RefundOrderDetailResponse.DataBean data;

    @Override
    protected int setContent() {
        return R.layout.activity_fh_wuliu_detail;
    }

    @Override
    protected void initData() {
        tvTitle.setText("物流详情");
        order_id = getIntent().getStringExtra("order_id");
        // The adapter is attached before the request starts, so the callback can fill it through
        // setData.
        rv.setLayoutManager(new LinearLayoutManager(this));
        wuLiuDetailAdapter = new WuLiuDetailAdapter(this);
        rv.setAdapter(wuLiuDetailAdapter);
        loadingDialog.show();
        getDetail();
    }

    @Override
    protected void setListener() {

    }

    public void getDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("order_id", order_id);
        // The sign is computed from the map after user_id and order_id are in it, so new
        // parameters belong above this line.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.BOOK_ORDER_DETAIL)
                .params(params)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject js = new JSONObject(s);
                            int status = js.getInt("status");
                            if (status == 1) {
                                Gson gson = new Gson();
                                // Gson parses the full body again. The JSONObject above is used
                                // only to read status.
                                RefundOrderDetailResponse refundOrderDetailResponse = gson.fromJson(s, RefundOrderDetailResponse.class);
                                data = refundOrderDetailResponse.data;
                                List<RefundOrderDetailResponse.DataBean.BooksBean> books = data.books;
                                wuLiuDetailAdapter.setData(data.mail_info);
                                tvCompany.setText(data.mail_company);
                                tvCompanyNum.setText("快递单号：" + data.express);
                                // Only the first book's photo is shown, and only when the list is
                                // non-empty, so an order without books leaves ivPhoto blank.
                                if (books != null && books.size() > 0) {
                                    Glide.with(FhWuLiuDetailActivity.this).load(books.get(0).photo).into(ivPhoto);
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged, and the dialog has already been
                            // dismissed.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
