/*
 * Point-shop screen that shows products in a GridView backed by GvPointShopAdapter. initData
 * creates the adapter, shows the loading dialog and calls productList once. productList posts the
 * signed user id to the product-list endpoint, parses the reply with Gson, and passes data to the
 * adapter only when status is 1. The right-hand title text opens PointLogActivity.
 */
package com.obmerex.activity.mine.pointshop;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.GvPointShopAdapter;
import com.obmerex.mode.PointListResponse;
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
 * @Description: 积分商城
 */
public class PointShopActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Created in initData before the request starts, so onSuccess always finds an adapter to fill.
     */
    private GvPointShopAdapter gvPointShopAdapter;

    @Override
    protected int setContent() {
        return R.layout.activity_pointshop;
    }

    @Override
    protected void initData() {
        tvTitle.setText("积分商城");
        tvRight.setText("兑换记录");
        gvPointShopAdapter = new GvPointShopAdapter(this);
        gridView.setAdapter(gvPointShopAdapter);
        // The same dialog goes to DialogCallback, and onSuccess dismisses it once the reply
        // arrives.
        loadingDialog.show();
        productList();
    }

    @Override
    protected void setListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, PointLogActivity.class));
            }
        });
    }

    /**
     * 获取商品列表
     */
    public void productList() {
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", getUserId_2());
        // The signature is computed after user_id is in the map and before sign is added, so it
        // covers user_id alone.
        maps.put("sign", SignUtil.sign(maps, this));
        OkGo.<String>post(Url.POINT_PRODUCT_LIST).params(maps).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                PointListResponse pointListResponse = new Gson().fromJson(s, PointListResponse.class);
                // On any other status this callback leaves the grid unchanged.
                if (pointListResponse.status == 1) {
                    gvPointShopAdapter.setData(pointListResponse.data);
                }
            }
        });
    }
}
