/*
 * Exercises the book shop opened through Screens.bookShop: the home page's banner and categories,
 * paging through a category, a hot-word search, adding a book to the cart from its detail, and the
 * refusals a logged-out user meets. Where a test needs more data it adds rows to the server store
 * before launching. After actions it reads the store back, such as search counts and cart lines.
 */
package com.obmerex.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obmerex.AppHarness;
import com.obmerex.R;
import com.obmerex.activity.course.bookshop.AllCateActivity;
import com.obmerex.activity.course.bookshop.BookDetailActivity;
import com.obmerex.activity.course.bookshop.BookHomeActivity;
import com.obmerex.activity.course.bookshop.SearchBookActivity;
import com.obmerex.activity.course.bookshop.SearchBookListActivity;
import com.obmerex.activity.login.LoginActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** The book shop: its home, banner and categories, all books of a category, search, a book's detail. */
@Config(qualifiers = Screens.PHONE)
public class BookShopTest extends AppHarness {

    @Test
    public void browseTheShopItsBannerAndAllBooksOfACategoryPaged() {
        // Adds twelve books to category 3, titled 面试题本1 to 面试题本12 and priced 11 to 22. A first
        // page of 10 and a total of 13 after paging means the category already held one book.
        for (int k = 1; k <= 12; k++) {
            JsonObject book = new JsonObject();
            book.addProperty("book_cat_id", 3);
            book.addProperty("title", "面试题本" + k);
            book.addProperty("price", 10 + k);
            server.store.add("books", book);
        }
        loginAs(1);
        BookHomeActivity home = Screens.bookShop();
        assertTrue(texts(root(home)).containsAll(List.of("公考教材", "真题试卷", "面试用书", "申论", "￥39.80")));
        waitForText(home, "1"); // 购物车里的件数
        Banner banner = home.findViewById(R.id.banner);
        // The banner wraps a ViewPager2 whose first child is its inner RecyclerView. The holder at
        // the current item is clicked as a user's tap would be, which opens that book's detail.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        waitForText(next(home, BookDetailActivity.class), "￥39.80");

        home.findViewById(R.id.iv_all).performClick();
        AllCateActivity all = next(home, AllCateActivity.class);
        waitForText(all, "行政职业能力测验");
        Screens.tapTab(all, "面试用书");
        RecyclerView list = shownPage(all).findViewById(R.id.rv);
        // The first page loads 10 books. Pulling up loads the next page, bringing the adapter to
        // 13.
        waitFor("a page of books", () -> list.getAdapter().getItemCount() == 10);
        pullUp(shownPage(all).findViewById(R.id.srl));
        waitFor("the next page", () -> list.getAdapter().getItemCount() == 13);
        // Only bound rows carry text, so the 13th book, at position 12, is scrolled into view
        // before its title is looked for.
        list.scrollToPosition(12);
        waitForText(all, "面试题本12");
    }

    @Test
    public void searchAHotWord() {
        // No login is needed for searching.
        BookHomeActivity home = Screens.bookShop();
        tap(home, "搜索书籍");
        SearchBookActivity search = next(home, SearchBookActivity.class);
        waitForText(search, "面试");
        tap(search, "真题");
        SearchBookListActivity found = next(search, SearchBookListActivity.class);
        waitForText(found, "行测历年真题精解");
        assertTrue(texts(root(found)).contains("申论历年真题精解"));
        // The search is recorded against its keyword in book_searches, and that row's times field
        // is read after this single search.
        assertEquals(10, Store.i(server.store.first("book_searches", o -> Store.s(o, "keyword").equals("真题")), "times"));
    }

    @Test
    public void aBookIsAddedToTheCartFromItsDetail() {
        loginAs(1);
        BookHomeActivity home = Screens.bookShop();
        tap(home, "行政职业能力测验");
        BookDetailActivity detail = next(home, BookDetailActivity.class);
        waitForText(detail, "2027版 公务员考试教材");
        tap(detail, "加入购物车");
        waitFor("the cart's answer", () -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject line = server.store.first("book_carts", o -> Store.i(o, "member_id") == 1 && Store.i(o, "book_id") == 1);
        // A num of 1 shows that user 1 had no line for book 1 yet, so a new line was made rather
        // than an existing one raised.
        assertEquals(1, Store.i(line, "num"));
    }

    @Test
    public void emptySearchAndLoggedOutCartAndOrdersAreRefused() {
        BookHomeActivity home = Screens.bookShop();
        // With no one logged in, 购物车, 我的订单, 加购 and the detail's 加入购物车 each open the login screen
        // instead.
        tap(home, "购物车");
        next(home, LoginActivity.class);
        tap(home, "我的订单");
        next(home, LoginActivity.class);
        tap(home, "搜索书籍");
        SearchBookActivity search = next(home, SearchBookActivity.class);
        EditText input = search.findViewById(R.id.et_input);
        // Two spaces count as empty, so blank input is refused before any search opens.
        type(input, "  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        tap(home, "加购");
        next(home, LoginActivity.class);
        tap(home, "行政职业能力测验");
        BookDetailActivity detail = next(home, BookDetailActivity.class);
        tap(detail, "加入购物车");
        next(detail, LoginActivity.class);
        // None of the refused taps left a cart line stored under member_id 0.
        assertTrue(server.store.where("book_carts", o -> Store.i(o, "member_id") == 0).isEmpty());
    }
}
