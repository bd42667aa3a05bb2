/*
 * Robolectric tests of the home tab, checked against the test server's store: every test goes
 * through homePage, which opens MainActivity, switches to the 首页 tab, waits for the
 * GongKaoFragment category pages and then for a given text in the chosen page. The tests then work
 * the lists, the province picker, the banner or an article. openArticle builds on homePage and
 * also completes the article web view's load, so tests of the article screen start from a finished
 * page. Assertions check both what the screens show and what the store holds afterwards, so they
 * depend on the store's seeded news, comments and members.
 */
package com.obmerex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.WebViewActivity;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.activity.news.MyCommentListActivity;
import com.obmerex.activity.news.NewsDetailActivity;
import com.obmerex.fragment.GongKaoFragment;
import com.obmerex.fragment.HomeFragment;
import com.obmerex.utils.Url;
import com.youth.banner.Banner;

import es.dmoral.prefs.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** The home tab's news: categories, areas, banners, articles and their comments. */
public class NewsTest extends StartHarness {
    /**
     * Set by homePage; tests read main and home only after calling it, since both stay null until
     * then.
     */
    private MainActivity main;
    private HomeFragment home;

    /** Opens the home tab and returns the page of its category tab, once it shows its list. */
    private View homePage(int tab, String shown) {
        // Each call launches a fresh MainActivity, so main and home always refer to the screens of
        // the current call.
        main = launch(MainActivity.class);
        tapAndScroll(root(main), "首页");
        home = pages(main.getSupportFragmentManager(), HomeFragment.class).get(0);
        // Child pages appear after the tab switch, so this waits until more than tab of them
        // exist; without it get(tab) below could be out of range.
        waitFor("the category pages", () -> pages(home.getChildFragmentManager(), GongKaoFragment.class).size() > tab);
        View page = pages(home.getChildFragmentManager(), GongKaoFragment.class).get(tab).getView();
        // Waiting for a known text makes sure the page's first load has reached the list before
        // the caller asserts on it.
        waitFor(shown, () -> texts(page, false).contains(shown));
        return page;
    }

    /** Opens an article from the home list and lets its page finish loading. */
    private NewsDetailActivity openArticle(String title) {
        scrollToAndTap(homePage(0, title), title);
        NewsDetailActivity detail = next(main, NewsDetailActivity.class);
        // The article screen is returned only after its web view has been given content and told
        // the page finished.
        pageFinished(detail.findViewById(R.id.wb));
        return detail;
    }

    @Test
    public void newsByCategorySubCategoryAndPage() {
        // Ten copies of record 2 with new titles are stored so that the first page shows 备考技巧10.
        // The older 北京市公务员考试公告 is expected only once the list is pulled up for page 2.
        for (int n = 1; n <= 10; n++) {
            // deepCopy leaves the object that find returned untouched while the copy gets its new
            // title.
            JsonObject news = server.store.find("news", 2).deepCopy();
            news.addProperty("title", "备考技巧" + n);
            server.store.add("news", news);
        }
        View civil = homePage(0, "备考技巧10");
        assertFalse(texts(civil, false).contains("北京市公务员考试公告"));
        pullUp(civil.findViewById(R.id.srl));
        waitFor("page 2", () -> texts(civil, false).contains("北京市公务员考试公告"));
        // After page 2 the list keeps page 1's rows, such as 备考技巧1, alongside the new ones.
        assertTrue(texts(civil, false).containsAll(List.of("备考技巧1", "申论备考的五个要点", "120阅读量")));

        scrollToAndTap(civil, "招考公告");
        // 点子分类先清空列表，再等它的新闻到来
        waitFor("the sub-category", () -> texts(civil, false).containsAll(List.of("北京市公务员考试公告", "福建省公务员考试报名结束"))
                && !texts(civil, false).contains("备考技巧1"));
        assertFalse(texts(civil, false).contains("申论备考的五个要点"));

        // Switching to the second category tab; its page is index 1 in the child manager's
        // GongKaoFragment list.
        tapAndScroll(home.getView(), "事业单位");
        View institutions = pages(home.getChildFragmentManager(), GongKaoFragment.class).get(1).getView();
        waitFor("the other category", () -> texts(institutions).contains("事业单位招聘公告"));
        assertFalse(texts(institutions, false).contains("北京市公务员考试公告"));
    }

