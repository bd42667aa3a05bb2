/*
 * Lists saved addresses for picking, with edit, delete and select actions on each row. Data
 * arrives through setData, which replaces the list and redraws everything; until then the count is
 * zero. Edit opens the address form directly with the row's bean, while delete and select are
 * handed to a DeleteAddressListener registered by the host, so those two do nothing when no
 * listener is set.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.activity.mine.AddAddressActivity;
import com.obmerex.mode.AddressResponse;

import java.util.List;

public class ChooseAdressAdapter extends RecyclerView.Adapter<ChooseAdressAdapter.ViewHolder> {
    private List<AddressResponse.DataBean> mDatas;
    private final Context context;
    private int  mPosition = -1;//初始状态
    /**
     * Optional receiver of delete and select clicks; while it is null those clicks are ignored.
     */
    private DeleteAddressListener listener;

    public ChooseAdressAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_address, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AddressResponse.DataBean dataBean = mDatas.get(position);
        // A value of 1 marks the default address; any other value hides the marker.
        int is_default = dataBean.is_default;
        holder.tv_name.setText(dataBean.name);
        holder.tv_phone.setText(dataBean.mobile);
        // District and street are joined with no separator, e.g. "East District" + "12 Park Road"
        // becomes "East District12 Park Road".
        holder.tv_address.setText(dataBean.district + dataBean.address);
        if (is_default == 1) {
            holder.iv_default.setVisibility(View.VISIBLE);
        } else{
            // Both branches set visibility because a recycled row would otherwise keep the marker
            // from a previously shown address.
            holder.iv_default.setVisibility(View.GONE);
        }

        // 点击编辑-去编辑详情页面
        holder.tv_edit_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The whole bean goes in as a Serializable extra under "address", so the edit
                // screen receives every field, not just the id.
                bundle.putSerializable("address",dataBean);
                Intent intent = new Intent(context, AddAddressActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // 点击删除-删除地址
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The numeric id is turned into a String by concatenation, e.g. 42 becomes
                    // "42".
                    listener.deleteAddress(dataBean.id+"");
                }
            }
        });
        holder.rl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // Tapping anywhere on the row hands the full bean back to the host as the
                    // chosen address.
                    listener.finishAc(dataBean);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_edit_address;
        private ImageView iv_default;
        public TextView tv_name;
        public TextView tv_phone;
        public TextView tv_address;
        private TextView tv_delete;
        private RelativeLayout rl_address;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_edit_address = itemView.findViewById(R.id.tv_edit_address);
            iv_default = itemView.findViewById(R.id.iv_default);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            rl_address = itemView.findViewById(R.id.rl_address);
        }
    }
    /**
     * Keeps a reference to the caller's list rather than a copy, then calls notifyDataSetChanged
     * so every row is rebound.
     */
    public void setData(List<AddressResponse.DataBean> data){
        this.mDatas = data;
        notifyDataSetChanged();
    }

    public void setListener(DeleteAddressListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to perform the deletion and to finish with the selected address.
     */
    public interface DeleteAddressListener {
        void deleteAddress(String address_id);
        void finishAc(AddressResponse.DataBean dataBean);
    }
}
