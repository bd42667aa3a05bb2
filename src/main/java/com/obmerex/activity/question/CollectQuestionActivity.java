/*
 * Shows the list of collected questions for one category, taken from the "cate_id" intent extra.
 * initData sets up a vertical RecyclerView backed by XingceListAdapter, shows the loading dialog
 * and then calls getCollectList. That method posts a signed request. On a response with status 1
 * and non-null data, it hands the tms list to the adapter and switches the LoadDataLayout to its
 * success or empty state. Any other response leaves the list and the layout state untouched.
 */
package com.obmerex.activity.question;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.XingceListAdapter;
import com.obmerex.mode.XingceResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CollectQuestionActivity extends BaseActivity {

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
    @BindView(R.id.rv_xingce)
    RecyclerView rvXingce;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;

    private XingceListAdapter xingceListAdapter;

    @Override
    protected int setContent() {
        return R.layout.activity_collect_question;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("题收藏");
        // Falls back to 0 when the intent carries no "cate_id" extra; the value is sent to the
        // server as "cat_id".
        int cate_id = getIntent().getIntExtra("cate_id", 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvXingce.setLayoutManager(linearLayoutManager);
        xingceListAdapter = new XingceListAdapter(this, 1);
        rvXingce.setAdapter(xingceListAdapter);
        // The dialog is shown before the request starts and is dismissed in onSuccess; the same
        // dialog is also handed to DialogCallback.
        loadingDialog.show();
        getCollectList(cate_id);
    }

    public void getCollectList(int cate_id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("cat_id", cate_id + "");
        // The signature is computed over the entries already in the map, so it must be the last
        // put; a parameter added after this line would not be covered by the signature.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.post(Url.MY_COLLECT_TMS)
                .params(params)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Dismissed before parsing, so the dialog closes even when the status is
                        // not 1.
                        loadingDialog.dismiss();
                        XingceResponse xingceResponse = new Gson().fromJson(s, XingceResponse.class);
                        if (xingceResponse.status == 1) {
                            XingceResponse.DataBean data = xingceResponse.data;
                            // With null data neither showSuccess nor showEmpty is called, so the
                            // layout keeps whatever state it had.
                            if (data != null) {
                                xingceListAdapter.setData(data.tms);
                                // The list is handed to the adapter before the size check, so an
                                // empty list still replaces earlier rows; for example, 3 rows show
                                // the success view and 0 rows show the empty view.
                                if (data.tms.size() > 0) {
                                    ldl.showSuccess();
                                } else {
                                    ldl.showEmpty();
                                }
                            }
                        }
                    }
                });
    }
}
