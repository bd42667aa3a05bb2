/*
 * Lists FileDownloader tasks in progress, showing each task's name, a row number, a progress bar
 * and a status, and attaches a FileDownloadListener to the task at every bind. Row views are
 * recycled, so downLoadVideo tags the status view with the task it now shows, and the callbacks
 * update the row only while that tag still matches. A completed task is reported to the
 * RefreshListener by the position it had when bound. Delete mode and select-all only toggle
 * checkbox visibility and one checked state shared by all rows.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.mode.CuoTiFuxiReponse;
import com.obmerex.utils.Util;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.List;

public class DownLoadingAdapter extends RecyclerView.Adapter<DownLoadingAdapter.ViewHolder> {

    /**
     * Held by reference as given to the constructor.
     */
    private List<BaseDownloadTask> tasks;
    private Context context;
    private boolean isDelete;
    private boolean isAllChecked;
    private RefreshListener listener;

    public DownLoadingAdapter(Context context, List<BaseDownloadTask> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloading, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        BaseDownloadTask task = tasks.get(position);
        // The file name up to its first dot is split on dashes, so "Math-Ch1-Intro.mp4" gives
        // ["Math", "Ch1", "Intro"]. The row text needs at least three parts; with fewer,
        // fileName[2] throws ArrayIndexOutOfBoundsException.
        String[] fileName = task.getFilename().split("[.]")[0].split("[-]");
        if (isDelete) {
            holder.cb_delete.setVisibility(View.VISIBLE);
            holder.tv_num.setVisibility(View.GONE);
        } else {
            holder.cb_delete.setVisibility(View.GONE);
            holder.tv_num.setVisibility(View.VISIBLE);
        }
        // Every checkbox takes the single select-all state; there is no per-row selection here.
        holder.cb_delete.setChecked(isAllChecked);
        // Shows a 1-based number.
        holder.tv_num.setText((position + 1) + "");
        holder.tv_name.setText(fileName[0] + "  " + fileName[1] + " " + fileName[2]);
        // Set on each bind; the retry count belongs to the task object, not the row.
        task.setAutoRetryTimes(100);
        // Replaces the task's listener with one bound to this holder's views, so updates follow
        // whichever row now shows the task.
        downLoadVideo(task, holder.pb, holder.tv_status, holder.tv_progress, "", position);
    }

    public void setData(List<CuoTiFuxiReponse.DataBean> list) {
        notifyDataSetChanged();
    }

    /**
     * Delete mode shows the checkbox in place of the row number.
     */
    public void setDetele(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }

    public void isCheck(boolean b) {
        isAllChecked = b;
        notifyDataSetChanged();
    }

    public void downLoadVideo(final BaseDownloadTask task, final ProgressBar pb, final TextView tv_status, final TextView tv_progress, final String tag, final int position) {
        // The tag is the task object itself, and callbacks compare by reference, so a row rebound
        // to another task ignores the old task's events.
        tv_status.setTag(task);
        task.setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (tv_status.getTag() != task) return;
                tv_status.setText("等待中");
                pb.setVisibility(View.GONE);
                tv_progress.setVisibility(View.GONE);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (tv_status.getTag() != task) return;
                // The bar's max is the total byte count, so 512000 of 1024000 bytes fills half of
                // it.
                pb.setMax(totalBytes);
                tv_progress.setText(Util.bytes2kb(soFarBytes) + "/" + Util.bytes2kb(totalBytes));
                pb.setProgress(soFarBytes);
                pb.setVisibility(View.VISIBLE);
                tv_progress.setVisibility(View.VISIBLE);
                tv_status.setText("下载中");
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // Reported whether or not the row still shows this task, using the position
                // captured at bind time.
                if (listener != null) {
                    listener.refresh(position);
                }
                if (tv_status.getTag() == task) {
                    tv_status.setText("下载完成");
                }
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // Clears the task's stored progress and target file, so a later start begins from
                // zero. The status text shows the failure.
                FileDownloader.getImpl().clear(task.getId(), task.getTargetFilePath());
                if (tv_status.getTag() == task) {
                    tv_status.setText("下载失败");
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_num, tv_status;
        private CheckBox cb_delete;
        private ProgressBar pb;
        private TextView tv_progress;
        private TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            cb_delete = (CheckBox) itemView.findViewById(R.id.cb_delete);
            pb = (ProgressBar) itemView.findViewById(R.id.pb);
            tv_progress = (TextView) itemView.findViewById(R.id.tv_progress);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public interface RefreshListener {
        /**
         * Called with the bound position of a task that has finished.
         */
        void refresh(int position);
    }
}
