/*
 * Shows a document file inside the screen using Tencent's TBS reader view. initData takes the file
 * path and title from the intent, adds the reader to the layout container, and opens the file only
 * when the reader accepts its extension; onDestroy stops the reader.
 */
package com.obmerex.activity.course;

import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.tencent.smtt.sdk.TbsReaderView;

public class TbsActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    private TbsReaderView mTbsReaderView;
    private String sdUrl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tb)
    RelativeLayout tb;

    @Override
    public void initData() {
        sdUrl = getIntent().getStringExtra("sdUrl");
        //  初始化视图解析器
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        mTbsReaderView = new TbsReaderView(this, this);
        RelativeLayout parent = findViewById(R.id.tb);
        parent.addView(mTbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", sdUrl);
        // The reader uses the external storage root as its temporary directory.
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // preOpen checks the extension returned by parseFormat; when it returns false, the file is
        // not opened and the container stays empty.
        boolean result = mTbsReaderView.preOpen(parseFormat(sdUrl), false);
        if (result) {
            mTbsReaderView.openFile(localBundle);
        }
    }

    private String parseFormat(String fileUrl) {
        // Returns the text after the last dot, e.g. "/docs/plan.docx" gives "docx". With no dot,
        // lastIndexOf gives -1, so the whole string is returned; a null path throws here.
        return fileUrl.substring(fileUrl.lastIndexOf(".") + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader that initData created and added to the layout.
        mTbsReaderView.onStop();
    }

    @Override
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

    }

    @Override
    protected int setContent() {
        return R.layout.activity_tbs;
    }

    @Override
    public void setListener() {

    }
}
