/*
 * Shows a list of entries fetched from the server in a vertical RecyclerView, with a
 * LoadDataLayout switching between the content and empty states. initData sets up the list and
 * adapter, shows the shared loading dialog and calls getCuoTiList. getCuoTiList posts a signed
 * request and hands the parsed entries to the adapter. The dialog opened in initData is dismissed
 * in the success callback.
 */
package com.obmerex.activity.question;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.CuotibenListAdapter;
import com.obmerex.mode.CuotiBenResponse;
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

public class CuoTibenActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_cuotiben)
    RecyclerView rvCuotiben;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private CuotibenListAdapter cuotibenListAdapter;

    @Override
    protected int setContent() {
        return R.layout.activity_cuotiben;
    }

    @Override
    protected void initData() {
        tvTitle.setText("错题本");
        LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(this);
        myLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCuotiben.setLayoutManager(myLinearLayoutManager);
        cuotibenListAdapter = new CuotibenListAdapter(this);
        rvCuotiben.setAdapter(cuotibenListAdapter);
        // The dialog is shown before the request so that the DialogCallback given the same dialog
        // covers the whole load; onSuccess dismisses it.
        loadingDialog.show();
        getCuoTiList();
    }

    @Override
    protected void setListener() {

    }

    public void getCuoTiList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("cate_id", "1");
        // The signature is computed over the map before the sign key is added, so it covers only
        // user_id and cate_id; any parameter put after this line is left out of it.
        params.put("sign",SignUtil.sign(params,CuoTibenActivity.this));
        OkGo.<String>post(Url.TK_WRONGS).params(params)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        CuotiBenResponse cuotiBenResponse = gson.fromJson(data, CuotiBenResponse.class);
                        // Only status 1 updates the screen; any other status leaves the list and
                        // the LoadDataLayout state as they were.
                        if (cuotiBenResponse.status==1) {
                            List<CuotiBenResponse.DataBean> dataList = cuotiBenResponse.data;
                            // The adapter receives the list before the null check, so a null list
                            // is still passed to it; when it is null, the LoadDataLayout keeps its
                            // current state.
                            cuotibenListAdapter.setData(dataList);
                            if (dataList ==null) {
                                return;
                            }
                            // For example, three entries show the content state, while an empty
                            // list shows the empty state.
                            if (dataList.size()>0) {
                                ldl.showSuccess();
                            }else {
                                ldl.showEmpty();
                            }
                        }
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated CuoTibenActivity_ViewBinding, after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }
}
