/*
 * Shows a search screen. On start it shows the loading dialog and posts a signed request for
 * popular keywords, then adds one tappable text chip per returned keyword to the flow container. A
 * search starts either from the keyboard's search action, which uses the trimmed input, or from
 * tapping a chip, which uses that chip's text. Both paths go through goSearch, which rejects empty
 * text and otherwise opens the course list with the text as the "keywords" extra. The cancel view
 * closes the screen.
 */
package com.obmerex.activity.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.mode.HotSearchResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.obmerex.widget.flowlayout.FlowLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {


    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_actionbar)
    LinearLayout llActionbar;
    @BindView(R.id.fl_container)
    FlowLayout flContainer;

    /**
     * Multiplier for chip padding and margins. At 1 the values are raw pixels, so each chip gets
     * 19 px of horizontal and 7 px of vertical padding.
     */
    int dp = 1;


    @Override
    protected int setContent() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        // The dialog is shown here and dismissed in getHotSearch's success callback.
        loadingDialog.show();
        getHotSearch();
    }

    @Override
    protected void setListener() {
        etInput.setOnEditorActionListener(this);
    }


    /**
     * 获取热门搜索
     */
    private void getHotSearch() {
        Map<String, String> map = new HashMap<>();
        // The sign is computed while the map holds only user_id, so it has to be put last; a
        // parameter added after it would not be part of what sign was given.
        map.put("user_id", getUserId_2());
        map.put("sign", SignUtil.sign(map, this));
        PostRequest request = OkGo.post(Url.HOT_SEARCH).params(map);
        request.execute(new DialogCallback(this, loadingDialog) {


            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                HotSearchResponse hotSearchResponse = new Gson().fromJson(s, HotSearchResponse.class);
                // Any status other than 1 leaves the container empty, and nothing is shown to the
                // user.
                if (hotSearchResponse.status == 1) {
                    for (int i = 0; i < hotSearchResponse.data.keywords.size(); i++) {
                        flContainer.addView(createTextView(hotSearchResponse.data.keywords.get(i)));
                    }
                }
            }
        });
    }

    private TextView createTextView(final String text) {

        TextView tv = new TextView(this);
        // No unit is passed, so the size is in scaled pixels.
        tv.setTextSize(13);
        tv.setPadding(19 * dp, 7 * dp, 19 * dp, 7 * dp);
        tv.setText(text);
        tv.setTextColor(getResources().getColor(R.color.lightblack));
        tv.setBackgroundResource( R.drawable.solid_3radius_lightgray);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT);
        params.setGravity(Gravity.CENTER);
        params.setMargins(8 * dp, 8 * dp,  8 , 8 * dp);
        tv.setLayoutParams(params);
        tv.setTag(text);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goSearch(text);
            }
        });
        return tv;
    }


    @OnClick({R.id.tv_cancel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Other IME actions are ignored. Returning false leaves the event unconsumed, so the
        // default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            goSearch(etInput.getText().toString().trim());
        }
        return false;
    }

    public void goSearch(String text) {
        // Catches null and empty text. Because the keyboard path trims first, input of only spaces
        // is caught too, while chip text is passed untrimmed.
        if (TextUtils.isEmpty(text)) {
            showToast("请输入搜索内容");
            return;
        }
        Util.hideSoftInput(SearchActivity.this);
        Intent intent = new Intent(SearchActivity.this, SearchCourseListActivity.class);
        intent.putExtra("keywords", text);
        startActivity(intent);
    }
}
