/*
 * Stand-in for UpdateAppUtils (packages update and model), which no registry serves here: update()
 * shows the given title and content in a dialog over the screen in front, and on "立即更新" hands
 * the apk URL to the platform's DownloadManager, whose notification opens the apk when done.
 */
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static UpdateAppUtils instance;
    private static Application application;
    // 当前在前台的页面，更新对话框显示在它上面
    private static Activity resumed;

    private String apkUrl;
    private String updateTitle;
    private String updateContent;
    private UpdateConfig updateConfig = new UpdateConfig();

    /** Call once from Application.onCreate: follows which screen is in front. */
    public static void init(Context context) {
        application = (Application) context.getApplicationContext();
        resumed = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static UpdateAppUtils getInstance() {
        if (instance == null) {
            instance = new UpdateAppUtils();
        }
        return instance;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    /** The dialog has one look: uiConfig is taken and not read. */
    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        return this;
    }

    /** Shows the update dialog over the screen in front; nothing is shown while no screen is. */
    public void update() {
        if (resumed == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(resumed)
                .setTitle(updateTitle)
                .setMessage(updateContent)
                .setNegativeButton("暂不更新", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (updateConfig.getNotifyImgRes() != 0) {
            builder.setIcon(updateConfig.getNotifyImgRes());
        }
        builder.show();
    }

    private void download() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl))
                .setTitle(updateTitle)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(application, Environment.DIRECTORY_DOWNLOADS,
                        "update_" + System.currentTimeMillis() + ".apk");
        ((DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
