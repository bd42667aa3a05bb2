/*
 * Presents a bottom-anchored list of a course's recorded lessons, grouped by lubo and all
 * expanded. It starts a FileDownloader task for each item the adapter reports through the
 * DownLoadCourseListener callback. Each new task joins the task list obtained from App, whose size
 * is shown in the count badge, and a button opens MyDownLoadActivity. The dialog and adapter
 * interact only through downLoad and setDownAll.
 */
package com.obmerex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.App;
import com.obmerex.R;
import com.obmerex.activity.mine.MyDownLoadActivity;
import com.obmerex.adapter.DownLoadCourseAdapter;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.mode.DownLoadCourseBean;
import com.obmerex.utils.Util;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.List;

public class DownLoadDialog extends Dialog implements DownLoadCourseAdapter.DownLoadCourseListener{
	@BindView(R.id.iv_finish) ImageView ivFinish;
	@BindView(R.id.tv_download_all) TextView tvDownloadAll;
	@BindView(R.id.tv_look_download) TextView tvLookDownload;
	@BindView(R.id.tv_count) TextView tvCount;
	@BindView(R.id.lv) ExpandableListView lv;
	private Context context;
	private DownLoadCourseAdapter adapter;
	/**
	 * Obtained from App in initData; downLoadVideo appends each task it starts, and tvCount shows
	 * this list's size.
	 */
	private List<BaseDownloadTask> tasks;
	private boolean isDownLoadAll;
	private CourseDetailResponse.DataBean data;
	private List<DownLoadCourseBean> downloadsCourse = Util.readListFromSdCard("course.out");
	public DownLoadDialog(Context context,CourseDetailResponse.DataBean data) {
        super(context, R.style.MyDialog);
        this.context = context;
		View view = View.inflate(context, R.layout.dialog_download, null);
        setContentView(view);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		//设置窗口的大小
		WindowManager.LayoutParams params = window.getAttributes();
		int widths = WindowManager.LayoutParams.MATCH_PARENT;
		// The window gets the full screen width and a fixed height obtained from 400 dp through
		// Util.dp2px, while the gravity set above keeps it at the bottom.
		int heights = Util.dp2px(context,400.0F);
		params.width = widths;
		params.height = heights;
		window.setAttributes(params);
		initData(data);
		setListener();
    }

	private void initData(CourseDetailResponse.DataBean data) {
		tasks = App.getInstance().getTasks();
		this.data = data;
		// With null data no adapter is created, so the download-all button does nothing and no
		// adapter can call downLoad; calls coming from the adapter therefore see non-null data in
		// downLoadVideo.
		if (data!=null){
			adapter = new DownLoadCourseAdapter(context,data,data.lubo);
			lv.setAdapter(adapter);
			adapter.setListener(this);
			if (data.lubo!=null&&data.lubo.size()>0){
				// Expanding each group index below data.lubo.size() shows every child item without
				// the user opening groups; with three entries, groups 0, 1 and 2 are expanded.
				for (int i = 0; i < data.lubo.size(); i++) {
					lv.expandGroup(i);
				}
			}
		}
	}

	public void setListener(){
		ivFinish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		tvLookDownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, MyDownLoadActivity.class);
				// The dialog stays open while the downloads screen is launched.
				context.startActivity(intent);
			}
		});

		tvDownloadAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (adapter != null) {
					// What selecting everything does is decided inside the adapter; the dialog
					// only passes true to setDownAll.
					adapter.setDownAll(true);
				}
			}
		});
	}


	@Override
	public void downLoad(String url,String lubo,String hour) {
		downLoadVideo(url,lubo,hour);
	}

	public void downLoadVideo(String videoUrl,String lubo,String hour){
		// Example: title "Math", lubo "Ch1", hour "L2" gives <external
		// storage>/bcvideodownload/Math-Ch1-L2, the name Util.fileIsExists checks. The same three
		// values always map to the same file. data.course must be non-null.
		File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/bcvideodownload/"+ data.course.title +"-"+lubo+"-"+hour);
		BaseDownloadTask task = FileDownloader.getImpl().create(videoUrl);
		task.setPath(f.getAbsolutePath());
		// FileDownloader restarts a failed transfer up to 100 times before reporting the error.
		task.setAutoRetryTimes(100);
		task.start();
		// The task is added after it starts; starting from an empty list, two downloads leave the
		// badge showing 2.
		tasks.add(task);
		if (tasks.size()>0){
			tvCount.setVisibility(View.VISIBLE);
			tvCount.setText(tasks.size()+"");
		}else {
			tvCount.setVisibility(View.GONE);
		}
		Util.saveSp(context,data.course.title,data.course.photo);
	}


}
