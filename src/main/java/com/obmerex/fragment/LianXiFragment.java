/*
 * Shows a list of the user's question-practice records of one type, reloading them with a signed
 * POST each time the fragment resumes. The type set through setType is used both by the list
 * adapter and in the request, and the response fills the adapter and switches the load layout to
 * content or to the empty view.
 */
package com.obmerex.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.LianxiListAdapter;
import com.obmerex.mode.DoQuestionRecordResponse;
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

public class LianXiFragment extends BaseFragment {


    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private LianxiListAdapter lianxiListAdapter;
    /**
     * Set through setType before init; it is passed to the adapter at construction and sent on
     * every request, so setting it after init does not reach the adapter.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lianxi;
    }

    @Override
    protected void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvQuestion.setLayoutManager(linearLayoutManager);
        lianxiListAdapter = new LianxiListAdapter(getActivity(), type);
        rvQuestion.setAdapter(lianxiListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from another screen refreshes the records; the
        // dialog is dismissed in the success callback.
        loadingDialog.show();
        getRecordList();
    }

    public void getRecordList() {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", getUserId());
        // The category is fixed at 1 for this list.
        map.put("cate_id", "1");
        map.put("type", type);
        // Signed after the other parameters are in the map, as in the other requests.
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.post(Url.TK_RECORD)
                .params((Map) map)
                .execute(new DialogCallback(getActivity(), loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Dismissed before parsing so the dialog closes whatever status the server
                        // returns.
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        DoQuestionRecordResponse doQuestionRecordResponse
                                = gson.fromJson(s, DoQuestionRecordResponse.class);
                        if (doQuestionRecordResponse.status == 1) {
                            List<DoQuestionRecordResponse.DataBean> dataBeans = doQuestionRecordResponse.data;
                            // The adapter receives the list even when it is null or empty, but the
                            // load layout changes only for a non-null list: 0 records show the
                            // empty view and 3 show the content.
                            lianxiListAdapter.setData(dataBeans);
                            if (dataBeans != null) {
                                if (dataBeans.size() > 0) {
                                    ldl.showSuccess();
                                } else {
                                    ldl.showEmpty();
                                }
                            }
                        }
                    }
                });

    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void addListeners() {

    }
}
