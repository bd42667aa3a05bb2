/*
 * Checks login, the first-run privacy notice and the update prompt, on top of StartHarness rather
 * than the shop's harness. A successful login leaves userId and the user's token in Prefs, while a
 * refused one leaves userId empty. The privacy notice appears on a first launch and not again
 * after 同意. The update dialog appears only once the served latest_version is raised to 1.1.
 */
package com.obmerex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.obmerex.MainActivity;
import com.obmerex.R;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.activity.login.YsZhengCeActivity;
import com.obmerex.dialog.YsDialog;

import es.dmoral.prefs.Prefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.Store;

/** Logging in, the first-run privacy notice and the version check. */
public class LoginTest extends StartHarness {

    /**
     * Fills both fields and taps login without waiting. Each caller waits for, or asserts, the
     * outcome itself.
     */
    private static void logIn(LoginActivity login, String account, String passwd) {
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_passwd)).setText(passwd);
        login.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void questionTabLogsInWithTheStoredAccount() {
        MainActivity main = launch(MainActivity.class);
        // The question tab needs a login, so tapping it opens the login screen.
        main.findViewById(R.id.tab_broadcast).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        logIn(login, "13800000001", "123456");
        waitFor("login to close", login::isFinishing);
        Prefs prefs = Prefs.with(login);
        assertEquals("1", prefs.read("userId"));
        // The stored token must equal the one the store holds for user 1.
        assertEquals(Store.s(server.store.user(1), "token"), prefs.read("token"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        LoginActivity login = launch(LoginActivity.class);
        logIn(login, "", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800000001", "");
        // Empty-field refusals are asserted right after the tap. The wrong-password refusal is
        // waited for.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800000001", "654321");
        waitFor("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // Reading userId after a refused login gives an empty string.
        assertEquals("", Prefs.with(login).read("userId"));
    }

    @Test
    public void firstStartShowsThePrivacyNoticeOnce() {
        MainActivity main = launch(MainActivity.class);
        YsDialog notice = shown(YsDialog.class);
        tap(notice.getWindow().getDecorView(), "《隐私政策》");
        // The policy link opens its own screen while the notice stays open behind it.
        YsZhengCeActivity policy = next(main, YsZhengCeActivity.class);
        assertEquals("隐私政策", ((TextView) policy.findViewById(R.id.tv_title)).getText().toString());
        ShadowWebView page = shadowOf((WebView) policy.findViewById(R.id.wb));
        waitFor("the policy text", () -> page.getLastLoadDataWithBaseURL() != null);
        // The WebView is loaded with the store's privacy content as data, not from a URL.
        assertEquals(Store.s(server.store.first("privacy", o -> true), "content"), page.getLastLoadDataWithBaseURL().data);
        tap(notice.getWindow().getDecorView(), "同意");
        assertFalse(notice.isShowing());
        launch(MainActivity.class);
        // A second launch after 同意 shows no notice.
        assertNull(shown(YsDialog.class));
    }

    @Test
    public void onlyANewerServedVersionAsksToUpdate() {
        // Writing ifFirst as false before launching means the only dialog looked for is the update
        // one.
        Prefs.with(RuntimeEnvironment.getApplication()).writeBoolean("ifFirst", false);
        launch(MainActivity.class);
        settled();
        // With the version as first served, no update dialog appears.
        assertNull(shown(AlertDialog.class));
        server.store.first("version", o -> true).addProperty("latest_version", "1.1");
        launch(MainActivity.class);
        settled();
        // Raising latest_version to 1.1 makes the next launch show the update dialog with its
        // note.
        AlertDialog update = shown(AlertDialog.class);
        assertTrue(texts(update.getWindow().getDecorView()).contains("发现新版本"));
        assertTrue(texts(update.getWindow().getDecorView()).contains("修复已知问题"));
    }
}
