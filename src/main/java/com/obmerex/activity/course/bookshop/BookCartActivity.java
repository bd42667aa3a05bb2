/*
 * Shows the user's book cart, lets them pick items and a delivery address, and takes the selection
 * through order creation and payment. getCartData loads the items, cart totals and default address
 * from the server and fills the adapter. The adapter reports quantity and selection changes back
 * through changeNum and totalCounts, which keep cartIds and the select-all state in step. Paying
 * runs pay, then makeOrder, then goPay, which hands the returned parameters either to the WeChat
 * SDK or to AlipayUtil. Payment outcomes arrive as EventBus strings (the Alipay handler posts them
 * here), which close this screen and open MyOrderActivity.
 */
package com.obmerex.activity.course.bookshop;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.obmerex.adapter.BookCartAdapter;
import com.obmerex.dialog.ChoosePayTypeDialog;
import com.obmerex.mode.AddressResponse;
import com.obmerex.mode.BookCartResponse;
import com.obmerex.mode.OrderResponse;
import com.obmerex.mode.OrderWxResponse;
import com.obmerex.utils.AlipayUtil;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class BookCartActivity extends BaseActivity implements BookCartAdapter.ChangeNumLisener , ChoosePayTypeDialog.PayListener {
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.rl_choose_adress)
    RelativeLayout rlChooseAdress;
    @BindView(R.id.dotted_line)
    View dottedLine;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_choose_all)
    ImageView ivChooseAll;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.ll_all_choose)
    RelativeLayout llAllChoose;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rl_add_adress)
    RelativeLayout rlAddAdress;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_edit_address)
    TextView tvEditAddress;

    private BookCartAdapter bookCartAdapter;
    /**
     * Mirrors the select-all icon; the select-all row flips it and totalCounts recomputes it from
     * the checked count.
     */
    private boolean isAllChoose;
    /**
     * Latest item list from getCartData; stays null until the first response with status 1.
     */
    private List<BookCartResponse.DataBean.BooksBean> books;
    private BookCartResponse.DataBean data;
    private BookCartResponse.DataBean counts;
    private int type;
    /**
     * Cart ids of the selected items in one string; empty or null means nothing is selected, which
     * blocks both paying and deleting.
     */
    private String cartIds;
    /**
     * Either "wx" or "ali", set by pay() from the dialog; goPay branches on it, and "wx" is used
     * until a choice is made.
     */
    private String pay_type="wx";
    /**
     * -1 means no address is known; set from the server's default address or from the address
     * picked in ChooseAddresActivity, and sent with both the order and the payment request.
     */
    private int addreddId=-1;
    /**
     * Filled by makeOrder from the order response before goPay sends it.
     */
    private int  order_id=-1;
    /**
     * Cart-wide count and price from the server, shifted locally by addJianNum; the select-all
     * branch displays these rather than summing the items.
     */
    private int totalNum;
    private float totalPrice;



    @Override
    protected void initData() {
        // Registered before the first load so that refresh and payment strings posted later reach
        // this screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        tvTitle.setText("购物车");
        rvCart.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached and given its listener before getCartData, so the response can
        // fill it and its callbacks reach this activity.
        bookCartAdapter=new BookCartAdapter(this);
        rvCart.setAdapter(bookCartAdapter);
        bookCartAdapter.setChangeNumListener(this);
        // Dismissed by getCartData's success or error callback.
        loadingDialog.show();
        getCartData();

    }
    /**
     * Every String subscriber in this class receives every String event, so each one checks its
     * own text; only "refreshAdrdess" reloads the whole cart.
     */
    @Subscribe
    public void refreshAdrdess(String msg){
        if ("refreshAdrdess".equals(msg)){
            getCartData();
        }
    }

    @Override
    protected void setListener() {
        // Both address rows open the same picker with request code 1; onActivityResult picks out
        // the answer by result code 180, not by the request code.
        rlChooseAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,ChooseAddresActivity.class);
                startActivityForResult(intent,1);
            }
        });
        rlAddAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,ChooseAddresActivity.class);
                startActivityForResult(intent,1);
            }
        });
        tvGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: an address must exist before the selection is checked, and
                // only then is the pay-type dialog shown.
                if (addreddId==-1){
                    showToast("请先添加地址");
                    return;
                }
                if (TextUtils.isEmpty(cartIds)){
                    showToast("请选择要购买的商品");
                    return;
                }
                    ChoosePayTypeDialog choosePayTypeDialog=new ChoosePayTypeDialog(BookCartActivity.this);
                    choosePayTypeDialog.show();
                    // The dialog reports the chosen type through pay(), which starts the order.
                    choosePayTypeDialog.setPayListener(BookCartActivity.this);
            }
        });
        llAllChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselect branch: clears every flag and id, shows zero totals, and hands zero to
                // the adapter so its own counters restart from nothing.
                if (isAllChoose){
                    ivChooseAll.setImageResource(R.mipmap.ic_weida);
                    isAllChoose=false;
                    for (int i=0;i<books.size();i++){
                        books.get(i).isCheck=false;
                    }
                    totalCartIds.clear();
                    cartIds="";
                    tvTotalCount.setText("共"+0+"件商品");
                    tvTotalPrice.setText("合计:￥"+0+".00");
                    bookCartAdapter.setTotalData(0,0,totalCartIds);
                }else {
                    // Cleared first so that ids are not added twice; with cart_id values 5 and 8
                    // the list becomes ["5","8"], which Util.listToString turns into cartIds using
                    // the "," separator.
                    totalCartIds.clear();
                    ivChooseAll.setImageResource(R.mipmap.ic_checked_pay);
                    isAllChoose=true;

                    for (int i=0;i<books.size();i++){
                        books.get(i).isCheck=true;
                        totalCartIds.add(books.get(i).cart_id+"");
                    }
                    cartIds= Util.listToString(totalCartIds,",");
                    // Shows the server's cart-wide totals, since every item is now selected.
                    tvTotalCount.setText("共"+totalNum+"件商品");
                    tvTotalPrice.setText("合计:￥"+Util.numberFormat(totalPrice));
                    bookCartAdapter.setTotalData(totalNum,totalPrice,totalCartIds);
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(cartIds)){
                    showToast("请选择要删除的商品");
                    return;
                }
                // Dismissed by deleGoods on failure, or by the getCartData call that follows a
                // successful delete.
                loadingDialog.show();
                deleGoods();

            }
        });

    }


    /**
     * Fetches the cart, its totals and the default address for the current user.
     */
    public void getCartData(){
        Map<String,String> map=new HashMap<>();
        map.put("user_id",getUserId_2());
        // The sign is computed from the map before it is added, so it must be the last entry put
        // in.
        map.put("sign", SignUtil.sign(map,this));
        PostRequest request= OkGo.post(Url.BOOK_CART).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Dismissed for any response that arrives, even when status is not 1; a status
                // other than 1 leaves the screen as it was.
                loadingDialog.dismiss();
                Gson gson=new Gson();
                BookCartResponse bookCartResponse=gson.fromJson(s,BookCartResponse.class);
                if (bookCartResponse.status==1){
                    data=bookCartResponse.data;
                    BookCartResponse.DataBean.DefaultAddressBean defaultAddressBean = data.default_address;
                    books=data.books;
                    totalNum=data.book_count;
                    totalPrice=data.total_money;
                    // A null or empty list shows the empty view and hides the pay button.
                    if (books!=null&&books.size()>0){
                        rlEmpty.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        tvGoPay.setVisibility(View.VISIBLE);
                    }else {
                        rlEmpty.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.GONE);
                        tvGoPay.setVisibility(View.GONE);
                    }
                    // The adapter receives the list even when it is null or empty.
                    bookCartAdapter.setData(books);
                    tvGoPay.setText("去支付");

                    // No default address sets addreddId back to -1, which blocks paying until one
                    // is chosen.
                    if (defaultAddressBean==null){
                        addreddId=-1;
                        rlAddAdress.setVisibility(View.VISIBLE);
                        rlChooseAdress.setVisibility(View.GONE);
                    }else {
                        addreddId=defaultAddressBean.id;
                        int is_default=defaultAddressBean.is_default;
                        // An is_default of 1 shows the default marker; any other value hides it.
                        if (is_default==1){
                            ivDefault.setVisibility(View.VISIBLE);
                        }else {
                            ivDefault.setVisibility(View.GONE);
                        }
                        rlAddAdress.setVisibility(View.GONE);
                        rlChooseAdress.setVisibility(View.VISIBLE);
                        tvName.setText(defaultAddressBean.name);
                        tvPhone.setText(defaultAddressBean.mobile);
                        tvAddress.setText(defaultAddressBean.district+defaultAddressBean.address);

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
     * Ids of the checked items, shared with the adapter through setTotalData and rebuilt by the
     * select-all row.
     */
    private List<String> totalCartIds =new ArrayList<>();
    /**
     * Adapter callback for a quantity change; the server is updated and, on success, the local
     * totals.
     */
    @Override
    public void changeNum(boolean isadd, int cartId, int num,float price) {

        addJianNum(isadd,cartId,num,price);
    }

    @Override
    public void totalCounts(int totalNum, float totalPrice,String cart_ids,List<String> totalCheckedIds) {
        cartIds=cart_ids;
        tvTotalCount.setText("共"+totalNum+"件商品");
        tvTotalPrice.setText("合计:￥"+Util.numberFormat(totalPrice));
        // Before the first load the text is updated but the select-all icon is left as it is.
        if (books==null){
            return;
        }
        // Select-all turns on only when the checked count reaches the item count: with 3 items, 2
        // checked leaves it off and 3 checked turns it on.
        if (books.size()>totalCheckedIds.size()){
            ivChooseAll.setImageResource(R.mipmap.ic_weida);
            isAllChoose=false;
        }else {
            ivChooseAll.setImageResource(R.mipmap.ic_checked_pay);
            isAllChoose=true;
        }
    }

    @Override
    public void delete() {
        deleGoods();
    }

    /**
     * Sends the whole cartIds string in one request, so every selected item is removed together.
     */
    public void deleGoods(){
        Map<String,String> map =new HashMap<>();
        map.put("user_id",getUserId_2());
        map.put("cart_id",cartIds);
        map.put("sign",SignUtil.sign(map,this));

        PostRequest request=OkGo.post(Url.BOOK_DEL_CART).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int status=jsonObject.getInt("status");
                    // On success the selection is reset locally, then the cart is reloaded; the
                    // loading dialog stays up until that reload answers.
                    if (status==1){
                        totalCartIds.clear();
                        cartIds="";
                        bookCartAdapter.setTotalData(0,0,totalCartIds);
                        tvTotalCount.setText("共"+0+"件商品");
                        tvTotalPrice.setText("合计:￥"+0+"");
                        getCartData();

                    }else {
                        loadingDialog.dismiss();
                        showToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    loadingDialog.dismiss();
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
     * Sends the item's new quantity num, not a difference. On status 1 the local totals move by
     * one unit price: with totalNum 3, totalPrice 37.5 and price 12.5, an add gives 4 and 50.0.
     */
    public void addJianNum(boolean isadd, int cartId, int num,float price){
        Map<String,String> map =new HashMap<>();
        map.put("user_id",getUserId_2());
        map.put("cart_id",cartId+"");
        map.put("num",num+"");
        map.put("sign",SignUtil.sign(map,this));
        PostRequest request= OkGo.post(Url.BOOK_CART_CHANGE_NUM).params(map);
        request.execute(new DialogCallback(this,loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int status=jsonObject.getInt("status");
                    // getString throws if "msg" is absent, which lands in the catch before any
                    // total changes.
                    String msg=jsonObject.getString("msg");
                    if (status==1){
                        Gson gson=new Gson();
                        BookCartResponse bookCartResponse = gson.fromJson(s,BookCartResponse.class);
                        counts=bookCartResponse.data;
                        if (isadd){
                            totalNum=totalNum+1;
                            totalPrice=totalPrice+price;
                        }else {
                            // A decrease is applied only while totalNum is above 1, so the local
                            // count never drops below 1.
                            if (totalNum>1){
                                totalNum=totalNum-1;
                                totalPrice=totalPrice-price;
                            }
                        }
                    }else{
                        // Only status -1 shows the message; any other status other than 1 passes
                        // silently.
                        if (status==-1){
                            showToast(msg);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Creates an order from the selected cart ids and address; on success it stores order_id and
     * chains straight into goPay, keeping the loading dialog open across both requests.
     */
    public void makeOrder(){
        Map<String,String> map=new HashMap<>();
        map.put("user_id",getUserId_2());
        map.put("cart_ids",cartIds);
        map.put("address_id",addreddId+"");
        map.put("sign",SignUtil.sign(map,this));
        PostRequest request = OkGo.post(Url.BOOK_MAKE_ORDER).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int status=jsonObject.getInt("status");
                    String msg=jsonObject.getString("msg");
                    if (status==1){
                        Gson gson=new Gson();
                        OrderResponse orderResponse = gson.fromJson(s,OrderResponse.class);
                        order_id =orderResponse.data.order_id;
                        goPay();
                    }else {
                        // Only status -1 dismisses the dialog and shows the message.
                        if (status==-1){
                            loadingDialog.dismiss();
                            showToast(msg);
                        }
                    }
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
     * Requests payment parameters for order_id with the chosen pay_type and address; hd is always
     * sent as "1".
     */
    public void goPay() {
        Map<String,String> map =new HashMap<>();
        map.put("user_id",getUserId_2());
        map.put("order_id", order_id +"");
        map.put("pay_type",pay_type);
        map.put("address_id",addreddId+"");
        map.put("hd","1");
        map.put("sign",SignUtil.sign(map,this));
        PostRequest request= OkGo.post(Url.BOOK_GET_PAY).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");

                    // Status 2 closes the cart and opens MyOrderActivity with index_order 2, with
                    // no payment SDK called.
                    if (status==2){
                        finish();
                        Intent intent = new Intent(context, MyOrderActivity.class);
                        intent.putExtra("index_order",2);
                        startActivity(intent);
                    }else {
                        // Otherwise the body is parsed by pay_type; when that parsed status is not
                        // 1, nothing further happens.
                        if (pay_type.equals("ali")){
                            Gson gson=new Gson();
                            OrderResponse orderResponse = gson.fromJson(s,OrderResponse.class);
                            if (orderResponse.status==1){
                                // The pay string and this activity's handler go to AlipayUtil,
                                // which reports back through the handler.
                                payByzfb(handler,orderResponse.data.pay);
                            }
                        }else if (pay_type.equals("wx")){
                            Gson gson=new Gson();
                            OrderWxResponse orderWxResponse = gson.fromJson(s,OrderWxResponse.class);
                            if (orderWxResponse.status==1){
                                setWxPay(orderWxResponse.data.pay);
                            }
                        }
                    }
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
     * The handler given to AlipayUtil; it turns msg.what into the same EventBus strings the WeChat
     * route uses, so both routes end in bookPaySuccess or wxPayFail. A what of 9000 posts success,
     * any other value posts failure.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 9000:  //支付成功
                    EventBus.getDefault().post("wxPaySuccess");
                    break;
                default:    //支付失败
                    EventBus.getDefault().post("wxPayFail");
                    break;
            }
        }
    };
    /**
     * Builds a WeChat PayReq from the server's fields and sends it; a null payBean does nothing.
     * packageValue is the fixed value the WeChat app-pay request expects.
     */
    public void setWxPay(OrderWxResponse.DataBean.PayBean payBean){
        if (payBean!=null){
            final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp("WX_APP_ID_PLACEHOLDER");
            PayReq req = new PayReq();
            req.appId = payBean.appid;
            req.partnerId = payBean.partnerid;
            req.prepayId = payBean.prepayid;
            req.nonceStr = payBean.noncestr;
            req.timeStamp = payBean.timestamp;
            req.packageValue = "Sign=WXPay";
            req.sign = payBean.sign;
            api.sendReq(req);
        }
    }
    /**
     * On success the cart closes and MyOrderActivity opens without an index_order extra.
     */
    @Subscribe
    public void bookPaySuccess(String msg){
        if ("wxPaySuccess".equals(msg)){
            finish();
            startActivity(new Intent(this, MyOrderActivity.class));
        }
    }
    /**
     * On failure MyOrderActivity opens with index_order 1 before the cart closes.
     */
    @Subscribe
    public void wxPayFail(String msg){
        if ("wxPayFail".equals(msg)){
            Intent intent=new Intent(this, MyOrderActivity.class);
            intent.putExtra("index_order",1);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Constructing AlipayUtil starts the payment; the instance is not kept.
     */
    private void payByzfb(Handler mHandler, String str) {
        new AlipayUtil(BookCartActivity.this, str, mHandler);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 180) {
            AddressResponse.DataBean dataBean = (AddressResponse.DataBean)data.getSerializableExtra("address");
            rlAddAdress.setVisibility(View.GONE);
            rlChooseAdress.setVisibility(View.VISIBLE);
            int  is_default=dataBean.is_default;
            addreddId=dataBean.id;
            if (is_default==1){
                ivDefault.setVisibility(View.VISIBLE);
            }else {
                ivDefault.setVisibility(View.GONE);
            }
            tvName.setText(dataBean.name);
            tvPhone.setText(dataBean.mobile);
            tvAddress.setText(dataBean.district+dataBean.address);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so that a closed screen no longer receives
        // posted strings.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void pay(String pay_type) {
        this.pay_type=pay_type;
        loadingDialog.show();
        makeOrder();
    }

    @Override
    protected int setContent() {
        return R.layout.activity_bookcart;
    }
}
