/*
 * Lists the download tasks held by App in a RecyclerView and forwards the host's delete-mode and
 * select-all switches to the adapter. init drops tasks whose status is zero or below before
 * building the adapter. When the adapter asks, refresh removes that row, updates the empty state
 * and then tells MyDownLoadActivity to refresh.
 */
package com.obmerex.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.App;
import com.obmerex.R;
import com.obmerex.activity.mine.MyDownLoadActivity;
import com.obmerex.adapter.DownLoadingAdapter;
import com.bunny.android.library.LoadDataLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.List;

public class DownLoadingFragment extends BaseFragment implements DownLoadingAdapter.RefreshListener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private DownLoadingAdapter downLoadingAdapter;
    private List<BaseDownloadTask> tasks;

    @Override
    protected int getLayoutId() {
        // Shares its layout with DownLoadCompleteFragment; both bind rv and ldl from it.
        return R.layout.fragment_down_loaded;
    }

    @Override
    protected void init() {
        tasks = App.getInstance().getTasks();
        // A null task list leaves the layout state untouched and gives the adapter null.
        if (tasks != null) {
            for (int i = 0; i < tasks.size(); i++) {
                if (tasks.get(i).getStatus() <= 0) {
                    tasks.remove(i);
                    // stay on this index, the next task has moved into it
                    i--;
                }
            }
            if(tasks.size()>0){
                ldl.showSuccess();
            }else {
                ldl.showEmpty();
            }
        }
        downLoadingAdapter = new DownLoadingAdapter(getActivity(), tasks);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(downLoadingAdapter);
        downLoadingAdapter.setListener(this);
    }

    @Override
    protected void addListeners() {

    }

    public void isShowDelete(boolean is) {
        downLoadingAdapter.setDetele(is);
    }

    public void setChecked(boolean isCheck) {
        downLoadingAdapter.isCheck(isCheck);
    }

    @Override
    public void refresh(int position) {
        // The cast throws if the host is another activity; a detached fragment yields null, which
        // is checked before use below.
        MyDownLoadActivity myDownLoadActivity = ((MyDownLoadActivity) getActivity());

        // The guard keeps an empty or null list from being indexed; position must still be a valid
        // row, or remove throws.
        if (tasks != null && tasks.size() > 0) {
            tasks.remove(position);
            downLoadingAdapter.notifyDataSetChanged();
            if (tasks.size() > 0) {
                ldl.showSuccess();
            } else {
                ldl.showEmpty();
            }
        }

        if (myDownLoadActivity != null) {
            myDownLoadActivity.refresh();
        }
    }
}
