/*
 * Sets up libraries once per process. A static block sets the default pull-to-refresh header and
 * footer, attachBaseContext enables MultiDex, and onCreate initialises networking, downloads, the
 * live and player SDKs, analytics and sharing keys, push, and update checks. The class also
 * exposes itself as a static singleton and holds a shared list of download tasks that outlives any
 * single activity.
 */
package com.obmerex;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.livecore.LiveSDK;
import com.obmerex.utils.ErrorHandlerInterceptor;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;

import update.UpdateAppUtils;

public class App extends Application {
    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {

                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

    }


    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static App getInstance() {
        return instance;
    }

    private static App instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load once
        // onCreate starts touching the SDKs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.init(this);
        FileDownloader.setup(this);

        LiveSDK.customEnvironmentPrefix = "YOUR_CUSTOM_DOMAIN";

        // OkGo.init must run first; the interceptor and the shared 10000 connect, read and write
        // timeouts then apply to every OkGo request.
        OkGo.getInstance().addInterceptor(ErrorHandlerInterceptor.getInstance(this));
        OkGo.getInstance().setConnectTimeout(10000).setReadTimeOut(10000).setWriteTimeOut(10000);
        initUMSDK();
        instance = this;
        new BJYPlayerSDK.Builder(this)
                .setDevelopMode(false)
                .setCustomDomain("YOUR_CUSTOM_DOMAIN")
                .setEncrypt(true)
                .build();
        JPushInterface.init(this);
        UpdateAppUtils.init(this);
    }

    private void initUMSDK() {
        //初始化参数依次为（this, AppKey, channel, 设备类型, Push推送秘钥）
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    /**
     * Shared by reference: setTasks replaces the list and getTasks hands back that same list, so
     * callers that mutate it change the app-wide state.
     */
    public List<BaseDownloadTask> tasks = new ArrayList<>();

    public void setTasks(List<BaseDownloadTask> tasks) {
        this.tasks = tasks;
    }

    public List<BaseDownloadTask> getTasks() {
        return this.tasks;
    }
}
