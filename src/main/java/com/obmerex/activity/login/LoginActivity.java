/*
 * A login screen where the button click reads and trims both inputs and stops at the first empty
 * one with a toast, before login runs. login posts the account, password and device id with a
 * signature. It always toasts the server message. Only on status 1 does it store the user id and
 * token, optionally post the refresh event, and close the screen.
 */
package com.obmerex.activity.login;

import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.mode.UserResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import es.dmoral.prefs.Prefs;
import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Logs in with account and password. On success the user id and token are kept in Prefs and the
 * screen closes; opened with "isRefresh" it also tells the course detail screens to reload.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_passwd)
    EditText etPasswd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Filled from the inputs on each click and read by login, so login must run after the click
     * handler sets them.
     */
    private String account;
    private String passwd;

    @Override
    protected int setContent() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        tvTitle.setText("登录");
    }

    @Override
    protected void setListener() {
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                account = etAccount.getText().toString().trim();
                // Both values are trimmed, so input made only of spaces counts as empty.
                passwd = etPasswd.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    showToast("请输入账号");
                    return;
                }
                // The password is checked only after a non-empty account, so only the first
                // missing field is reported.
                if (TextUtils.isEmpty(passwd)) {
                    showToast("请输入密码");
                    return;
                }
                loadingDialog.setMessage("登录中");
                login();
            }
        });
    }

    // 登录
    private void login() {
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("passwd", passwd);
        // The ANDROID_ID value identifies the device to the server.
        map.put("device", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        // The sign is computed over account, passwd and device, so any new parameter must be put
        // before it.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.LOGIN).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                UserResponse userResponse = new Gson().fromJson(s, UserResponse.class);
                // The message is shown for every status, including failures.
                showToast(userResponse.msg);
                if (userResponse.status == 1) {
                    // 各页面以 userId 是否为空判断登录
                    Prefs.with(LoginActivity.this).write("userId", String.valueOf(userResponse.data.user_id));
                    Prefs.with(LoginActivity.this).write("token", userResponse.data.token);
                    // Without the extra, the default false skips the event, so only callers that
                    // asked for it get a reload.
                    if (getIntent().getBooleanExtra("isRefresh", false)) {
                        EventBus.getDefault().post("refreshCourseDetail");
                    }
                    // The screen closes only on success; a failed login leaves the inputs for
                    // another try.
                    finish();
                }
            }
        });
    }
}
