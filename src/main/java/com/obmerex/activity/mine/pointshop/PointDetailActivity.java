/*
 * Shows the user's points history. initData sets up the list and its load layout, shows the
 * loading dialog and calls pointLog. pointLog posts the user id and signature to POINT_LOG, parses
 * the reply with Gson and puts the entries into the adapter.
 */
package com.obmerex.activity.mine.pointshop;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.PointDetailAdapter;
import com.obmerex.mode.PointDetailResponse;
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

/**
 * @Description: 积分明细
 */
public class PointDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private PointDetailAdapter pointDetailAdapter;

    @Override
    protected int setContent() {
        // Reuses activity_my_yuyue, so that layout must hold tv_title, rv and ldl.
        return R.layout.activity_my_yuyue;
    }

    @Override
    protected void initData() {
        tvTitle.setText("积分明细");
        pointDetailAdapter = new PointDetailAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(pointDetailAdapter);
        ldl.setBindView(rv);
        // The dialog is shown before the request and dismissed in onSuccess.
        loadingDialog.show();
        pointLog();
    }

    @Override
    protected void setListener() {

    }

    public void pointLog() {
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", getUserId_2());
        // The signature is put last so that it covers user_id.
        maps.put("sign", SignUtil.sign(maps, this));
        OkGo.<String>post(Url.POINT_LOG).params(maps).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                PointDetailResponse pointDetailResponse = new Gson().fromJson(s, PointDetailResponse.class);
                // Any status other than 1 shows nothing, not even a toast, and leaves the load
                // layout as it was.
                if (pointDetailResponse.status == 1) {
                    pointDetailAdapter.setData(pointDetailResponse.data);
                    // An empty list switches to the empty view; any entries show the list.
                    if (pointDetailResponse.data.size() <= 0) {
                        ldl.showEmpty();
                    } else {
                        ldl.showSuccess();
                    }
                }
            }
        });
    }
}
