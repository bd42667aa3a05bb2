/*
 * A book detail screen that loads the book named by the "book_id" extra on start and fills the
 * photo, title, subtitle, price and HTML body. Its three buttons share onClick. A user without an
 * id is sent to login first; otherwise the cart button opens the cart, add-to-cart posts one copy,
 * and buy passes the book id to the single-order screen. Each request uses the shared loading
 * dialog, which the success handlers dismiss.
 */
package com.obmerex.activity.course.bookshop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.BookDetailResponse;
import com.obmerex.mode.BookOrderResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: 图书详情：加入购物车、立即购买、去购物车（都要先登录）
 */
public class BookDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sub_name)
    TextView tvSubName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Read once in initData and reused by getDetail, addCart and the buy intent.
     */
    private String book_id;

    @Override
    protected int setContent() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void initData() {
        tvTitle.setText("图书详情");
        book_id = getIntent().getStringExtra("book_id");
        loadingDialog.show();
        getDetail();
    }

    @Override
    protected void setListener() {
        tvCart.setOnClickListener(this);
        tvAddCart.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The login check runs before the switch, so none of the three actions happen without a
        // user id. LoginActivity is started here without "isRefresh", so it posts no refresh event
        // on success.
        if (TextUtils.isEmpty(getUserId_2())) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cart:
                startActivity(new Intent(this, BookCartActivity.class));
                break;
            case R.id.tv_add_cart:
                loadingDialog.show();
                addCart();
                break;
            case R.id.tv_buy:
                // 单本下单页从订单对象的 id 读取书的 id
                BookOrderResponse.DataBean dataBean = new BookOrderResponse.DataBean();
                // Only id is set; every other field of the order bean keeps its default.
                dataBean.id = book_id;
                Intent intent = new Intent(this, BookSingleSureOrderActivity.class);
                // The bean travels as an Intent extra, so it must stay Serializable or Parcelable
                // for this call to compile.
                intent.putExtra("dataBean", dataBean);
                startActivity(intent);
                break;
        }
    }

    public void getDetail() {
        Map<String, String> map = new HashMap<>();
        // user_id is sent even when empty, since the detail is loaded before any login check.
        map.put("user_id", getUserId_2());
        map.put("book_id", book_id);
        map.put("sign", SignUtil.sign(map, this));
        OkGo.<String>post(Url.BOOK_DETAIL).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                BookDetailResponse detailResponse = new Gson().fromJson(s, BookDetailResponse.class);
                if (detailResponse.status == 1) {
                    BookDetailResponse.DataBean.BookBean book = detailResponse.data.book;
                    // The same image serves as placeholder and error image, so a slow load and a
                    // failed or empty photo URL look identical.
                    Glide.with(context).load(book.photo).apply(new RequestOptions().placeholder(R.mipmap.ic_zhanweitu).error(R.mipmap.ic_zhanweitu)).into(ivPhoto);
                    tvName.setText(book.title);
                    tvSubName.setText(book.sub_title);
                    // The price is shown as returned, prefixed with the full-width yen sign.
                    tvPrice.setText("￥" + book.price);
                    // With a null base URL, relative links or images in the HTML have no base to
                    // resolve against.
                    wb.loadDataWithBaseURL(null, book.content, "text/html;charset=UTF-8", "UTF-8", null);
                }
            }
        });
    }

    public void addCart() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("book_id", book_id);
        // Always one copy per tap; repeated taps send repeated requests.
        map.put("num", "1");
        map.put("sign", SignUtil.sign(map, this));
        OkGo.<String>post(Url.BOOK_ADD_CART).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                BaseMode mode = new Gson().fromJson(s, BaseMode.class);
                // On any other status no message is shown, only the dialog is dismissed.
                if (mode.status == 1) {
                    showToast(mode.msg);
                }
            }
        });
    }
}
