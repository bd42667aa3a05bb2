/*
 * Product detail in the point shop. The product id comes from the "book_id" extra and is used to
 * load the detail, which fills the image, name, price in points and HTML description. The exchange
 * button compares the price with the "point" value stored in Prefs. With too few points it opens
 * PointBzDialog; otherwise it starts PointCartActivity with the same book_id and num "1". data is
 * set only by a successful getDetail, and the click handler depends on that.
 */
package com.obmerex.activity.mine.pointshop;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.dialog.PointBzDialog;
import com.obmerex.mode.PointShopDetailResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import es.dmoral.prefs.Prefs;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: 积分商品详情，积分够时去兑换
 */
public class PointShopDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    private String id;
    /**
     * Null until the detail has loaded; the exchange button does nothing before that.
     */
    private PointShopDetailResponse.DataBean data;

    @Override
    protected int setContent() {
        return R.layout.activity_pointshop_detail;
    }

    @Override
    protected void initData() {
        tvTitle.setText("商品详情");
        // Must be read before getDetail, which sends it as "id"; a missing extra gives null.
        id = getIntent().getStringExtra("book_id");
        loadingDialog.show();
        getDetail();
    }

    @Override
    protected void setListener() {
        tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                // 积分不足时提示去赚积分，同商城列表的兑换按钮
                if (data.price > Prefs.with(context).readInt("point")) {
                    new PointBzDialog(context).show();
                } else {
                    Intent intent = new Intent(context, PointCartActivity.class);
                    // The cart screen gets the same id under "book_id", with the count fixed at
                    // "1".
                    intent.putExtra("book_id", id);
                    intent.putExtra("num", "1");
                    startActivity(intent);
                }
            }
        });
    }

    public void getDetail() {
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", getUserId_2());
        maps.put("id", id);
        maps.put("sign", SignUtil.sign(maps, this));
        OkGo.<String>post(Url.POINT_PRODUCT_DETAIL).params(maps).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                PointShopDetailResponse detailResponse = new Gson().fromJson(s, PointShopDetailResponse.class);
                if (detailResponse.status == 1) {
                    // Stored only on status 1, so after a failed load the button keeps doing
                    // nothing.
                    data = detailResponse.data;
                    // The placeholder image shows while the photo loads and also replaces it if
                    // loading fails.
                    Glide.with(context).load(data.photo).apply(new RequestOptions().placeholder(R.mipmap.ic_zhanweitu).error(R.mipmap.ic_zhanweitu)).into(ivPhoto);
                    tvName.setText(data.title);
                    // The integer price is joined with the points label, so 500 is shown as
                    // "500积分".
                    tvPrice.setText(data.price + "积分");
                    // With a null base URL the HTML is loaded from the string itself, as UTF-8
                    // text/html.
                    wb.loadDataWithBaseURL(null, data.content, "text/html", "UTF-8", null);
                }
            }
        });
    }
}
