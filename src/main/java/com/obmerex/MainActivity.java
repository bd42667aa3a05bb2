/*
 * Hosts the five main tabs: a radio group of tab buttons drives a view pager whose five fragments
 * are built once in initData. Tab changes flow through onCheckedChanged into selectTab, which maps
 * the button's position to a pager page and records it under the index preference. The second tab
 * instead requires a stored userId; without one it snaps back to the recorded tab and opens login.
 * Start-up also handles one-time preference flags, clears a download folder once, and posts a
 * version check that may open the update dialog.
 */
package com.obmerex;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.obmerex.activity.BaseActivity;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.dialog.YsDialog;
import com.obmerex.fragment.CourseFragment;
import com.obmerex.fragment.HomeFragment;
import com.obmerex.fragment.MineFragment;
import com.obmerex.fragment.NotesHomeFragment;
import com.obmerex.fragment.TiKuFragment;
import com.obmerex.mode.CheckUpdateResponse;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.obmerex.widget.NoScrollViewPages;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import es.dmoral.prefs.Prefs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.UiConfig;
import model.UpdateConfig;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import update.UpdateAppUtils;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.vp)
    NoScrollViewPages vp;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tab_home)
    RadioButton tabHome;
    @BindView(R.id.tab_broadcast)
    RadioButton tabBroadcast;
    @BindView(R.id.tab_Recharge)
    RadioButton tabRecharge;
    @BindView(R.id.tab_circle)
    RadioButton tabCircle;
    @BindView(R.id.tab_My)
    RadioButton tabMy;
    @BindView(R.id.rgMainTab)
    RadioGroup rgMainTab;
    /**
     * Button ids in the same order as mFragments, so a position in this list is both a tab index
     * and a pager page.
     */
    private List<Integer> tabIds = new ArrayList<>();
    private String userId;
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initData() {
        initTransparentBar();
        EventBus.getDefault().register(this);
        // Starting tab index, defaulting to 2; a value outside 0 to 4 makes tabIds.get throw
        // below.
        int item = getIntent().getIntExtra("coupon_index", 2);
        tabIds.add(R.id.tab_home);
        tabIds.add(R.id.tab_broadcast);
        tabIds.add(R.id.tab_Recharge);
        tabIds.add(R.id.tab_circle);
        tabIds.add(R.id.tab_My);
        // Resets the loginOut flag to false each time this screen initialises.
        Prefs.with(this).writeBoolean("loginOut", false);
        appVersionName = Util.getAppVersionName(this);

        mFragments.add(new HomeFragment());
        mFragments.add(new TiKuFragment());
        mFragments.add(new CourseFragment());
        mFragments.add(new NotesHomeFragment());
        mFragments.add(new MineFragment());
        vp.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragments));
        // With five pages, a limit of five keeps every fragment alive once created instead of
        // recreating distant ones.
        vp.setOffscreenPageLimit(5);
        rgMainTab.check(tabIds.get(item));
        // Called directly as well, so the start page is chosen even if the check above does not
        // reach onCheckedChanged.
        selectTab(item);
        // ifFirst defaults to true, so the dialog appears only until the flag has been written
        // false after the first showing.
        boolean ifFirst = Prefs.with(this).readBoolean("ifFirst", true);
        if (ifFirst) {
            new YsDialog(this).show();
            Prefs.with(this).writeBoolean("ifFirst", false);
        }
        // One-time clean-up: deletes the bcvideodownload folder on external storage, then sets
        // isClear so later starts skip it.
        boolean isClear = Prefs.with(this).readBoolean("isClear", false);
        if (!isClear) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/bcvideodownload");
            Util.deleteAllFiles(file);
            Prefs.with(this).writeBoolean("isClear", true);
        }

        checkUpdateVersion();

    }

   
    /**
     * Serves the shared fragment list by position; getItem returns the pre-built instances rather
     * than creating new ones.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Subscribe
    public void finishMainActivity(String event) {
        if ("finishMainActivity".equals(event)) {
            finish();
        }
    }

    /**
     * Maps a position to a page; positions other than 0 to 4, such as the -1 from an unknown id,
     * do nothing.
     */
    private void selectTab(int i) {
        switch (i) {
            case 0:
                Prefs.with(this).writeInt("index", 0);
                vp.setCurrentItem(0);
                break;
            case 1:
                // Position 1 never writes index, so index keeps the last other tab. Example: on
                // tab 3 with no userId, tapping tab 1 re-checks tab 3 and opens LoginActivity;
                // with a userId the pager shows page 1 while index stays 3.
                userId = Prefs.with(this).read("userId");
                int index = Prefs.with(this).readInt("index", 0);
                if (TextUtils.isEmpty(userId)) {
                    // Re-checking fires onCheckedChanged again for that tab, which selects its
                    // page through the normal path.
                    rgMainTab.check(tabIds.get(index));
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    vp.setCurrentItem(1);
                }
                break;
            case 2:
                Prefs.with(this).writeInt("index", 2);
                vp.setCurrentItem(2);
                break;
            case 3:
                Prefs.with(this).writeInt("index", 3);
                vp.setCurrentItem(3);
                break;
            case 4:
                Prefs.with(this).writeInt("index", 4);
                vp.setCurrentItem(4);
                break;
        }
    }

    @Override
    protected void setListener() {
        rgMainTab.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // indexOf turns the checked id into a position, or -1 if the id is not one of the tab
        // buttons.
        selectTab(tabIds.indexOf(checkedId));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts type, use_type and hd, all set to 1; the response is first read as raw JSON for
     * status, then mapped with Gson for the update fields.
     */
    private void checkUpdateVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("use_type", "1");
        map.put("hd", "1");
        OkGo.post(Url.CHECK_VERSION)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws JSONException when status is missing or not numeric;
                            // that is caught below and no dialog opens.
                            int status = jsonObject.getInt("status");
                            if (status == 1) {
                                CheckUpdateResponse checkUpdateResponse = new Gson().fromJson(s, CheckUpdateResponse.class);
                                if (checkUpdateResponse.status != 1) {
                                    return;
                                }
                                if (checkUpdateResponse.data == null) {
                                    return;
                                }
                                String latest_version = checkUpdateResponse.data.latest_version;
                                // The dialog opens only when the server version is strictly newer,
                                // such as 1.10 against 1.9; equal or older versions return here.
                                if (latest_version == null || compareVersion(latest_version, appVersionName) <= 0) {
                                    return;
                                }
                                UpdateConfig updateConfig = new UpdateConfig();
                                updateConfig.setNotifyImgRes(R.mipmap.ic_logo);
                                UiConfig uiConfig = new UiConfig();
                                uiConfig.setUiType("PLENTIFUL");
                                UpdateAppUtils
                                        .getInstance()
                                        .apkUrl(checkUpdateResponse.data.url)
                                        .updateConfig(updateConfig)
                                        .uiConfig(uiConfig)
                                        .updateTitle(checkUpdateResponse.data.title)
                                        .updateContent(checkUpdateResponse.data.content)
                                        .update();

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
     * Compares dot-separated versions part by part, padding the shorter one with 0, and returns
     * negative, zero or positive like compareTo. Parts are parsed as numbers, so 1.10 beats 1.9
     * and 1.2 equals 1.2.0; if either part is not a number, as with 2a against 2, the two strings
     * are compared lexically and 2a is greater.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].trim() : "0";
            String y = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private String appVersionName;

    @Override
    protected int setContent() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData so the bus holds no reference to this activity
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

}
