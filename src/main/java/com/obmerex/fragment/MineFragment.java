/*
 * Shows the current user's header and a menu of account entries. onResume reads the stored user id
 * each time: with none it shows the login prompt, otherwise it posts a signed request and fills in
 * the nickname, points and avatar from the reply. While logged out, every click goes to login.
 * Logged in, the nickname opens a rename dialog whose result comes back through onChangeNickName,
 * logout clears the stored session, and the other entries open their screens. Each request adds
 * its sign field last, computed over the fields already in the map.
 */
package com.obmerex.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.course.bookshop.MyOrderActivity;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.activity.mine.ChooseAddresActivity;
import com.obmerex.activity.mine.MyCouponActivity;
import com.obmerex.activity.mine.MyCourseActivity;
import com.obmerex.activity.mine.MyDownLoadActivity;
import com.obmerex.activity.mine.MyKbActivity;
import com.obmerex.activity.mine.MyNotesActivity;
import com.obmerex.activity.mine.MyYuYueActivity;
import com.obmerex.activity.mine.pointshop.MyPointsActivity;
import com.obmerex.dialog.ExchangeNichNameDialog;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.MineResponse;
import com.obmerex.utils.DialogCallback;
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

/**
 * 我的：头部是当前用户，下面每一项都先要登录。
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, ExchangeNichNameDialog.OnChangeNickNameListener {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.ll_entries)
    LinearLayout llEntries;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void addListeners() {
        tvNickname.setOnClickListener(this);
        // Only tv_nickname and the direct children of ll_entries get this listener; a view nested
        // deeper with an entry id would never reach onClick.
        for (int i = 0; i < llEntries.getChildCount(); i++) {
            llEntries.getChildAt(i).setOnClickListener(this);
        }
    }

    /**
     * Runs whenever the main screen comes back, so a login or logout elsewhere shows here.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    /**
     * Logged out, the header offers login; logged in, it shows the user from the server.
     */
    private void showUser() {
        // An empty stored id means logged out. All three header views are reset, so a logout
        // leaves no old name, points or avatar behind.
        if (TextUtils.isEmpty(getUserId())) {
            tvNickname.setText("登录/注册");
            tvPoint.setText("");
            ivAvatar.setImageResource(R.mipmap.ic_default_header);
        } else {
            // The header keeps what it showed before until the reply arrives.
            getMine();
        }
    }

    @Override
    public void onClick(View v) {
        // The login check runs before the switch on ids, so while logged out every view, rename
        // and logout included, opens the login screen.
        if (TextUtils.isEmpty(getUserId())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_nickname:
                ExchangeNichNameDialog dialog = new ExchangeNichNameDialog(getActivity());
                dialog.setListener(this);
                dialog.show();
                // These cases return instead of breaking, because they start no screen here.
                return;
            case R.id.tv_logout:
                // The dialog is shown here and dismissed in the success handler of logout.
                loadingDialog.show();
                logout();
                return;
            case R.id.tv_my_course:
                intent = new Intent(getActivity(), MyCourseActivity.class);
                break;
            case R.id.tv_course_order:
                // Two classes share the name MyOrderActivity: the fully named one from the mine
                // package opens course orders, and the imported bookshop one below opens book
                // orders.
                intent = new Intent(getActivity(), com.obmerex.activity.mine.MyOrderActivity.class);
                break;
            case R.id.tv_book_order:
                intent = new Intent(getActivity(), MyOrderActivity.class);
                break;
            case R.id.tv_my_kb:
                intent = new Intent(getActivity(), MyKbActivity.class);
                break;
            case R.id.tv_my_yuyue:
                intent = new Intent(getActivity(), MyYuYueActivity.class);
                break;
            case R.id.tv_my_point:
                intent = new Intent(getActivity(), MyPointsActivity.class);
                break;
            case R.id.tv_my_coupon:
                intent = new Intent(getActivity(), MyCouponActivity.class);
                break;
            case R.id.tv_my_notes:
                intent = new Intent(getActivity(), MyNotesActivity.class);
                break;
            case R.id.tv_my_download:
                intent = new Intent(getActivity(), MyDownLoadActivity.class);
                break;
            case R.id.tv_address:
                // 地址管理：只看和编辑，不选地址
                intent = new Intent(getActivity(), ChooseAddresActivity.class);
                intent.putExtra("isClick", false);
                break;
            // Any other id is ignored.
            default:
                return;
        }
        startActivity(intent);
    }

    public void getMine() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        // The sign is computed from the map as it stands at this point, so every field must go in
        // before it.
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.<String>post(Url.MINE_HOME).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                MineResponse mineResponse = new Gson().fromJson(s, MineResponse.class);
                // A reply that arrives after the fragment has left its activity is dropped, since
                // Glide is given the activity. Any status other than 1 leaves the header as it
                // was.
                if (mineResponse.status == 1 && getActivity() != null) {
                    tvNickname.setText(mineResponse.data.nickname);
                    tvPoint.setText("积分：" + mineResponse.data.point);
                    Glide.with(getActivity()).load(mineResponse.data.avatar).apply(new RequestOptions().placeholder(R.mipmap.ic_default_header).error(R.mipmap.ic_default_header)).into(ivAvatar);
                }
            }
        });
    }

    @Override
    public void onChangeNickName(final String nickname) {
        loadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("nickname", nickname);
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.<String>post(Url.MY_NICKNAME).params(map).execute(new DialogCallback(getActivity(), loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                BaseMode mode = new Gson().fromJson(s, BaseMode.class);
                // The server's message shows on success and failure alike; only status 1 changes
                // the header.
                showToast(mode.msg);
                if (mode.status == 1) {
                    tvNickname.setText(nickname);
                }
            }
        });
    }

    public void logout() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.<String>post(Url.LOGOUT).params(map).execute(new DialogCallback(getActivity(), loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                BaseMode mode = new Gson().fromJson(s, BaseMode.class);
                // With a status other than 1, the session stays as it was and no message appears;
                // the loading dialog is already closed.
                if (mode.status == 1) {
                    // The session is cleared by writing empty strings, which getUserId then
                    // returns, so the rest of the fragment reads the user as logged out.
                    Prefs.with(getActivity()).write("userId", "");
                    Prefs.with(getActivity()).write("token", "");
                    Prefs.with(getActivity()).writeBoolean("loginOut", true);
                    showToast(mode.msg);
                    // Re-running showUser now takes the logged-out branch and resets the header at
                    // once.
                    showUser();
                }
            }
        });
    }
}
