/*
 * Shows an answer sheet for one exam log as a grid and reports which cell the user picked.
 * initData reads type and exam_log_id from the launching Intent, shows the loading dialog and
 * calls daTiKaList. daTiKaList posts a signed request and, on a status of 1, fills the grid with
 * GvDaTiKaAdapter. Tapping a cell sets result code 1000 with the tapped index under the extra
 * "position" and closes the screen.
 */
package com.obmerex.activity.question;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.GvDaTiKaAdapter;
import com.obmerex.mode.DaTiKaResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DaTiKaActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.gridView)
    GridView gridView;

    private String type;
    private String exam_log_id;

    @Override
    protected int setContent() {
        return R.layout.activity_datika;
    }

    @Override
    protected void initData() {
        tvTitle.setText("答题卡");
        // Either value is null if the caller did not put it in the Intent; both go into the
        // request map unchanged.
        type =  getIntent().getStringExtra("type");
        exam_log_id=getIntent().getStringExtra("exam_log_id");
        loadingDialog.show();
        daTiKaList();
    }

    @Override
    protected void setListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                // position is the zero-based index of the tapped cell in the grid's adapter.
                intent.putExtra("position",position);
                setResult(1000,intent);
                finish();
            }
        });
    }

    public void daTiKaList(){
        Map<String,String> params= new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("exam_log_id",exam_log_id);
        params.put("type",type);
        // sign is put after the other three entries, so they are already in the map when
        // SignUtil.sign reads it; a parameter added after this line would not be part of what it
        // was given.
        params.put("sign",SignUtil.sign(params,this));

        OkGo.<String>post(Url.ZHENTI_CARD)
                .params(params)
                .execute(new DialogCallback(this,loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        Gson gson=new Gson();
                        DaTiKaResponse daTiKaResponse = gson.fromJson(s, DaTiKaResponse.class);
                        // For any status other than 1 the grid gets no adapter and stays empty.
                        if(daTiKaResponse.status==1){
                            gridView.setAdapter(new GvDaTiKaAdapter(context,daTiKaResponse.data));
                        }
                    }
                });
    }


}
