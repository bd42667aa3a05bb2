/*
 * Shows one forum post passed in the intent as "topic": it loads the post's detail and its comment
 * list from the server, and lets the user praise the post, comment on it, or reply to a comment.
 * Every request builds a parameter map, adds a signature over that map, posts it with OkGo and
 * updates views in the callback. The loaded detail is kept in data, which praise and
 * publishComment change locally once the server accepts. The bottom bar and the adapter's reply
 * callback set type, comment_id and to_user_id, and the send button reads them to choose
 * publishComment or replyComment. Praise and comment count changes are posted on EventBus with the
 * list position taken from the intent.
 */
package com.obmerex.activity.note;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.ExpandListViewHuiFuAdapter;
import com.obmerex.adapter.GvNotesAdapter;
import com.obmerex.mode.CommentEb;
import com.obmerex.mode.NoteCommentListResponse;
import com.obmerex.mode.NoteDetailResponse;
import com.obmerex.mode.NoteListResponse;
import com.obmerex.mode.PraiseEb;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.obmerex.widget.CustomExpandableListView;
import com.obmerex.widget.CustomGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the adapter's reply listener, so a reply tap on a comment row reaches
 * reply() and switches the input panel to reply mode.
 */
public class NoteDetailActivity extends BaseActivity implements ExpandListViewHuiFuAdapter.ReplyCommentListener {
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
    @BindView(R.id.iv_headimg)
    RoundedImageView ivHeadimg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_share_count)
    TextView tvShareCount;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.iv_praise_count)
    ImageView ivPraiseCount;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.rv_comment_list)
    CustomExpandableListView rvCommentList;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.ll_send_comment)
    LinearLayout llSendComment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.gridView)
    CustomGridView gridView;
    @BindView(R.id.bg_translate)
    View bgTranslate;
    @BindView(R.id.et_content2)
    EditText etContent2;
    @BindView(R.id.tv_send_comment2)
    TextView tvSendComment2;
    @BindView(R.id.ll_send_comment2)
    LinearLayout llSendComment2;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * The post passed in by the caller under the "topic" extra; its id goes into every post
     * request, so a missing extra leaves this null and the first request throws a
     * NullPointerException.
     */
    private NoteListResponse.DataBean topic;
    /**
     * Null until the first detail response with status 1; praise and publishComment check for null
     * before changing the counts.
     */
    private NoteDetailResponse.DataBean data;
    /**
     * Sent as the page parameter of the comment list request; nothing in this class changes it
     * from 1.
     */
    private int page = 1;
    /**
     * Trimmed input captured when send is tapped and read by publishComment or replyComment.
     */
    private String content;
    private int type;  //1回复帖子，2回复留言
    /**
     * Set by reply() and only sent by replyComment, so it is meaningful only while type is 2.
     */
    private int comment_id;
    private int to_user_id;
    private ExpandListViewHuiFuAdapter noteDetailCommentAdapter;
    /**
     * Index of the post in the caller's list, default 0, copied into PraiseEb and CommentEb so
     * receivers can match the changed item.
     */
    private int position;

    @Override
    protected int setContent() {
        return R.layout.activity_note_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("帖子");

        // Only pull-to-refresh is enabled, and it reloads just the post detail, not the comments.
        srl.setEnableLoadMore(false);
        topic = (NoteListResponse.DataBean) getIntent().getSerializableExtra("topic");
        position = getIntent().getIntExtra("position", 0);

        noteDetailCommentAdapter = new ExpandListViewHuiFuAdapter(this);
        rvCommentList.setAdapter(noteDetailCommentAdapter);
        noteDetailCommentAdapter.setReplyListener(this);
        // Lets ldl switch the comment list area between the empty state and the list in
        // getCommentList.
        ldl.setBindView(rvCommentList);

        // Both requests start at once and share this dialog; their responses may arrive in either
        // order.
        loadingDialog.show();
        getNoteDetail();
        getCommentList();
    }

    @Override
    protected void setListener() {
        // Runs on every layout pass of the window, which is how the input panel notices the
        // keyboard opening or closing.
        llSend.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);

        llPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                praise();
            }
        });

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 makes the send button call publishComment for the post itself.
                type = 1;
                etContent2.setHint("请发表您的评论");
                Util.showSoftInput(etContent2);
                llSend.setVisibility(View.VISIBLE);
            }
        });

        bgTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the panel but keeps the typed text and the current type, so reopening
                // continues the same draft.
                llSend.setVisibility(View.GONE);
                Util.hideSoftInput(NoteDetailActivity.this);
            }
        });

        tvSendComment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty, so it gets the toast
                // instead of a request.
                content = etContent2.getText().toString().trim();

                if (type == 1) {  //直接回复帖子
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入您的评论");
                        return;
                    }
                    loadingDialog.show();
                    publishComment();
                } else { //回复留言
                    if (TextUtils.isEmpty(content)) {
                        showToast("请输入回复内容");
                        return;
                    }
                    loadingDialog.show();
                    replyComment();
                }
            }
        });

        // Returning true consumes group clicks, so tapping a comment never collapses it; with
        // expandGroup in getCommentList, every reply stays visible.
        rvCommentList.setOnGroupClickListener((expandableListView, view, i, l) -> true);

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads only the detail; finishRefresh runs in both onSuccess and onError so the
                // spinner always stops.
                getNoteDetail();
            }
        });
    }


    /**
     * Fetches the post for the current user and fills the header, counts, praise icon and picture
     * grid.
     */
    private void getNoteDetail() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("user_id", getUserId_2());
        mParams.put("topic_id", topic.id + "");
        // The signature is computed before it is put, so it covers user_id and topic_id but not
        // itself; any new parameter must be added above this line to be signed.
        mParams.put("sign", SignUtil.sign(mParams, this));
        OkGo.post(Url.TOPIC_DETAIL).params(mParams).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String str, Call call, Response response) {
                // Stops the refresh spinner whatever the status, so a rejected response does not
                // leave it running.
                srl.finishRefresh();
                NoteDetailResponse response1 = new Gson().fromJson(str, NoteDetailResponse.class);
                // On any status other than 1 the previous contents and data stay as they were.
                if (response1.status == 1) {
                    data = response1.data;

                    if (data.is_zan == 1) {
                        ivPraiseCount.setImageResource(R.mipmap.ic_praise_check);
                    } else {
                        ivPraiseCount.setImageResource(R.mipmap.ic_praise_uncheck);
                    }

                    Glide.with((Context) context)
                            .load(data.avatar)
                            .apply(new RequestOptions().error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header))
                            .into(ivHeadimg);

                    tvName.setText(data.nickname);
                    tvTitle1.setText(data.title);
                    tvTime.setText(data.add_time);
                    tvDes.setText(data.content);
                    // Numbers are turned into strings because TextView.setText(int) would treat
                    // them as string resource ids.
                    tvShareCount.setText(data.share + "");
                    tvCommentCount.setText(data.comment + "");
                    tvPraiseCount.setText(data.zan + "");

                    // When pics is null the grid keeps whatever visibility it had before.
                    if (data.pics != null) {
                        if (data.pics.size() <= 0) {
                            gridView.setVisibility(View.GONE);
                        } else {
                            gridView.setVisibility(View.VISIBLE);
                            gridView.setAdapter(new GvNotesAdapter(NoteDetailActivity.this, data.pics));
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                srl.finishRefresh();
            }
        });
    }

    /**
     * Toggles the user's praise on the post; the server call decides whether it counts, and the
     * local flip happens only after it accepts.
     */
    private void praise() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("user_id", getUserId_2());
        mParams.put("topic_id", topic.id + "");
        mParams.put("sign", SignUtil.sign(mParams, this));
        OkGo.post(Url.TOPIC_ZAN).params(mParams).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String str, Call call, Response response) {
                loadingDialog.dismiss();
                // Only a response status of 1 flips the state locally, e.g.
                // is_zan 1, zan 5 becomes is_zan 0, zan 4. Before the detail has loaded, data is
                // null and nothing on screen changes.
                if (data != null && statusOf(str) == 1) {
                    if (data.is_zan == 1) {
                        data.is_zan = 0;
                        data.zan--;
                        tvPraiseCount.setText(data.zan + "");
                        ivPraiseCount.setImageResource(R.mipmap.ic_praise_uncheck);
                    } else {
                        data.is_zan = 1;
                        data.zan++;
                        tvPraiseCount.setText(data.zan + "");
                        ivPraiseCount.setImageResource(R.mipmap.ic_praise_check);
                    }

                    // Sends the new praise state and count with the list position so the list
                    // entry can be updated without reloading.
                    PraiseEb praiseEb = new PraiseEb();
                    praiseEb.is_zan = data.is_zan;
                    praiseEb.zan = data.zan;
                    praiseEb.position = position;
                    EventBus.getDefault().post(praiseEb);
                }

            }
        });
    }

    /**
     * Returns the status field, or 0 when the body is not JSON or has no integer status, so such
     * replies are treated as failures.
     */
    private static int statusOf(String str) {
        try {
            return new JSONObject(str).getInt("status");
        } catch (JSONException e) {
            return 0;
        }
    }

    /**
     * Posts a new top-level comment on the post. With status 1 it bumps the local count,
     * broadcasts it, reloads the comments and closes the panel; with any other status the panel
     * stays open with the text.
     */
    private void publishComment() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("user_id", getUserId_2());
        mParams.put("topic_id", topic.id + "");
        mParams.put("content", content);
        mParams.put("sign", SignUtil.sign(mParams, this));
        OkGo.post(Url.TOPIC_ADD_COMMENT).params(mParams).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String str, Call call, Response response) {
                loadingDialog.dismiss();
                try {
                    int status = new JSONObject(str).getInt("status");
                    if (status == 1) {
                        if (data != null) {
                            data.comment++;
                            tvCommentCount.setText(data.comment + "");

                            CommentEb commentEb = new CommentEb();
                            commentEb.comment = data.comment;
                            commentEb.position = position;
                            EventBus.getDefault().post(commentEb);
                        }

                        // Reloads page 1 so the new comment appears in the list.
                        getCommentList();

                        etContent2.setText("");
                        llSend.setVisibility(View.GONE);
                        Util.hideSoftInput(NoteDetailActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the comment page into the adapter, switches ldl to empty or success, then expands
     * every comment group.
     */
    private void getCommentList() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("user_id", getUserId_2());
        mParams.put("topic_id", topic.id + "");
        mParams.put("page", page + "");
        mParams.put("sign", SignUtil.sign(mParams, this));
        OkGo.post(Url.TOPIC_COMMENT).params(mParams).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String str, Call call, Response response) {
                loadingDialog.dismiss();
                NoteCommentListResponse response1 = new Gson().fromJson(str, NoteCommentListResponse.class);
                if (response1.status == 1) {

                    noteDetailCommentAdapter.setData(response1.data);

                    // An empty page shows the empty state, which hides the list area bound in
                    // initData.
                    if (response1.data.size() <= 0) {
                        ldl.showEmpty();
                    } else {
                        ldl.showSuccess();
                    }

                    // Expands each group from 0 to size - 1, e.g. 3 comments expand groups 0, 1
                    // and 2.
                    for (int i = 0; i < response1.data.size(); i++) {
                        rvCommentList.expandGroup(i);
                    }


                }
            }
        });
    }

    /**
     * Called by the adapter when a comment's reply is tapped; it stores the target comment and
     * user for replyComment, and uses nickname only for the hint.
     */
    @Override
    public void reply(int comment_id, String nickname, int toUserId) {
        type = 2;
        this.comment_id = comment_id;
        this.to_user_id = toUserId;

        Util.showSoftInput(etContent2);
        llSend.setVisibility(View.VISIBLE);
        etContent2.setHint("回复" + nickname);
    }

    /**
     * Replies to one comment, sending comment_id and to_user_id instead of topic_id; the post's
     * comment count and the EventBus are left alone.
     */
    private void replyComment() {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("user_id", getUserId_2());
        mParams.put("comment_id", comment_id + "");
        mParams.put("content", content);
        mParams.put("to_user_id", to_user_id + "");
        mParams.put("sign", SignUtil.sign(mParams, this));
        OkGo.post(Url.TOPIC_REPLY_COMMENT).params(mParams).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String str, Call call, Response response) {
                loadingDialog.dismiss();
                // The body is parsed as a comment list response only to read its status.
                NoteCommentListResponse response1 = new Gson().fromJson(str, NoteCommentListResponse.class);
                if (response1.status == 1) {
                    getCommentList();

                    etContent2.setText("");
                    llSend.setVisibility(View.GONE);
                    Util.hideSoftInput(NoteDetailActivity.this);
                }
            }
        });
    }

    // Keeps the input bar above the soft keyboard when it is shown
    ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Treats the window as having a keyboard when the hidden height below the visible frame
        // exceeds 150 px, then scrolls the panel's contents by how far its bottom lies below that
        // frame.
        @Override
        public void onGlobalLayout() {
            final Rect rect = new Rect();
            llSend.getWindowVisibleDisplayFrame(rect);
            // Example: root height 1920 and visible bottom 1100 give 820, above 150, so the
            // keyboard counts as shown; a small gap such as a navigation bar stays under 150.
            if (llSend.getRootView().getHeight() - rect.bottom > 150) {
                int[] location = new int[2];
                llSend.getLocationInWindow(location);
                // Example: panel top at 1700 with height 220 ends at 1920, giving offset 1920 -
                // 1100 = 820, so the contents scroll up by 820 px to sit just above the keyboard.
                int offset = (location[1] + llSend.getHeight()) - rect.bottom;
                if (offset != 0) {
                    // scrollTo moves the panel's contents, not its position in the window, so
                    // later layout passes compute the same offset.
                    llSend.scrollTo(0, offset);
                }
            } else {
                // With the keyboard gone, the contents go back to their unscrolled place.
                llSend.scrollTo(0, 0);
            }
        }
    };
}
