/*
 * Shows the user's own topics in a vertical list, lets any of them be deleted after a
 * confirmation, and keeps like and comment counts current from EventBus events. initData registers
 * for events, shows the loading dialog and posts a signed request whose JSON reply fills both the
 * shared data list and the adapter. Praise and comment events change the row at the event's
 * position in that same list and redraw only that row. A delete goes from the adapter's listener
 * through a confirm dialog to a signed delete request, and success reloads the whole list.
 */
package com.obmerex.activity.mine;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.NoteListAdapter;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.CommentEb;
import com.obmerex.mode.NoteListResponse;
import com.obmerex.mode.PraiseEb;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Package com.obmerex.activity.mine
 * @Description: 我的帖子
 */
public class MyNotesActivity extends BaseActivity implements NoteListAdapter.DeleteNoteListener{

    /**
     * Set by MyNotesActivity_ViewBinding from the layout and cleared to null when it unbinds.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private NoteListAdapter noteListAdapter;
    /**
     * Rows from the last successful load, shared with the adapter so the event handlers edit the
     * rows it draws; null until the first successful reply.
     */
    private List<NoteListResponse.DataBean> data;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;

    @Override
    protected int setContent() {
        return R.layout.activity_mynote;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy, so events reach this screen only while it
        // exists.
        EventBus.getDefault().register(this);
        tvTitle.setText("我的贴子");
        // Dismissed in the onSuccess of noteList.
        loadingDialog.show();
        noteList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvNotes.setLayoutManager(layoutManager);
        noteListAdapter = new NoteListAdapter(this);
        rvNotes.setAdapter(noteListAdapter);
        noteListAdapter.setListener(this);
        // Ties ldl to rvNotes so the showEmpty and showSuccess calls in noteList act on the list
        // area.
        ldl.setBindView(rvNotes);
    }

    @Override
    protected void setListener() {

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the adapter may be notified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPraise(PraiseEb eb){
        setrefreshPraise(eb);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshComment(CommentEb eb){
        setrefresComment(eb);
    }

    /**
     * eb.position indexes data directly, so it must match the current list order; for position 2
     * only the third row's is_zan and zan change and only that row is redrawn.
     */
    public void setrefreshPraise(PraiseEb eb){
        int position = eb.position;
        NoteListResponse.DataBean dataBean = data.get(position);
        dataBean.is_zan =eb.is_zan;
        dataBean.zan = eb.zan;
        noteListAdapter.notifyItemChanged(position);
    }

    /**
     * Same position rule as setrefreshPraise; only the comment field of that row is replaced.
     */
    public void setrefresComment(CommentEb eb){
        int position = eb.position;
        NoteListResponse.DataBean dataBean = data.get(position);
        dataBean.comment = eb.comment;
        noteListAdapter.notifyItemChanged(position);
    }

    /**
     * 获取列表信息
     */
    public void noteList(){
        // sign is computed over the map before it is added, so it covers user_id but not itself.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.MY_TOPIC).params(params).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                Gson gson = new Gson();
                NoteListResponse noteListResponse = gson.fromJson(s, NoteListResponse.class);
                // Any status other than 1 leaves the old list and view state untouched.
                if(noteListResponse.status == 1){
                    data =noteListResponse.data;
                    noteListAdapter.setData(data);
                    if(noteListResponse.data.size()<=0){
                        ldl.showEmpty();
                    }else {
                        ldl.showSuccess();
                    }
                }
            }
        });
    }

    /**
     * The id is sent as decimal text; sign covers user_id and topic_id.
     */
    public void deleteNote(int topic_id){
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("topic_id", ""+topic_id);
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.DEL_TOPIC).params(params).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                Gson gson = new Gson();
                BaseMode baseMode = gson.fromJson(s, BaseMode.class);
                // The whole list is fetched again rather than one row removed, so positions used
                // by later events match the server's list.
                if(baseMode.status == 1){
                    noteList();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by the adapter; only the positive button sends the request, while the negative button
     * just closes the dialog.
     */
    @Override
    public void delete(int topic_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否确定删除");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadingDialog.show();
                deleteNote(topic_id);
            }
        });
        builder.setNegativeButton("取消",null);
        builder.create().show();
    }
}
