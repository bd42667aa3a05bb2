package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;

import com.obmerex.activity.question.ShenLunListActivity;
import com.obmerex.mode.ZhenTiResponse;

import java.util.List;

/**
 * Past papers (申论) in groups, as ExpandListViewZhentiAdapter; a paper opens its materials,
 * questions and model essay in ShenLunListActivity.
 */
public class ExpandListViewZhentiShenLunAdapter extends ExpandListViewZhentiAdapter {

    public ExpandListViewZhentiShenLunAdapter(List<ZhenTiResponse.DataBean> mListData, Context context) {
        super(mListData, context);
    }

    /**
     * 申论真题：材料、问题、范文
     */
    @Override
    protected Intent paperIntent(ZhenTiResponse.DataBean.SjBean sj) {
        Intent intent = new Intent(context, ShenLunListActivity.class);
        intent.putExtra("sj_id", sj.id + "");
        return intent;
    }
}
