/*
 * Shows question-bank categories in a RecyclerView, each row with name, description, icon and
 * background image loaded by Glide. Tapping any row starts GongKaoTikuActivity with no extras, so
 * the screen opened is the same whichever row is tapped. setData swaps the list and redraws every
 * row.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.activity.question.GongKaoTikuActivity;
import com.obmerex.mode.KtCateResponse;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class QuestionHomeAdapter extends RecyclerView.Adapter<QuestionHomeAdapter.ViewHolder> {

    private final Context context;

    public QuestionHomeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null until setData, which getItemCount reports as zero rows.
     */
    private List<KtCateResponse.DataBean> mDatas;

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_home, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        KtCateResponse.DataBean mBean = mDatas.get(i);
        viewHolder.tv_name.setText(mBean.name);
        viewHolder.tv_des.setText(mBean.desc);

        // Two separate loads: icon fills the rounded image, photo fills the background.
        Glide.with(context).load(mBean.icon).into(viewHolder.iv_img);
        Glide.with(context).load(mBean.photo).into(viewHolder.iv_bg);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No category data is put into the intent.
                context.startActivity(new Intent(context, GongKaoTikuActivity.class));
            }
        });

    }

    /**
     * Looks its four views up once at creation so binding only sets content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView iv_img;
        private TextView tv_name;
        private TextView tv_des;

        public TextView mView;
        private ImageView iv_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_img = itemView.findViewById(R.id.iv_img);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_des = itemView.findViewById(R.id.tv_des);
            iv_bg = itemView.findViewById(R.id.iv_bg);
        }
    }

    /**
     * Keeps the caller's list itself and redraws all rows.
     */
    public void setData(List<KtCateResponse.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
}
