/*
 * Shows the review list for one wrong-question book, identified by the string "id" intent extra.
 * initData sets up a vertical RecyclerView with CuotibenQuestionsListAdapter and ties the
 * LoadDataLayout to it. It then shows the loading dialog and calls getFuxiList. That method posts
 * the signed user_id and book id. On status 1 it fills the adapter and switches the layout to its
 * empty or success state by list size.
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
import com.obmerex.adapter.CuotibenQuestionsListAdapter;
import com.obmerex.mode.CuoTiFuxiReponse;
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

public class CuoTiBenFuxiActivity extends BaseActivity {
    @BindView(R.id.rv_cuotiben)
    RecyclerView rvCuotiben;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private CuotibenQuestionsListAdapter cuotibenQuestionsListAdapter;
    /**
     * Set from the intent in initData and read by getFuxiList; null when the extra is absent, and
     * HashMap then stores a null value under "id".
     */
    private String id;//错题本id

    @Override
    protected int setContent() {
        return R.layout.activity_cuotiben_questions;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("错题本");
        id  = getIntent().getStringExtra("id");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCuotiben.setLayoutManager(linearLayoutManager);
        cuotibenQuestionsListAdapter = new CuotibenQuestionsListAdapter(this);
        rvCuotiben.setAdapter(cuotibenQuestionsListAdapter);
        // The recycler view is linked to the loading layout before any showEmpty or showSuccess
        // call is made.
        ldl.setBindView(rvCuotiben);
        // Shown before the request; onSuccess dismisses it.
        loadingDialog.show();
        getFuxiList();
    }

    public void getFuxiList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", this.getUserId_2());
        params.put("id", id);
        // The sign entry is computed from the two entries above, so it must stay the last put.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.post(Url.WRONGS_REVIEW).params(params).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Dismissed first, so the dialog closes even when the status is not 1.
                loadingDialog.dismiss();
                CuoTiFuxiReponse cuoTiFuxiReponse = new Gson().fromJson(s, CuoTiFuxiReponse.class);
                if (cuoTiFuxiReponse.status == 1) {
                    cuotibenQuestionsListAdapter.setData(cuoTiFuxiReponse.data);
                    // The adapter is filled before this check, so an empty list also clears
                    // earlier rows; 0 items shows the empty view, 2 items shows the success view.
                    if (cuoTiFuxiReponse.data.size()<=0){
                        ldl.showEmpty();
                    }else {
                        ldl.showSuccess();
                    }
                }
            }
        });
    }
}
