/*
 * Portrait-only base screen for the app's activities. onCreate registers the activity with
 * ActivityManager, creates the shared loading dialog and inflates the layout id from setContent.
 * It then binds views, styles the status bar, and calls initData and setListener in that order.
 * Subclasses supply those three hooks and reuse showToast and getUserId_2, and onDestroy removes
 * the registration again.
 */
package com.obmerex.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.dialog.LoadingDialog;
import com.obmerex.utils.ActivityManager;
import com.obmerex.utils.Util;
import com.gyf.barlibrary.ImmersionBar;

import es.dmoral.prefs.Prefs;

public abstract class BaseActivity extends AppCompatActivity {

    protected View view;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    protected LoadingDialog loadingDialog;
    protected Context context;
    protected String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityManager.getInstance().pushActivity(this);
        loadingDialog = new LoadingDialog(this);
        context = this;
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views inside it and would find nothing earlier.
        setContentView(setContent());
        ButterKnife.bind(this);
        this.initImmersionBar();

        if (llBack != null) {
            llBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
        // Runs only after binding, so both hooks can use bound views and the loading dialog.
        initData();
        setListener();
    }


    protected abstract int setContent();

    protected abstract void initData();

    protected abstract void setListener();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    public void initTransparentBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * Posts to the UI thread, so code on other threads, such as network callbacks, may call it
     * directly.
     */
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Util.showToast(context, msg);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancels any pending toast once the screen leaves the foreground.
                Util.cancleToast(context);
            }
        });
    }

    /**
     * Reads the stored userId from preferences on every call and caches it in the userId field, so
     * that field is current only after this method has run.
     */
    public String getUserId_2() {
        userId = Prefs.with(this).read("userId");
        return userId;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Pairs with the pushActivity call in onCreate.
        ActivityManager.getInstance().popActivity(this);
    }
}
