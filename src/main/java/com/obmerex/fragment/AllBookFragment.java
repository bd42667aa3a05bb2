/*
 * Shows a paged, pull-to-refresh list of books for one category and lets the user add a book to
 * the cart. init sets a vertical list on the RecyclerView, registers this fragment as the
 * adapter's add-to-cart listener and requests the first page. Refresh resets the page and the
 * shared datas list, and load-more moves to the next page. Each successful getBookList response
 * appends to datas and hands the whole list to the adapter. setId has to be called before init
 * runs, because book_cat_id is read each time a request is built and is otherwise 0. addCart sends
 * users without an id to login, and otherwise posts the book and count to the cart endpoint.
 */
package com.obmerex.fragment;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.adapter.AllBookAdapter;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.BookHomeResponse;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AllBookFragment extends BaseFragment implements AllBookAdapter.addCartListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Category sent with every list request; stays 0 until setId is called.
     */
    private int book_cat_id;
    /**
     * 1-based number of the most recently requested page: load-more raises it, refresh resets it
     * to 1, and a failed request lowers it again.
     */
    private int page = 1;
    private AllBookAdapter allBookAdapter;
    /**
     * Holds every book received since the last refresh; the adapter is always given this whole
     * list, not just the newest page.
     */
    private List<BookHomeResponse.DataBean.BooksBean> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allbook;
    }

    @Override
    protected void init() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        allBookAdapter = new AllBookAdapter(getActivity());
        rv.setAdapter(allBookAdapter);
        allBookAdapter.setListener(this);
        getBookList();
    }

    @Override
    protected void addListeners() {
        // Clearing datas before the request means the first page replaces what is shown instead of
        // being appended to it.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                datas.clear();
                getBookList();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so getBookList asks for the next page;
                // e.g. after page 2 has loaded, this requests page 3.
                page++;
                getBookList();;
            }
        });
    }

    public void setId(int book_cat_id) {
        this.book_cat_id = book_cat_id;

    }

    /**
     * Builds a signed POST for the current category and page. sign is computed over the three
     * entries already in the map, so it has to be put last; e.g. on page 3 the map holds user_id,
     * book_cat_id "<id>", page "3", then sign.
     */
    public void getBookList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("book_cat_id", "" + book_cat_id);
        map.put("page", ""+page);
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.<String>post(Url.BOOK_INDEX)
                .params(map)
                .execute(new StringCallback() {

                             @Override
                             public void onSuccess(String resultStr, Call call, Response response) {
                                 ldl.showSuccess();
                                 // Whichever gesture started this request, both indicators are
                                 // finished here.
                                 srl.finishRefresh();
                                 srl.finishLoadMore();
                                 BookHomeResponse result = new Gson().fromJson(resultStr, BookHomeResponse.class);
                                 if (result.status == 1) {
                                     List<BookHomeResponse.DataBean.BooksBean> books = result.data.books;
                                     // Appending keeps earlier pages on screen after a load-more;
                                     // refresh is what empties the list.
                                     datas.addAll(books);
                                     allBookAdapter.setData(datas);
                                     // The empty state appears only when no page so far has had
                                     // books, e.g. page 1 came back empty; an empty later page
                                     // leaves the earlier items shown.
                                     if (datas.size() <= 0) {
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
                                 srl.finishRefresh();
                                 srl.finishLoadMore();
                                 // Stepping back means the next load-more asks for the same page
                                 // again; e.g. a failure on page 3 leaves page at 2. Page 1 is
                                 // never lowered.
                                 if (page > 1) {
                                     page--;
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
            goCart(id, num);
        }
    }

    /**
     * Posts the book id and quantity as signed params. On success the server message is shown as a
     * toast, and the loading dialog shown by addCart is dismissed on both success and error.
     */
    public void goCart(int id, int num) {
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
}
