/*
 * Practice-category screen. initData shows the loading dialog and calls getLianxiList once. That
 * method posts the signed user id and cate_id to the exercise category endpoint and parses the
 * reply with Gson. On status 1 it sets an ExpandListViewAdapter over the returned tree. No
 * listeners are set here.
 */
package com.obmerex.activity.question;

import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.ExpandListViewAdapter;
import com.obmerex.mode.LianXiResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Practice categories as an expandable tree (ExpandListViewAdapter); a category starts its practice
 * set in ZuoLianXiActivity.
 */
public class LianxiFenleiListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_lianxi)
    ExpandableListView lvLianxi;

    @Override
    protected int setContent() {
        return R.layout.activity_lianxi_fenlei;
    }

    @Override
    protected void initData() {
        tvTitle.setText("练习分类");
        // 展开图标由适配器画
        lvLianxi.setGroupIndicator(null);
        // The dialog is handed to DialogCallback, and onSuccess dismisses it.
        loadingDialog.show();
        getLianxiList();
    }

    @Override
    protected void setListener() {

    }

    /**
     * 练习分类列表
     */
    public void getLianxiList() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        // cate_id is always sent as "1", so this screen cannot ask for any other value.
        params.put("cate_id", "1");
        // The signature covers user_id and cate_id, the only two entries present at this point.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.EXERCISE_CATE)
                .params(params)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        LianXiResponse lianXiResponse = new Gson().fromJson(s, LianXiResponse.class);
                        if (lianXiResponse.status == 1) {
                            // On any other status no adapter is set and the list stays empty.
                            lvLianxi.setAdapter(new ExpandListViewAdapter(lianXiResponse.data, context));
                        }
                    }
                });
    }
}
