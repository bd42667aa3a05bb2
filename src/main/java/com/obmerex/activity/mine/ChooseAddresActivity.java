/*
 * Lists the user's saved addresses, lets the user delete them, and can return one to the calling
 * screen. onResume shows the loading dialog and refetches the list on every return, which picks up
 * addresses added through the "新增地址" button. ChooseAdressAdapter calls back through deleteAddress
 * and finishAc. Deletion posts to the server, then reloads the list and posts the "refreshAdrdess"
 * event.
 */
package com.obmerex.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.ChooseAdressAdapter;
import com.obmerex.mode.AddressResponse;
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

import org.greenrobot.eventbus.EventBus;

public class ChooseAddresActivity extends BaseActivity implements ChooseAdressAdapter.DeleteAddressListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_choose_address)
    RecyclerView rvChooseAddress;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private ChooseAdressAdapter chooseAdressAdapter;
    /**
     * When true, tapping an address returns it as the result; when false, taps only browse. It
     * defaults to true if the caller sets no extra.
     */
    private boolean isClick;

    @Override
    protected int setContent() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void setListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are passed, so AddAddressActivity opens in add mode.
                startActivity(new Intent(ChooseAddresActivity.this, AddAddressActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("地址管理");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("新增地址");
        isClick = getIntent().getBooleanExtra("isClick", true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        chooseAdressAdapter = new ChooseAdressAdapter(this);
        // The adapter reports delete requests and taps back to this activity through the
        // DeleteAddressListener interface.
        chooseAdressAdapter.setListener(this);
        rvChooseAddress.setLayoutManager(manager);
        rvChooseAddress.setAdapter(chooseAdressAdapter);
        // The recycler view is attached so the layout can switch between the list and its empty or
        // success views.
        ldl.setBindView(rvChooseAddress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadingDialog.show();
        // Reloading here, rather than in initData, refreshes the list after returning from the add
        // or edit screen.
        addressList();
    }

    /**
     * 获取用户的所有收货地址
     */
    public void addressList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.MY_ADDRESS).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                AddressResponse addressResponse = new Gson().fromJson(s, AddressResponse.class);
                // On status 1 the adapter always gets the new data, and an empty list switches the
                // layout to its empty view. Any other status leaves the previous list in place.
                if (addressResponse.status == 1) {
                    chooseAdressAdapter.setData(addressResponse.data);
                    if (addressResponse.data.size() <= 0) {
                        ldl.showEmpty();
                    } else {
                        ldl.showSuccess();
                    }
                }
            }
        });
    }

    /**
     * 删除一条地址的回调接口
     *
     * @param addressId 要删除的地址id
     */
    @Override
    public void deleteAddress(final String addressId) {
        // The dialog is shown here because deleteAdress only dismisses it.
        loadingDialog.show();
        deleteAdress(addressId);
    }

    /**
     * 点击地址并返回选中的地址
     *
     * @param bean 选中的地址
     */
    @Override
    public void finishAc(AddressResponse.DataBean bean) {
        if (isClick) {
            Intent intent = new Intent();
            intent.putExtra("address", bean);
            // Result code 180 with the "address" extra is what the caller must check to receive
            // the chosen address.
            setResult(180, intent);
            finish();
        }
    }

    public void deleteAdress(final String addressId) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("address_id", addressId);
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.DEL_ADDRESS).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                AddressResponse addressResponse = new Gson().fromJson(s, AddressResponse.class);
                // After a successful delete, the list is refetched and other screens are told to
                // refresh. On failure nothing changes.
                if (addressResponse.status == 1) {
                    addressList();
                    EventBus.getDefault().post("refreshAdrdess");
                }
            }
        });
    }
}
