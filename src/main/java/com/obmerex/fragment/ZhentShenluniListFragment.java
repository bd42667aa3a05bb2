/*
 * Loads and shows the 申论 past-paper list. When the fragment starts, it shows the shared loading
 * dialog and posts a signed request to Url.ZHENTI with cate_id 1 and type 2. Gson parses the reply
 * into a ZhenTiResponse, and when status is 1 an ExpandListViewZhentiShenLunAdapter is built over
 * its data and set on the expandable list.
 */
package com.obmerex.fragment;

import android.widget.ExpandableListView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.ExpandListViewZhentiShenLunAdapter;
import com.obmerex.mode.ZhenTiResponse;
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
 * 真题列表 申论
 */

public class ZhentShenluniListFragment extends BaseFragment{

    @BindView(R.id.lv_zhenti)
    ExpandableListView lvZhenti;

    /**
     * Assigned only inside the success callback, so it stays null until a reply with status 1
     * arrives.
     */
    ExpandListViewZhentiShenLunAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhenti_list;
    }

    @Override
    protected void init() {
        // The dialog opened here is dismissed in onSuccess below.
        loadingDialog.show();
        getZhenTiList();
    }

    @Override
    protected void addListeners() {

    }

    /**
     * 真题列表
     */
    public void getZhenTiList(){
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id",getUserId());
        params.put("cate_id","1");
        params.put("type","2");
        // The signature covers only the three entries already in the map, so it must be computed
        // last.
        params.put("sign", SignUtil.sign(params,getActivity()));
        OkGo.post(Url.ZHENTI)
                .params(params)
                .execute(new DialogCallback(getActivity(),loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        ZhenTiResponse response1 = new Gson().fromJson(s,ZhenTiResponse.class);
                        // Any other status leaves the list as it was and shows no message.
                        if (response1.status == 1){
                            mAdapter = new ExpandListViewZhentiShenLunAdapter(response1.data,getActivity());
                            lvZhenti.setAdapter(mAdapter);
                        }

                    }
                });
    }
}
