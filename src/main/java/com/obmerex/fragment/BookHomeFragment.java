/*
 * Shows the first page of books for one category in a three-column grid and lets the user add a
 * single copy of a book to the cart. init lays out the grid with spacing, registers this fragment
 * as the adapter's add-to-cart listener, ties the load-state layout to the grid and requests the
 * list. update repeats that same request. setId has to be called first, since book_cat_id is read
 * when the request is built. After a successful cart add, the hosting BookHomeActivity is told to
 * refresh, so this fragment must be attached to that activity.
 */
package com.obmerex.fragment;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.course.bookshop.BookHomeActivity;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.adapter.GvBookHomeAdapter;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.BookHomeResponse;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.obmerex.widget.SpaceItemDecoration;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class BookHomeFragment extends BaseFragment implements GvBookHomeAdapter.addCartListener {
    @BindView(R.id.gridView)
    RecyclerView gridView;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private GvBookHomeAdapter gvBookHomeAdapter;
    private int book_cat_id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bookhome;
    }

    @Override
    protected void init() {
        Util.isPad(getActivity());
        // Three columns; the decoration below is given the same count so its spacing lines up with
        // the columns.
        gridView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Both 15dp gaps are converted to pixels for the device's screen density.
        gridView.addItemDecoration(new SpaceItemDecoration(3, Util.dp2px(getActivity(), 15), Util.dp2px(getActivity(), 15)));
        gvBookHomeAdapter = new GvBookHomeAdapter(getActivity());
        gridView.setAdapter(gvBookHomeAdapter);
        gvBookHomeAdapter.setListener(this);
        ldl.setBindView(gridView);
        getBookList();
    }

    @Override
    protected void addListeners() {

    }

    public void setId(int book_cat_id) {
        this.book_cat_id = book_cat_id;
    }

    public void getBookList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("book_cat_id", "" + book_cat_id);
        // The page is fixed at 1: this view has no load-more, so only the first page of results is
        // ever shown.
        map.put("page", "1");
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.<String>post(Url.BOOK_INDEX)
                .params(map)
                .execute(new StringCallback() {

                             @Override
                             public void onSuccess(String resultStr, Call call, Response response) {
                                 BookHomeResponse result = new Gson().fromJson(resultStr, BookHomeResponse.class);
                                 // Any other status leaves the grid and load state as they were.
                                 // On success the adapter data is replaced by this page, not
                                 // appended to.
                                 if (result.status == 1) {
                                     gvBookHomeAdapter.setData(result.data.books);
                                     if (result.data.books.size() <= 0) {
                                         ldl.showEmpty();
                                     } else {
                                         ldl.showSuccess();
                                     }
                                 }
                             }
                         }
                );
    }

    @Override
    public void addCart(int id, int num) {
        if (TextUtils.isEmpty(getUserId())){
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }else {
            loadingDialog.show();
            addCartList(id, 1);
        }
    }

    /**
     * Posts the book id and quantity as signed params, with sign computed over the entries added
     * before it. The loading dialog shown by addCart is dismissed on both success and error.
     */
    public void addCartList(int id, int num) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("book_id", id + "");
        map.put("num", num + "");
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.<String>post(Url.BOOK_ADD_CART)
                .params(map)
                .execute(new StringCallback() {

                             @Override
                             public void onSuccess(String resultStr, Call call, Response response) {
                                 loadingDialog.dismiss();
                                 BaseMode mode = new Gson().fromJson(resultStr, BaseMode.class);
                                 if (mode.status == 1) {
                                     showToast(mode.msg);
                                     ((BookHomeActivity)getActivity()).refreshHome();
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

    /**
     * Reloads the grid with the same request init makes, replacing the current items.
     */
    public void update() {
        getBookList();
    }
}
