/*
 * Lets the user create a new delivery address or edit an existing one, then saves it to the
 * server. initData decides the mode: an "address" extra fills the form and the province, city and
 * district fields, and no extras means a blank form. It also loads the nested
 * province/city/district lists that the picker needs. onViewClick opens the picker, toggles the
 * default flag, or validates the form and calls addOrEditAddress. On success, that method closes
 * the screen and posts the "refreshAdrdess" event.
 */
package com.obmerex.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.mode.AddressResponse;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.GetAreaDataUtil;
import com.obmerex.mode.Province;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.iv_set_default)
    ImageView ivSetDefault;
    @BindView(R.id.rl_set_default)
    RelativeLayout rlSetDefault;


    //选择地区数据
    private ArrayList<Province> provinces;
    /**
     * Indexed in parallel with provinces: citys.get(i) holds the city names of provinces.get(i).
     */
    private ArrayList<ArrayList<String>> citys;
    /**
     * Indexed in parallel again: areas.get(i).get(j) holds the district names of city j in
     * province i.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areas;
    /**
     * sheng, city and area are sent on save; when editing, all three start from the stored
     * address.
     */
    private String name, phone, area, detailAddress, sheng, city;
    private Province province;
    /**
     * Starts at 1, so a new address is marked default unless the user toggles it off.
     */
    private int is_default = 1;
    /**
     * Null means add mode; non-null means edit mode. Its id is sent as address_id when saving.
     */
    private AddressResponse.DataBean address;

    @Override
    protected int setContent() {
        return R.layout.activity_addaddress;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        //如果bundle为空则为新增地址
        if (bundle != null) {
            address = (AddressResponse.DataBean) bundle.getSerializable("address");
            etName.setText(address.name);
            // Moves the cursor to the end of the prefilled name.
            etName.setSelection(address.name.length());
            etPhone.setText(address.mobile);
            // Only the district is shown when editing, whereas a picker selection shows province,
            // city and district joined together.
            tvArea.setText(address.district);
            etDetailAddress.setText(address.address);
            // Seeding these from the stored address lets an edit be saved without reopening the
            // picker.
            sheng = address.province;
            city = address.city;
            area = address.district;
            tvTitle.setText("更改地址");
            if (address.is_default == 1) {
                is_default = 1;
                ivSetDefault.setImageResource(R.mipmap.ic_check_address);
            } else {
                is_default = 0;
                ivSetDefault.setImageResource(R.mipmap.ic_uncheck_pay);
            }
        } else {
            tvTitle.setText("新增地址");
        }
        //初始化地区信息
        GetAreaDataUtil util = new GetAreaDataUtil();
        // The area lists must be loaded before the first tap on ll_area, because the picker reads
        // them directly.
        util.initJsonData(this);
        provinces = util.getProvinces();
        citys = util.getCitys();
        areas = util.getAreas();
    }

    @OnClick({R.id.tv_save_address, R.id.ll_area, R.id.rl_set_default})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_area:
                // The keyboard is hidden first so it does not cover the picker.
                Util.hideSoftInput(this);
                showAreaPickerView();
                break;
            case R.id.rl_set_default:
                // Flips between 1 and 0 and swaps the checkbox image to match. The value is sent
                // as is_default on save.
                if (is_default == 1) {
                    is_default = 0;
                    ivSetDefault.setImageResource(R.mipmap.ic_uncheck_pay);
                } else {
                    is_default = 1;
                    ivSetDefault.setImageResource(R.mipmap.ic_check_address);
                }
                break;
            case R.id.tv_save_address:
                name = etName.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                detailAddress = etDetailAddress.getText().toString().trim();
                // Checks run in order and only the first failure is toasted. For example, an empty
                // name hides a bad phone number until the name is filled.
                if (TextUtils.isEmpty(name)) {
                    showToast("请填写收货人的姓名");
                } else if (TextUtils.isEmpty(phone)) {
                    showToast("请填写收货人手机号码");
                } else if (!Util.isMobile(phone)) {
                    showToast("请填写正确的收货人手机号码");
                } else if (TextUtils.isEmpty(area)) {
                    showToast("请选择所在地区");
                } else if (TextUtils.isEmpty(detailAddress)) {
                    showToast("请填写收货人的详细地址");
                } else {
                    loadingDialog.setMessage("保存中");
                    // The mode string tells the server whether to insert or update; edit mode also
                    // adds address_id.
                    if (address == null) {
                        addOrEditAddress("add");
                    } else {
                        addOrEditAddress("edit");
                    }
                }
                break;
        }
    }

    /**
     * 展示选择地区dialog
     */
    private void showAreaPickerView() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                sheng = provinces.get(options1).getPickerViewText();
                city = citys.get(options1).get(options2);
                area = areas.get(options1).get(options2).get(options3);
                // The three names are joined with no separator for display only; the separate
                // fields are what get saved.
                String tx = provinces.get(options1).getPickerViewText()
                        + citys.get(options1).get(options2)
                        + areas.get(options1).get(options2).get(options3);
                tvArea.setText(tx);
            }
        }).setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize((int) 20)
                .build();
        // The picker takes the three levels as parallel lists, so their nesting must line up with
        // provinces.
        pickerView.setPicker(provinces, citys, areas);//三级选择器
        pickerView.show();
    }

    /**
     * 添加收货地址
     */
    public void addOrEditAddress(String typeStr) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("name", name);
        map.put("mobile", phone);
        map.put("address", detailAddress);
        map.put("province", sheng);
        map.put("city", city);
        map.put("district", area);
        // Every value is sent as a string; the flag becomes "1" or "0".
        map.put("is_default", "" + is_default);
        map.put("type", typeStr);
        if (address != null) {
            map.put("address_id", "" + address.id);
        }
        // The signature is computed from the entries present at this point, so any new parameter
        // must be added above this line.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.ADD_ADDRESS).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                BaseMode baseMode = new Gson().fromJson(s, BaseMode.class);
                // Only on status 1 does the screen close and broadcast the refresh string.
                // Otherwise the form stays open with nothing shown to the user.
                if (baseMode.status == 1) {
                    showToast(baseMode.msg);
                    finish();
                    EventBus.getDefault().post("refreshAdrdess");
                }
            }
        });
    }

}
