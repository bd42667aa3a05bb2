/*
 * Shows the home screen of question collections for the current user. initData sets the title and
 * attaches CollectTiHomeAdapter to a RecyclerView, then shows the loading dialog and calls
 * getCollectList. That method posts the signed user_id and, when the response status is 1, gives
 * the parsed data to the adapter. There is no empty-state layout, so a status other than 1 simply
 * leaves the list as it was.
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
import com.obmerex.adapter.CollectTiHomeAdapter;
import com.obmerex.mode.TiCollectHomeResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CollectQuestionHomeActivity extends BaseActivity {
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
    @BindView(R.id.rv)
    RecyclerView rv;
    private CollectTiHomeAdapter collectTiHomeAdapter;

    @Override
    protected int setContent() {
        return R.layout.activity_collect_ti_home;
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void initData() {

        tvTitle.setText("题收藏");
        // LinearLayoutManager defaults to vertical orientation, so no setOrientation call is
        // needed here.
        rv.setLayoutManager(new LinearLayoutManager(this));
        collectTiHomeAdapter = new CollectTiHomeAdapter(this);
        rv.setAdapter(collectTiHomeAdapter);

        // Shown before the request; onSuccess dismisses it.
        loadingDialog.show();

        getCollectList();

    }

    public void getCollectList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", this.getUserId_2());
        // Signed last, so every parameter put before this line is covered by the signature.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.post(Url.MY_COLLECT).params(params).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Dismissed before the status check, so the dialog closes whatever status comes
                // back.
                loadingDialog.dismiss();
                TiCollectHomeResponse tiCollectHomeResponse = new Gson().fromJson(s, TiCollectHomeResponse.class);
                if (tiCollectHomeResponse.status == 1) {
                    // The whole parsed data object is passed to the adapter as it is.
                    collectTiHomeAdapter.setData(tiCollectHomeResponse.data);
                }
            }
        });
    }
}
