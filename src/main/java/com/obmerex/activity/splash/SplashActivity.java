/*
 * Shows a portrait-only splash with a transparent status bar and asks for external storage read
 * and write permission. Once permission is granted it waits 200 ms, starts the X5 web engine
 * setup, opens MainActivity and finishes itself. If permission is denied nothing further happens,
 * so the splash stays on screen.
 */
package com.obmerex.activity.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.obmerex.MainActivity;
import com.obmerex.R;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.smtt.sdk.QbSdk;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);
        initTransparentBar();
        initData();
    }

    protected void initData() {

        PermissionsUtil.requestPermission(SplashActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                // The Handler is created on the main thread, so the delayed run also happens
                // there. Calling finish removes the splash from the back stack, so Back from
                // MainActivity does not return to it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initX5();
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                }, 200);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
            }
        }, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    /**
     * Light status bar text over a transparent bar; fitsSystemWindows false lets the layout draw
     * under the status bar.
     */
    public void initTransparentBar() {
        //透明状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .init();
    }

    private void initX5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Setup is started with the application context, so it does not hold on to the splash that
        // finishes right after. Both callbacks are empty, so nothing waits for completion.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }
}
