/*
 * Runs a single-item points checkout for the book_id and num passed in the intent. It loads the
 * product, quantity, balance and saved address, lets the user tick the item, change its count and
 * pick an address, then submits the exchange. getCartData fills booksBean, my_point and addreddId,
 * and its checkbox call starts the running totals totalNum and totalPoint. The add and minus
 * listeners then adjust those totals one step at a time. sureExchange sends the totals with
 * addreddId; on success it writes the new balance to Prefs and posts "refereshPoint" so
 * MyPointsActivity can redraw it.
 */
package com.obmerex.activity.mine.pointshop;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.obmerex.mode.PointCartResponse;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import es.dmoral.prefs.Prefs;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PointCartActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_edit_address)
    TextView tvEditAddress;
    @BindView(R.id.rl_choose_adress)
    RelativeLayout rlChooseAdress;
    @BindView(R.id.rl_add_adress)
    RelativeLayout rlAddAdress;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_jian)
    ImageView ivJian;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_choose_all)
    ImageView ivChooseAll;
    @BindView(R.id.tv_sub_name)
    TextView tvSubName;
    @BindView(R.id.ll_all_choose)
    LinearLayout llAllChoose;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    /**
     * Balance reported by the cart request; sureExchange subtracts the spent total from it to get
     * the value cached after an exchange.
     */
    private int my_point;

    /**
     * Stays 0 until the cart response carries an address or one is picked in ChooseAddresActivity;
     * it is sent as address_id.
     */
    private int addreddId;
    private PointCartResponse.DataBean data;
    /**
     * The one product in the cart; every click and check listener returns early while it is still
     * null, that is, before getCartData succeeds.
     */
    private PointCartResponse.DataBean.ProductBean booksBean;
    private BookCartResponse.DataBean counts;
    private String num;
    private String book_id;
    private String cartIds;
    private int order_id = -1;
    private boolean isAllChoose = true;
    /**
     * Quantity and point total of the ticked item; both are 0 while the box is unticked, and
     * sureExchange sends them as num and total_point.
     */
    private int totalNum;
    private int totalPoint;

    @Override
    protected int setContent() {
        return R.layout.activity_pointcart;
    }

    @Override
    protected void initData() {
        tvTitle.setText("购物车");
        //接收intent传过来的数据
        book_id = getIntent().getStringExtra("book_id");
        // This is only the requested quantity; the count shown on screen comes from the server's
        // data.num in getCartData.
        num = getIntent().getStringExtra("num");
        loadingDialog.show();
        getCartData();


    }

    @Override
    protected void setListener() {

        // Both address rows open the same picker with request code 1, and onActivityResult handles
        // what it returns.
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
                // totalNum is 0 when the item is unticked or the cart has not loaded, so nothing
                // is submitted in those cases.
                if (totalNum == 0) {
                    showToast("请选择要兑换的商品");
                    return;
                }
                loadingDialog.show();
                sureExchange();
            }
        });
        cbChoose.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (booksBean == null) {
                    return;
                }
                // Totals are recomputed from scratch here, not adjusted: for example, price 50 and
                // num 2 give totalNum 2 and totalPoint 100.
                if (isChecked) {
                    totalNum = booksBean.num;
                    totalPoint = booksBean.price * booksBean.num;
                } else {
                    totalNum = 0;
                    totalPoint = 0;
                }
                booksBean.isCheck = isChecked;
                totalCounts(totalNum, totalPoint);
            }
        });

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (booksBean == null) {
                    return;
                }
                booksBean.num++;
                tvCount.setText(booksBean.num + "");
                // Totals only move while the item is ticked; continuing the example, a third copy
                // makes num 3, totalNum 3 and totalPoint 150.
                if (booksBean.isCheck) {
                    totalNum = totalNum + 1;
                    totalPoint = totalPoint + booksBean.price;
                    totalCounts(totalNum, totalPoint);
                }
            }
        });
        ivJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (booksBean == null) {
                    return;
                }
                // Totals drop only while the item is ticked and more than one copy is counted, and
                // the count itself never goes below 1, so pressing minus at a count of 1 changes
                // nothing.
                if (booksBean.isCheck && totalNum > 1) {
                    if (booksBean.num > 1) {
                        totalNum = totalNum - 1;
                        totalPoint = totalPoint - booksBean.price;
                        totalCounts(totalNum, totalPoint);
                    }
                }
                if (booksBean.num > 1) {
                    booksBean.num--;
                }

                tvCount.setText(booksBean.num + "");

            }
        });

    }


    public void getCartData() {
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", getUserId_2());
        maps.put("id", book_id);
        maps.put("num", num);
        // The sign is computed over user_id, id and num before it is added to the map.
        maps.put("sign", SignUtil.sign(maps, this));
        OkGo.<String>post(Url.POINT_CART).params(maps).execute(new StringCallback() {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                loadingDialog.dismiss();
                PointCartResponse pointCartResponse = new Gson().fromJson(response, PointCartResponse.class);
                if (pointCartResponse.status == 1) {
                    data = pointCartResponse.data;
                    PointCartResponse.DataBean.AddressBean addressBean = data.address;
                    my_point = data.my_point;
                    booksBean = data.product;
                    // The quantity from the response replaces the product's own num, so the screen
                    // starts from the server's value.
                    booksBean.num = data.num;
                    // A missing address shows the add row instead of the chosen-address row and
                    // leaves addreddId unchanged.
                    if (addressBean == null) {
                        rlAddAdress.setVisibility(View.VISIBLE);
                        rlChooseAdress.setVisibility(View.GONE);
                    } else {
                        addreddId = addressBean.id;
                        if (addressBean.is_default == 1) {
                            ivDefault.setVisibility(View.VISIBLE);
                        } else {
                            ivDefault.setVisibility(View.GONE);
                        }
                        rlAddAdress.setVisibility(View.GONE);
                        rlChooseAdress.setVisibility(View.VISIBLE);
                        tvNickname.setText(addressBean.name);
                        tvPhone.setText(addressBean.mobile);
                        // The address line joins province, city and district with no separator.
                        tvAddress.setText(addressBean.province + addressBean.city + addressBean.district);
                    }


                    tvName.setText(booksBean.title);
                    tvPrice.setText(booksBean.price + "积分");
                    tvCount.setText(booksBean.num + "");
                    Glide.with(context).load(booksBean.photo).apply(new RequestOptions().placeholder(R.mipmap.ic_zhanweitu).error(R.mipmap.ic_zhanweitu)).into(ivPhoto);
                    // setChecked fires the checkbox listener when the state changes to checked,
                    // and that listener computes the first totals.
                    cbChoose.setChecked(true);

                }


            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDialog.dismiss();
            }
        });

    }

    public void sureExchange() {
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", getUserId_2());
        maps.put("id", book_id);
        maps.put("num", totalNum + "");
        maps.put("total_point", totalPoint + "");
        maps.put("address_id", addreddId + "");
        maps.put("sign", SignUtil.sign(maps, this));
        OkGo.<String>post(Url.POINT_MAKE_ORDER).params(maps).execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // getInt and getString throw JSONException if either key is missing; the catch
                    // below handles it, and no toast is shown.
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        // The new balance is worked out locally: for example, a balance of 300
                        // after spending 100 caches 200.
                        int point = my_point - totalPoint;
                        Prefs.with(context).writeInt("point", point);
                        finish();
                        startActivity(new Intent(context, PointLogActivity.class));
                        // Posted after the Prefs write, so MyPointsActivity.refereshPoint reads
                        // the updated balance when it handles this event.
                        EventBus.getDefault().post("refereshPoint");

                    }

                    // The server's message is shown for success and failure alike.
                    showToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * Only updates the summary texts and the select-all icon; num and price are whatever totals
     * the caller passes.
     */
    public void totalCounts(int num, int price) {
        tvTotalCount.setText("共" + num + "件商品");
        tvTotalPrice.setText("合计:" + price+"积分");
        ivChooseAll.setImageResource(R.mipmap.ic_checked_pay);

        isAllChoose = true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The branch is chosen by resultCode; only 180 is handled, and that case reads the
        // AddressResponse.DataBean stored under the "address" extra.
        switch (resultCode) {
            case 180:
                AddressResponse.DataBean data = (AddressResponse.DataBean) intent.getSerializableExtra("address");
                rlAddAdress.setVisibility(View.GONE);
                rlChooseAdress.setVisibility(View.VISIBLE);

                // The picked address replaces the one from the cart response, and sureExchange
                // sends this id.
                addreddId = data.id;

                if (data.is_default == 1) {
                    ivDefault.setVisibility(View.VISIBLE);
                } else {
                    ivDefault.setVisibility(View.GONE);
                }
                tvNickname.setText(data.name);
                tvPhone.setText(data.mobile);
                tvAddress.setText(data.province + data.city + data.district);
                break;
        }
    }


}
