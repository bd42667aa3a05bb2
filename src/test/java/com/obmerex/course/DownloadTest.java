/*
 * Downloads a recorded lesson of the free course through FileDownloader and follows it into the
 * downloads screens. The file's bytes must match the server's lesson file, and a second download
 * of it is refused. It plays from its local path, and deleting needs a selection before the file
 * is removed.
 */
package com.obmerex.course;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.database.NoDatabaseImpl;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.obmerex.App;
import com.obmerex.R;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.mine.DownZhangJieActivity;
import com.obmerex.activity.mine.MyDownLoadActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Downloading a course's recorded lessons and managing the downloads. */
public class DownloadTest extends CourseHarness {

    /**
     * The platform starts FileDownloader's service when the app binds it; Robolectric does not, so
     * it is started here in-process. Its task records go to no database: Robolectric's SQLite has
     * no native build for every platform these tests run on.
     */
    @Before
    public void startDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloader.setupOnApplicationOnCreate(app).database(new NoDatabaseImpl.Maker()).commit();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        // Registers the service's binder under the bind intent's component, so the app's bind
        // request for that service is answered in-process.
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
    }

    @Test
    public void aLessonDownloadedIsListedPlayedAndDeleted() throws Exception {
        loginAs(1);
        CourseDetailActivity detail = courseDetail("常识判断公开课", "立即学习");
        tap(detail, "课程目录");
        settle(detail);
        tap(detail, "下载");
        View dialog = shownDialog().getWindow().getDecorView();
        tap(dialog, "1.1 法律常识");
        // The file name joins the course, chapter and lesson titles with hyphens under
        // bcvideodownload.
        File file = new File(Environment.getExternalStorageDirectory(), "bcvideodownload/常识判断公开课-第一章 常识判断-1.1 法律常识");
        // -3 is FileDownloader's completed status; the task list is read from App.
        waitFor("the download", () -> App.getInstance().getTasks().get(0).getStatus() == -3);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/lesson.mp4")), Files.readAllBytes(file.toPath()));
        // The dialog is closed before the second attempt, so the next tap opens a fresh one.
        shownDialog().findViewById(R.id.iv_finish).performClick();
        tap(detail, "下载");
        dialog = shownDialog().getWindow().getDecorView();
        tap(dialog, "1.1 法律常识");
        // The same lesson is refused the second time while the file from the first download is
        // still on disk.
        assertEquals("此视频在本地已经存在,无需下载", ShadowToast.getTextOfLatestToast());

        tap(dialog, "查看下载");
        MyDownLoadActivity downloads = next(detail, MyDownLoadActivity.class);
        waitForText(downloads, "常识判断公开课");
        tap(downloads, "常识判断公开课");
        DownZhangJieActivity lessons = next(downloads, DownZhangJieActivity.class);
        tap(lessons, "1.1 法律常识");
        // The downloaded lesson plays from its absolute local path, not from the server url.
        assertEquals(file.getAbsolutePath(), ((cn.jzvd.JzvdStd) lessons.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl().toString());

        tap(downloads, "编辑");
        tap(downloads, "删除");
        // Deleting with nothing selected only toasts.
        assertEquals("请选择需要删除的视频", ShadowToast.getTextOfLatestToast());
        tap(downloads, "全选");
        tap(downloads, "删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Select all and then delete removes the lesson file from storage.
        assertFalse(file.exists());
    }
}
