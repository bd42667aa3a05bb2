/*
 * Binds a list of question-bank ad entries to rows of item_question_ad, showing each entry's title
 * and category. setData swaps in the list and redraws every row. Tapping a row opens a different
 * screen depending on the entry's ad_type: 1 opens a web page, 2 opens an exercise, 3 opens an
 * exam paper and 4 opens a course detail page. Any other ad_type leaves the tap without effect.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.WebViewActivity;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.question.ZhenTiKaoshiActivity;
import com.obmerex.activity.question.ZuoLianXiActivity;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.mode.QuestionAdResponse;

import java.util.List;

public class TiKuAdAdapter extends RecyclerView.Adapter<TiKuAdAdapter.ViewHolder> {

    /**
     * Held by reference and replaced only through setData; null means an empty list.
     */
    private List<QuestionAdResponse.DataBean> data;
    private Context context;
    public TiKuAdAdapter(Context context) {
        this.context=context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never runs before setData gives a
        // non-null list.
        return data==null?0:data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The entry and its ad_type are captured as finals so the click listener acts on the entry
        // bound here. Each bind replaces the listener, so a recycled row never opens a screen for
        // its earlier entry.
        final QuestionAdResponse.DataBean dataBean = data.get(position);
        final int ad_type = dataBean.ad_type;
        holder.tv_title.setText(dataBean.title);
        holder.tv_content.setText(dataBean.category);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(1==ad_type){
                    Intent intent=new Intent(context,WebViewActivity.class);
                    intent.putExtra("url",dataBean.url);
                    context.startActivity(intent);
                }else if(2==ad_type){
                    Intent intent=new Intent(context,ZuoLianXiActivity.class);
                    // Numeric ids are passed as strings through concatenation; for example an
                    // exercise_id of 12 goes out as "12".
                    intent.putExtra("exercise_id",dataBean.exercise_id+"");
                    context.startActivity(intent);
                }else if(3==ad_type){
                    Intent intent=new Intent(context,ZhenTiKaoshiActivity.class);
                    intent.putExtra("sj_id",dataBean.sj_id+"");
                    // The fixed "zhenti" value goes along with the paper id under the "type" key.
                    intent.putExtra("type","zhenti");
                    context.startActivity(intent);
                }else if(4==ad_type){
                    // A course object is built here that carries only type and course_id from the
                    // ad; its other fields keep their defaults when the detail screen receives it.
                    CourseHomeListResponse.DataBean.CoursesBean courseBean=new CourseHomeListResponse.DataBean.CoursesBean();
                    courseBean.type=dataBean.type;
                    courseBean.id=dataBean.course_id;

                    Intent intent1=new Intent(context, CourseDetailActivity.class);
                    intent1.putExtra("courseBean",courseBean);
                    context.startActivity(intent1);
                }
            }
        });
    }

    /**
     * Keeps the given list without copying it and redraws every row. Passing null clears the list
     * because getItemCount then returns 0.
     */
    public void setData(List<QuestionAdResponse.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_content;
        public ViewHolder(View view) {
            super(view);
            tv_title=(TextView) view.findViewById(R.id.tv_title);
            tv_content=(TextView) view.findViewById(R.id.tv_content);
        }
    }
}
