/*
 * Keeps a course's title, photo and lubo chapters, Serializable so it can be stored or passed
 * whole.
 */
package com.obmerex.mode;

import java.io.Serializable;
import java.util.List;

public class DownLoadCourseBean implements Serializable {
    public String title;
    public String photo;
    public List<CourseDetailResponse.DataBean.ChaptersBean> lubo;
}
