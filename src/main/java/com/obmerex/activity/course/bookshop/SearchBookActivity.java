/*
 * Runs the book search screen. On start it shows a loading dialog and posts a signed request for
 * hot keywords, then adds one clickable tag per keyword to the flow layout. Tapping a tag and
 * pressing the keyboard's search action both go through goSearch. goSearch rejects blank input,
 * hides the keyboard and opens SearchBookListActivity with a "keywords" extra. The cancel button
 * finishes the activity.
 */
package com.obmerex.activity.course.bookshop;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.mode.HotSearchResponse;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.obmerex.widget.flowlayout.FlowLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品搜索
 */
public class SearchBookActivity extends BaseActivity implements TextView.OnEditorActionListener {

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
     * Scale factor for paddings and margins. At 1, the values below are used as raw pixels.
     */
    int aDp=1;

    @Override
    protected int setContent() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        // The dialog is closed in getHotSearch's success and error callbacks.
        loadingDialog.show();
        getHotSearch();
    }

    @Override
    protected void setListener() {
        etInput.setOnEditorActionListener(this);
    }

    //获取热门搜索
    private void getHotSearch() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id",getUserId_2());
        // The signature is computed over the map while it holds only user_id, and the sign entry
        // is added afterwards.
        map.put("sign", SignUtil.sign(map,this));

        OkGo.<String>post(Url.BOOK_HOT_SEARCH).params(map).execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDialog.dismiss();
            }
            @Override
            public void onSuccess(String json, Call call, Response response) {
                loadingDialog.dismiss();

                HotSearchResponse result = new Gson().fromJson(json, HotSearchResponse.class);
                // Only status 1 adds tags. Any other status leaves the container empty without a
                // message.
                if (result.status == 1) {
                    for(int i=0;i<result.data.keywords.size();i++){

                        // Tags are appended in the order the server lists the keywords.
                        flContainer.addView(createTextView(result.data.keywords.get(i)));
                    }
                }
            }
        });
    }
    private TextView createTextView(String text){
        TextView textView=new TextView(this);
        textView.setTextSize(13);
        // With aDp at 1 this is 19 px left and right and 7 px top and bottom.
        textView.setPadding(19*aDp,7*aDp,19*aDp,7*aDp);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.lightblack));
        textView.setBackgroundResource(R.drawable.solid_3radius_lightgray);
        FlowLayout.LayoutParams layoutParams=new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT,FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setGravity(Gravity.CENTER);
        // The right margin is a plain 8, while the others are scaled. With aDp at 1 all four
        // margins come to 8 px.
        layoutParams.setMargins(8*aDp,8*aDp,8,8*aDp);
        textView.setLayoutParams(layoutParams);
        textView.setTag(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the captured keyword, so it searches exactly the tag's text
                // without trimming.
                goSearch(text);

            }
        });

        return textView;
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
        // 3 is EditorInfo.IME_ACTION_SEARCH. Input is trimmed, so spaces alone count as empty in
        // goSearch.
        if (actionId == 3) {//点击键盘搜索按钮事件
            goSearch(etInput.getText().toString().trim());
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    public void goSearch(String keywords){
        // TextUtils.isEmpty is true for null or "", so an empty keyword only shows the toast and
        // no search starts.
        if (TextUtils.isEmpty(keywords)) {
            showToast("请输入搜索内容");
            return;
        }

        Util.hideSoftInput(this);

        Intent intent = new Intent(this, SearchBookListActivity.class);
        intent.putExtra("keywords", keywords);
        startActivity(intent);
    }



}
