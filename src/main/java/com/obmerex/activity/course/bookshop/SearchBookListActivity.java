/*
 * Lists the books that match the keywords passed in the "keywords" extra and lets the user add
 * them to the cart. initData sets up the RecyclerView and its adapter, registers this activity as
 * the adapter's add-cart listener, binds the load-state layout to the list and starts a signed
 * search request. The search callbacks fill the adapter and switch the layout to empty or success.
 * When the adapter calls addCart, the activity shows the loading dialog and posts a signed
 * add-to-cart request, and that request's callbacks close the dialog again.
 */
package com.obmerex.activity.course.bookshop;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.SearcgBookListAdapter;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.SearchBookResponse;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品搜索列表
 */
public class SearchBookListActivity extends BaseActivity implements SearcgBookListAdapter.addCartListener {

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
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;


    private SearcgBookListAdapter myCourseListAdapter;
    private String keywords;

    @Override
    protected int setContent() {
        return R.layout.activity_search_course;
    }

    @Override
    protected void initData() {
        tvTitle.setText("商品");
        // This is null if the extra is missing, and that null is then placed in the request map.
        keywords = getIntent().getStringExtra("keywords");

        rvSearchList.setLayoutManager(new LinearLayoutManager(this));
        myCourseListAdapter = new SearcgBookListAdapter(this);
        rvSearchList.setAdapter(myCourseListAdapter);
        // Without this listener the adapter has nothing to call when the user adds a book.
        myCourseListAdapter.setListener(this);

        ldl.setBindView(rvSearchList);
        // The dialog is closed in getSearchList's callbacks.
        loadingDialog.show();
        getSearchList();
    }

    @Override
    protected void setListener() {

    }



    //获取搜索列表
    private void getSearchList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id",getUserId_2());
        map.put("keywords", keywords);
        // The signature covers user_id and keywords, and it is added after both are in the map.
        map.put("sign", SignUtil.sign(map, this));

        OkGo.<String>post(Url.BOOK_SEARCH).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                loadingDialog.dismiss();

                SearchBookResponse result = new Gson().fromJson(json, SearchBookResponse.class);
                // A status other than 1 only closes the dialog. The list and the load state stay
                // as they were.
                if (result.status == 1) {
                    // The data is given to the adapter before the branch, so even an empty result
                    // reaches it.
                    myCourseListAdapter.setData(result.data);

                    if (result.data.size() <= 0) {
                        ldl.showEmpty();
                    } else {
                        ldl.showSuccess();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDialog.dismiss();
                // A failed request shows the same empty state as a search with no results.
                ldl.showEmpty();
            }
        });
    }

    //加入购物车
    public void addCartList(int book_id,int num) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id",getUserId_2());
        // Numbers are sent as strings by concatenation, for example book_id 12 becomes "12".
        map.put("book_id",""+book_id);
        map.put("num",""+num);
        map.put("sign", SignUtil.sign(map, this));

        OkGo.<String>post(Url.BOOK_ADD_CART).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                loadingDialog.dismiss();

                BaseMode mode = new Gson().fromJson(json, BaseMode.class);
                // Only a successful add shows the server's msg. A failed status gives the user no
                // feedback.
                if (mode.status == 1) {
                    showToast(mode.msg);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void addCart(int book_id, int num) {
        // Called from the adapter when a book is added. The dialog opened here is closed in
        // addCartList's callbacks.
        loadingDialog.show();
        addCartList(book_id,num);
    }
}
