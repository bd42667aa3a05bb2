/*
 * Shows the user's point balance and two rule texts fetched from the server, and opens the points
 * detail and points shop screens. initData registers with EventBus, shows the loading dialog and
 * calls getMyPoint. On success, getMyPoint fills the views and caches the balance in Prefs under
 * the "point" key. refereshPoint reads that cached value when another screen posts the
 * "refereshPoint" string, so the balance can change without a new request. onDestroy unregisters,
 * pairing with the registration in initData.
 */
package com.obmerex.activity.mine.pointshop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.mode.MyPointResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import es.dmoral.prefs.Prefs;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyPointsActivity extends BaseActivity {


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
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_go_shop)
    TextView tvGoShop;
    @BindView(R.id.course_rule)
    TextView courseRule;
    @BindView(R.id.invite_rule)
    TextView inviteRule;

    @Override
    protected int setContent() {
        return R.layout.activity_pointshop_home;
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的积分");

        // Registration has to come before any event is posted, or refereshPoint misses it;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        llRightimg.setVisibility(View.VISIBLE);
        ivRightimg.setImageResource(R.mipmap.ic_point_detail);
        loadingDialog.show();
        getMyPoint();
    }

    @Override
    protected void setListener() {

        llRightimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, PointDetailActivity.class));
            }
        });
        tvGoShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, PointShopActivity.class));
            }
        });
    }


    public void getMyPoint() {
        Map<String, String> maps = new HashMap<>();
        maps.put("user_id", getUserId_2());
        // The sign is computed over the map while it holds only user_id, then added as a parameter
        // of its own.
        maps.put("sign", SignUtil.sign(maps, this));
        OkGo.<String>post(Url.MY_POINT).params(maps).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String response, Call call, Response response2) {
                loadingDialog.dismiss();
                MyPointResponse myPointResponse = new Gson().fromJson(response, MyPointResponse.class);
                // Any status other than 1 leaves the views as they are and writes nothing to
                // Prefs.
                if (myPointResponse.status == 1) {
                    MyPointResponse.DataBean dataBean = myPointResponse.data;
                    tvPoint.setText(dataBean.point + "");
                    // Cached so refereshPoint can show the balance without a request;
                    // PointCartActivity overwrites this key after an exchange.
                    Prefs.with(context).writeInt("point", dataBean.point);
                    courseRule.setText(dataBean.course_intro);
                    inviteRule.setText(dataBean.invite_intro);

                }


            }
        });

    }


    @Subscribe
    public void refereshPoint(String method) {
        // Every String event posted on the default bus reaches this method, so the value is
        // checked and any other string is ignored.
        if ("refereshPoint".equals(method)) {
            int point = Prefs.with(this).readInt("point");
            tvPoint.setText(point + "");
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
