/*
 * Assigns DownLoadDialog's five @BindView fields from the dialog's view tree and nulls them on
 * unbind. The dialog attaches its own click listeners, so nothing else is wired here.
 */
package com.obmerex.dialog;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class DownLoadDialog_ViewBinding implements Unbinder {
  private DownLoadDialog target;

  public DownLoadDialog_ViewBinding(DownLoadDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadDialog_ViewBinding(DownLoadDialog target, View source) {
    this.target = target;

    // A missing id or a view of another type throws IllegalStateException whose message names the
    // quoted field.
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.tvDownloadAll = Utils.findRequiredViewAsType(source, R.id.tv_download_all, "field 'tvDownloadAll'", TextView.class);
    target.tvLookDownload = Utils.findRequiredViewAsType(source, R.id.tv_look_download, "field 'tvLookDownload'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    DownLoadDialog target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFinish = null;
    target.tvDownloadAll = null;
    target.tvLookDownload = null;
    target.tvCount = null;
    target.lv = null;
  }
}