    @Test
    public void aProvinceFiltersTheNews() {
        View civil = homePage(0, "申论备考的五个要点");
        // 全国 opens the province grid gv_provinces, where 北京 is chosen.
        tap(home.getView(), "全国");
        tap(home.getView().findViewById(R.id.gv_provinces), "北京");
        waitFor("Beijing's news", () -> texts(civil, false).contains("北京市公务员考试公告") && !texts(civil, false).contains("申论备考的五个要点"));
        // The filtered list's first text must be the Beijing title, and the list must hold exactly
        // three texts in all.
        assertEquals(List.of("北京市公务员考试公告"), texts(civil.findViewById(R.id.rv_kecheng), false).subList(0, 1));
        assertEquals(3, texts(civil.findViewById(R.id.rv_kecheng), false).size());
        assertEquals("北京", ((TextView) home.getView().findViewById(R.id.tv_province)).getText().toString());
        // The chosen area is also kept in Prefs as areaId "1", not only shown in tv_province.
        assertEquals("1", Prefs.with(main).read("areaId"));
    }

    @Test
    public void aBannerOpensAWebPageOrAnArticle() {
        View civil = homePage(0, "申论备考的五个要点");
        Banner banner = civil.findViewById(R.id.banner);
        // A ViewPager2 keeps its slides in an inner RecyclerView, its first child, so the current
        // slide's holder is clicked through it.
        RecyclerView slides = (RecyclerView) banner.getViewPager2().getChildAt(0);
        slides.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        WebViewActivity web = next(main, WebViewActivity.class);
        assertEquals("http://www.school.example/guide.html", shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl());

        // Jumping without animation to the next slide, then settling, lets its holder be bound
        // before it is clicked.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        settled();
        slides.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        NewsDetailActivity detail = next(main, NewsDetailActivity.class);
        waitForText(detail, "公务员");
        // The second slide is expected to open article 1 and pass its id as the string extra
        // news_id.
        assertEquals("1", detail.getIntent().getStringExtra("news_id"));
    }

    @Test
    public void anArticleShowsItsComments() {
        NewsDetailActivity detail = openArticle("北京市公务员考试公告");
        waitForText(detail, "请问报名入口在哪里？");
        assertTrue(texts(root(detail)).contains("热门评论"));
        assertTrue(texts(root(detail), false).containsAll(List.of("公务员", "小红")));
        // The article body is loaded as data rather than by URL, so the stored content is compared
        // with the last loadDataWithBaseURL call.
        assertEquals(Store.s(server.store.find("news", 1), "content"),
                shadowOf((WebView) detail.findViewById(R.id.wb)).getLastLoadDataWithBaseURL().data);
        // Opening the article once is expected to raise the stored view count to 121.
        assertEquals(121, Store.i(server.store.find("news", 1), "view"));
    }

    @Test
    public void aSentCommentIsStoredAndListed() {
        loginAs(1);
        NewsDetailActivity detail = openArticle("北京市公务员考试公告");
        // Tapping tv_content in the bottom bar opens the input et_content2 that the next line
        // fills.
        click(detail.findViewById(R.id.ll_bottom).findViewById(R.id.tv_content));
        ((EditText) detail.findViewById(R.id.et_content2)).setText("我也想知道");
        tap(detail, "发送");
        waitFor("the comment", () -> texts(detail.findViewById(R.id.rv_comment), false).contains("我也想知道"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The stored row must tie member 1, the logged-in user, to article 1 and this text.
        assertNotNull(server.store.first("news_comments", o -> Store.i(o, "member_id") == 1
                && Store.s(o, "content").equals("我也想知道") && Store.i(o, "news_id") == 1));
    }

    @Test
    public void shareHandsTheLinkToTheShareSheet() {
        NewsDetailActivity detail = openArticle("北京市公务员考试公告");
        waitForText(detail, "公务员");
        tap(detail, "分享");
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text may carry a prefix; only its end, the share path with id=1, is checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(Url.SHARE_NEWS + "?id=1"));
    }

    @Test
    public void myCommentsListsTheUsersComments() {
        loginAs(2);
        // Member 2 is logged in, so the comment list is expected to show the comment 请问报名入口在哪里？,
        // also seen under article 1.
        NewsDetailActivity detail = openArticle("申论备考的五个要点");
        click(detail.findViewById(R.id.ll_rightimg));
        MyCommentListActivity mine = next(detail, MyCommentListActivity.class);
        waitForText(mine, "请问报名入口在哪里？");
        assertTrue(texts(root(mine)).containsAll(List.of("我的评论", "小红", "公务员")));
    }

    @Test
    public void commentingNeedsTextAndALogin() {
        NewsDetailActivity detail = openArticle("北京市公务员考试公告");
        // Logged out: an empty send gives a toast first, and with text the send opens
        // LoginActivity instead of posting.
        click(detail.findViewById(R.id.ll_bottom).findViewById(R.id.tv_content));
        tap(detail, "发送");
        assertEquals("请输入您的评论", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.et_content2)).setText("我也想知道");
        tap(detail, "发送");
        next(detail, LoginActivity.class);
        click(detail.findViewById(R.id.ll_rightimg));
        next(detail, LoginActivity.class);
        // Only the one seeded comment remains, so neither refused send reached the store.
        assertEquals(1, server.store.all("news_comments").size());
    }
}
