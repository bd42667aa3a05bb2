/*
 * Static helpers used across the app: one shared toast, file handling in the video download folder
 * on external storage, a private preferences file of course covers keyed by title, title-based
 * de-duplication of course lists, and formatting of sizes, durations and dates. The toast field,
 * the download folder and the course_photo preferences are state shared by every caller. The
 * formatting helpers build a new formatter on each call.
 */
package com.obmerex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.mode.DownLoadCourseBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 通用工具方法
 */
public class Util {
    /**
     * The last toast shown, kept so that a new message replaces the one still on screen instead of
     * queueing behind it.
     */
    private static Toast toast;

    /** 下载视频的保存目录 */
    private static File downloadDir() {
        // Resolved from the external storage root on each call, so fileIsExists and
        // readListFromSdCard always look in the same folder.
        return new File(Environment.getExternalStorageDirectory(), "bcvideodownload");
    }

    public static void showToast(Context context, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps this static toast from holding on to an activity.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancleToast(Context context) {
        if (toast != null) {
            toast.cancel();
            // Clearing the field makes the next showToast start without a toast to cancel.
            toast = null;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string when the package manager cannot find this package name.
            return "";
        }
    }

    /** 删除目录下的所有文件（目录本身保留） */
    public static void deleteAllFiles(File root) {
        // listFiles gives null for a missing path or a non-directory, which ends the call with
        // nothing deleted.
        File[] files = root.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Subfolders are emptied first because File.delete fails on a non-empty directory;
                // each emptied subfolder is then deleted, while root itself stays.
                deleteAllFiles(f);
            }
            f.delete();
        }
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Only a regular file is deleted; a directory or a missing path returns false and is left
        // alone.
        return file.isFile() && file.delete();
    }

    public static boolean isExist(File file) {
        return file != null && file.exists();
    }

    /** 下载目录里是否已有这个名字的文件 */
    public static boolean fileIsExists(String name) {
        return new File(downloadDir(), name).exists();
    }

    /** 目录下所有文件的名字，目录不存在时为 null */
    public static List<String> getFilesAllName(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (File f : files) {
            // Only plain files at the top level are named, not subfolders or their contents; an
            // existing empty folder gives an empty list.
            if (f.isFile()) {
                names.add(f.getName());
            }
        }
        return names;
    }

    /** 读取下载目录里序列化保存的列表，没有时为空列表 */
    @SuppressWarnings("unchecked")
    public static List<DownLoadCourseBean> readListFromSdCard(String fileName) {
        File file = new File(downloadDir(), fileName);
        if (!file.exists()) {
            // A missing file gives a new empty list rather than null, so callers can add to it
            // directly.
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The cast checks only that the stored object is a List; its elements are not checked
            // here. Any read failure also yields an empty list.
            return (List<DownLoadCourseBean>) in.readObject();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private static SharedPreferences courseSp(Context context) {
        // One private preferences file shared by saveSp and getUrl; getUrl returns an empty string
        // for a key never saved.
        return context.getSharedPreferences("course_photo", Context.MODE_PRIVATE);
    }

    /** 保存课程封面，键为课程标题 */
    public static void saveSp(Context context, String key, String value) {
        courseSp(context).edit().putString(key, value).apply();
    }

    public static String getUrl(Context context, String key) {
        return courseSp(context).getString(key, "");
    }

    public static void removeDuplicate(List<CourseDetailResponse.DataBean.ChaptersBean.SectionsBean> list) {
        Set<String> titles = new HashSet<>();
        for (Iterator<CourseDetailResponse.DataBean.ChaptersBean.SectionsBean> it = list.iterator(); it.hasNext(); ) {
            // Set.add returns false for a title already seen, so the first section with each title
            // stays and later ones are removed in place, in their original order; titles A, B, A
            // leave A, B. A null title counts as one title.
            if (!titles.add(it.next().title)) {
                it.remove();
            }
        }
    }

    public static void removeDuplicate1(List<DownLoadCourseBean> list) {
        Set<String> titles = new HashSet<>();
        for (Iterator<DownLoadCourseBean> it = list.iterator(); it.hasNext(); ) {
            // Same rule as removeDuplicate: the first download entry for each title survives.
            if (!titles.add(it.next().title)) {
                it.remove();
            }
        }
    }

    public static void removeDuplicate2(List<CourseDetailResponse.DataBean.ChaptersBean> list) {
        Set<String> titles = new HashSet<>();
        for (Iterator<CourseDetailResponse.DataBean.ChaptersBean> it = list.iterator(); it.hasNext(); ) {
            // Same rule for chapters: the first chapter with each title survives.
            if (!titles.add(it.next().title)) {
                it.remove();
            }
        }
    }

    /** 字节数转为 KB 或 MB */
    public static String bytes2kb(long bytes) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Example: 1536 bytes gives 1.50KB and 3145728 gives 3.00MB; values under 1024 still print
        // in KB, so 512 gives 0.50KB.
        if (bytes >= 1024 * 1024) {
            return format.format(bytes / 1024f / 1024f) + "MB";
        }
        return format.format(bytes / 1024f) + "KB";
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showSoftInput(EditText editText) {
        // The field is made focusable first so requestFocus can take effect; SHOW_IMPLICIT is a
        // request the system may decline.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token still identifies the activity's
        // window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** 秒数转为 时:分:秒 */
    public static String getTime(int seconds) {
        // Hours do not wrap at 24: 3725 seconds gives 01:02:05 and 90000 gives 25:00:00.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String getDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /**
     * 距 time（yyyy-MM-dd HH:mm:ss）还有多久，按倒计时拆开：
     * type 1 天，2 时，3 分，4 秒；已过去时为负数
     */
    public static long getTimeDiffent(String time, int type) {
        long diff;
        try {
            // The string is read in the device's default time zone and compared with the current
            // clock.
            diff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            // An unparseable string gives 0 for every type, the same as no time left.
            return 0;
        }
        // Division truncates toward zero, so for a past time each part is zero or negative.
        // Example: 93784 seconds ahead gives 1 day, 2 hours, 3 minutes, 4 seconds.
        long seconds = diff / 1000;
        switch (type) {
            case 1:
                return seconds / 86400;
            case 2:
                return seconds % 86400 / 3600;
            case 3:
                return seconds % 3600 / 60;
            default:
                // Any type other than 1, 2 or 3 gets the seconds part.
                return seconds % 60;
        }
    }

    public static String getIimes(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** 保留两位小数 */
    public static String numberFormat(float number) {
        // Always two decimals in the default locale's format, so 3 gives 3.00 and 0.5 gives 0.50.
        return new DecimalFormat("0.00").format(number);
    }

    public static String listToString(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        // An empty list gives an empty string; the separator goes only between items, and a null
        // item prints as "null".
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static boolean isMobile(String phone) {
        // The whole string must be eleven digits, starting with 1 and then a digit from 3 to 9;
        // spaces or a country prefix fail.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean isPad(Context context) {
        // The mask picks the size class out of screenLayout; large and extra-large screens count
        // as tablets.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** 进度条的进度色、底色和圆角 */
    public static void setPbColor(Context context, ProgressBar pb, int progressColor, int bgColor, int radiusDp) {
        float radius = dp2px(context, radiusDp);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(context.getResources().getColor(bgColor));
        bg.setCornerRadius(radius);
        GradientDrawable progress = new GradientDrawable();
        progress.setColor(context.getResources().getColor(progressColor));
        progress.setCornerRadius(radius);
        // The ClipDrawable shows the left part of the progress shape in proportion to the bar's
        // level, so the rounded bar grows from the start edge.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{bg, new ClipDrawable(progress, Gravity.START, ClipDrawable.HORIZONTAL)});
        // These ids let ProgressBar find the background layer and the layer whose clip level it
        // sets.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        pb.setProgressDrawable(layers);
    }
}
