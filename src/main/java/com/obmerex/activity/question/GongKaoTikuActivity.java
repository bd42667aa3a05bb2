/*
 * Presents the question-bank menu as a grid and opens a screen for the tapped cell. initData fills
 * the grid from a GongKaoTikuAdapter built only from this activity, and setListener maps each cell
 * position to an activity to start.
 */
package com.obmerex.activity.question;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.GongKaoTikuAdapter;

public class GongKaoTikuActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.gridView)
    GridView gridView;


    @Override
    protected int setContent() {
        return R.layout.activity_gongkaotiku;
    }

    @Override
    protected void initData() {
        GongKaoTikuAdapter gongKaoTikuAdapter = new GongKaoTikuAdapter(this);
        gridView.setAdapter(gongKaoTikuAdapter);
    }

    @Override
    protected void setListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 5 open, in order, LianxiFenleiListActivity, ZhentiListActivity,
                // MyMaoKaoYuyueActivity, ZuoTiJiluActivity, CuoTibenActivity and
                // CollectQuestionActivity, and any other position does nothing. This mapping has
                // to stay in step with the cell order GongKaoTikuAdapter shows. For example,
                // tapping the fourth cell gives position 3 and starts ZuoTiJiluActivity.
                if (position == 0) {
                    context.startActivity(new Intent(context, LianxiFenleiListActivity.class));
                } else if (position == 1) {
                    context.startActivity(new Intent(context, ZhentiListActivity.class));
                } else if (position == 2) {
                    context.startActivity(new Intent(context, MyMaoKaoYuyueActivity.class));
                } else if (position == 3) {
                    context.startActivity(new Intent(context, ZuoTiJiluActivity.class));
                }else if(position==4){
                    context.startActivity(new Intent(context, CuoTibenActivity.class));
                }else if(position==5){
                    context.startActivity(new Intent(context, CollectQuestionActivity.class));
                }
            }
        });
    }

}
