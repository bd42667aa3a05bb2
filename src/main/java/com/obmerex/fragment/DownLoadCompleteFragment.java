/*
 * Builds a course, chapter and section tree from the video files found in the bcvideodownload
 * folder on external storage, and lists it by course in a RecyclerView, with LoadDataLayout
 * showing either the list or an empty state. getList splits each file name on "-" into course,
 * chapter and section titles and rebuilds downloadsCourse, the one list that init, setRefresh and
 * delete all work on. In delete mode the adapter reports the chosen course rows through
 * deleteVideo and noDeleteVideo into positions. delete then removes every file under those courses
 * and rescans the folder. isShowDelete, setChecked and delete are public and act on that shared
 * selection.
 */
package com.obmerex.fragment;

import android.os.Environment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.mine.MyDownLoadActivity;
import com.obmerex.adapter.DownLoadCompleteAdapter;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.mode.DownLoadCourseBean;
import com.obmerex.utils.Util;
import com.bunny.android.library.LoadDataLayout;

import java.util.ArrayList;
import java.util.List;

public class DownLoadCompleteFragment extends BaseFragment implements DownLoadCompleteAdapter.DeleteListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private DownLoadCompleteAdapter downLoadCompleteAdapter;
    /**
     * Names as DownLoadDialog writes them, "A-B-C": the course is A, the chapter is B, the section
     * is C, and the video link is the file's own path.
     */
    private List<String> filesAllName;
    /**
     * Rows of downloadsCourse, the course list. deleteVideo replaces this with the adapter's own list, so after
     * that both sides hold one object.
     */
    private List<Integer> positions = new ArrayList<>();
    /**
     * Cleared and refilled by every getList call and returned as is, so the adapter is handed this
     * same object each time.
     */
    private List<DownLoadCourseBean> downloadsCourse = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_down_loaded;
    }

    @Override
    protected void init() {
        // Read before getList, which builds its tree from this field; a null scan result makes
        // getList return null.
        filesAllName = Util.getFilesAllName(Environment.getExternalStorageDirectory().getAbsolutePath() + "/bcvideodownload");

        List<DownLoadCourseBean> list = getList();
        downLoadCompleteAdapter = new DownLoadCompleteAdapter(getActivity(), list);
        downLoadCompleteAdapter.setListener(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(downLoadCompleteAdapter);

        // When the scan gave null, the list is null and the layout keeps whatever state it starts
        // in.
        if (list != null) {
            if (list.size() > 0) {
                ldl.showSuccess();
            } else {
                ldl.showEmpty();
            }
        }
    }

    @Override
    protected void addListeners() {

    }

    public void isShowDelete(boolean isDelete) {
        downLoadCompleteAdapter.setDetele(isDelete, positions);
    }

    /**
     * Empties the selection first, so a select-all or clear-all starts from no chosen rows before
     * the adapter gets the emptied list.
     */
    public void setChecked(boolean isCheck) {
        positions.clear();
        downLoadCompleteAdapter.isCheck(isCheck, positions);
    }

    @Override
    public void deleteVideo(List<Integer> positions) {
        this.positions = positions;
        // The check box is ticked only when every course row is selected. The host must be a
        // MyDownLoadActivity or this cast throws.
        if (positions.size() == downloadsCourse.size()) {
            ((MyDownLoadActivity) getActivity()).setCb(true);
        } else {
            ((MyDownLoadActivity) getActivity()).setCb(false);
        }
    }

    @Override
    public void noDeleteVideo(int position) {
        // List.remove(int) removes by index, so position is taken as an index into positions, not
        // as a row value to look up; an index at or past the list size throws
        // IndexOutOfBoundsException.
        positions.remove(position);
    }

    public void delete() {
        // With nothing selected, a toast asks the user to choose videos to delete and no file is
        // touched.
        if (positions.size() <= 0) {
            showToast("请选择需要删除的视频");
            return;
        }
        // positions are rows of the course list: every cached video of those courses is deleted
        for (int i = 0; i < positions.size(); i++) {
            // This loop must run before setRefresh, because getList clears and rebuilds
            // downloadsCourse and the row numbers in positions would then point into the new list.
            for (CourseDetailResponse.DataBean.ChaptersBean chapter : downloadsCourse.get(positions.get(i)).lubo) {
                for (CourseDetailResponse.DataBean.ChaptersBean.SectionsBean section : chapter.sections) {
                    Util.deleteFile(section.video_link);
                }
            }
        }
        // Rescans the folder so that the deleted files drop out of the list, and the empty state
        // shows once none are left; the success toast follows.
        setRefresh();
        showToast("删除成功");
        // Cleared last so the next delete starts with no selection.
        positions.clear();
    }

    /**
     * Rescans the folder and gives the adapter a freshly built tree; the empty state is chosen
     * from the file count, which is zero exactly when getList builds no course.
     */
    public void setRefresh() {
        filesAllName = Util.getFilesAllName(Environment.getExternalStorageDirectory().getAbsolutePath() + "/bcvideodownload");
        downLoadCompleteAdapter.setData(getList());

        if (filesAllName != null) {
            if (filesAllName.size() > 0) {
                ldl.showSuccess();
            } else {
                ldl.showEmpty();
            }
        }
    }

    /**
     * Returns null only when the scan returned null; otherwise it returns downloadsCourse itself
     * after clearing it, so a list handed out earlier is emptied and refilled by the next call.
     */
    public List<DownLoadCourseBean> getList() {
        if (filesAllName == null) {
            return null;
        }

        downloadsCourse.clear();
        String file;
        for (int i = 0; i < filesAllName.size(); i++) {
            file = filesAllName.get(i);
            // Each name must split on "-" into at least three parts, or index 1 or 2 throws
            // ArrayIndexOutOfBoundsException; "A-B-C-D" gives course A, chapter B and section C,
            // and the rest is ignored.
            String courseTitle = file.split("-")[0];
            String caterTitle = file.split("-")[1];
            String sectionTitle = file.split("-")[2];
            if (downloadsCourse.size() > 0) {
                for (int j = 0; j < downloadsCourse.size(); j++) {
                    DownLoadCourseBean downloadCourse;
                    // A matching course title reuses that course; otherwise a new course is
                    // appended, with its photo looked up from the course title as in the first
                    // branch.
                    if (courseTitle.equals(downloadsCourse.get(j).title)) {
                        downloadCourse = downloadsCourse.get(j);
                    } else {
                        downloadCourse = new DownLoadCourseBean();
                        downloadCourse.title = courseTitle;
                        downloadCourse.photo = Util.getUrl(getActivity(), courseTitle);
                        downloadCourse.lubo = new ArrayList<>();
                        downloadsCourse.add(downloadCourse);
                        Util.removeDuplicate1(downloadsCourse);
                    }

                    // A course that already has chapters files the section under the chapter whose
                    // title matches, or under a new chapter appended to lubo.
                    if (downloadCourse.lubo.size() > 0) {
                        for (int t = 0; t < downloadCourse.lubo.size(); t++) {
                            List<CourseDetailResponse.DataBean.ChaptersBean.SectionsBean> sections;
                            if (caterTitle.equals(downloadCourse.lubo.get(t).title)) {
                                sections = downloadCourse.lubo.get(t).sections;
                            } else {
                                CourseDetailResponse.DataBean.ChaptersBean chaptersBean = new CourseDetailResponse.DataBean.ChaptersBean();
                                chaptersBean.title = file.split("-")[1];
                                chaptersBean.photo = Util.getUrl(getActivity(), courseTitle);
                                chaptersBean.sections = new ArrayList<>();
                                sections = chaptersBean.sections;
                                downloadCourse.lubo.add(chaptersBean);
                                Util.removeDuplicate2(downloadCourse.lubo);
                            }
                            CourseDetailResponse.DataBean.ChaptersBean.SectionsBean handout = new CourseDetailResponse.DataBean.ChaptersBean.SectionsBean();
                            handout.title = file.split("-")[2];
                            // The link is the folder path plus the raw file name, the same string
                            // that delete later passes to Util.deleteFile.
                            handout.video_link = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bcvideodownload/" + file;
                            sections.add(handout);
                            Util.removeDuplicate(sections);
                        }
                    } else {
                        // A course with no chapters yet, such as one just appended, gets one
                        // chapter and one section built directly from the three titles.
                        CourseDetailResponse.DataBean.ChaptersBean chaptersBean = new CourseDetailResponse.DataBean.ChaptersBean();
                        chaptersBean.title = caterTitle;
                        chaptersBean.photo = Util.getUrl(getActivity(), courseTitle);
                        chaptersBean.sections = new ArrayList<>();
                        CourseDetailResponse.DataBean.ChaptersBean.SectionsBean handout = new CourseDetailResponse.DataBean.ChaptersBean.SectionsBean();
                        handout.title = sectionTitle;
                        handout.video_link = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bcvideodownload/" + file;
                        chaptersBean.sections.add(handout);
                        Util.removeDuplicate(chaptersBean.sections);
                        downloadCourse.lubo.add(chaptersBean);
                        Util.removeDuplicate2(downloadCourse.lubo);
                    }
                }
            } else {
                // Worked case: with an empty list, the name "A-B-C" becomes course A holding
                // chapter B holding section C, whose video_link is the storage root plus
                // /bcvideodownload/A-B-C; the course and the chapter both take their photo from
                // Util.getUrl for A.
                DownLoadCourseBean downloadCourse = new DownLoadCourseBean();
                downloadCourse.title = courseTitle;
                downloadCourse.photo = Util.getUrl(getActivity(), courseTitle);
                downloadCourse.lubo = new ArrayList<>();
                CourseDetailResponse.DataBean.ChaptersBean chaptersBean = new CourseDetailResponse.DataBean.ChaptersBean();
                chaptersBean.title = caterTitle;
                chaptersBean.photo = Util.getUrl(getActivity(), courseTitle);
                chaptersBean.sections = new ArrayList<>();
                CourseDetailResponse.DataBean.ChaptersBean.SectionsBean handout = new CourseDetailResponse.DataBean.ChaptersBean.SectionsBean();
                handout.title = sectionTitle;
                handout.video_link = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bcvideodownload/" + file;
                chaptersBean.sections.add(handout);
                downloadCourse.lubo.add(chaptersBean);
                downloadsCourse.add(downloadCourse);
            }
        }

        return downloadsCourse;
    }
}
