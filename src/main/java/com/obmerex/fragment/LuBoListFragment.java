/*
 * Shows the lubo lessons of a course detail in an expandable list where at most one group is open
 * at a time, starting with the first group. A play request from the adapter's listener is
 * forwarded to the host activity together with its group and child positions.
 */
package com.obmerex.fragment;

import android.widget.ExpandableListView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.adapter.LuBoExpandListViewCourseAdapter;
import com.obmerex.mode.CourseDetailResponse;
import com.bunny.android.library.LoadDataLayout;

public class LuBoListFragment extends BaseFragment implements LuBoExpandListViewCourseAdapter.PlayCourseListener {


    @BindView(R.id.lv)
    ExpandableListView lv;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private LuBoExpandListViewCourseAdapter adapter;
    /**
     * Must be set through setData before init; when it is null, init binds nothing and the list
     * gets no adapter.
     */
    private CourseDetailResponse.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_lubo;
    }

    @Override
    protected void init() {
        if (data != null) {
            adapter = new LuBoExpandListViewCourseAdapter(getActivity(), data.lubo);
            lv.setAdapter(adapter);
            ldl.setBindView(lv);
            // Group 0 is expanded only when at least one group exists; a null or empty list shows
            // the empty state instead.
            if (data.lubo != null && data.lubo.size() > 0) {
                lv.expandGroup(0);
                ldl.showSuccess();
            } else {
                ldl.showEmpty();
            }
            adapter.setListener(this);
        }
    }

    @Override
    protected void addListeners() {
        lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every other group whenever one expands, so opening group 2 of 4 closes
                // groups 0, 1 and 3.
                int count = lv.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (groupPosition != i) {
                        lv.collapseGroup(i);
                    }
                }
            }
        });
    }

    public void setData(CourseDetailResponse.DataBean data) {
        this.data = data;
    }

    /**
     * Casts the host to CourseDetailActivity, so this fragment works only inside that activity;
     * the url and both positions are passed through unchanged.
     */
    @Override
    public void playCourse(String url, int parentP, int childP) {
        ((CourseDetailActivity)getActivity()).setPlay(url,parentP,childP);
    }
}
