/*
 * Each DescInfoItemBeen in the held list becomes one row inflated from item_desc_info_record.
 * Holder looks up the three TextViews once for each inflated row, so onBindViewHolder only sets
 * text and color. The adapter reads the caller's list directly, so edits to that list appear once
 * the caller notifies the adapter.
 */
package com.evritro.rlf.qxz.desc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.rlf.R;
import com.evritro.rlf.entity.been.DescInfoItemBeen;

import java.util.List;

/**
 * One row per apprentice: name, join date and whether they count as valid.
 * Renders the list instance the activity hands in.
 */
public class DescInfoRecordAdapter extends RecyclerView.Adapter<DescInfoRecordAdapter.Holder> {
    private Context mContext;
    private List<DescInfoItemBeen> mDatas;

    public DescInfoRecordAdapter(Context context, List<DescInfoItemBeen> datas) {
        mContext = context;
        // The caller's list is kept by reference rather than copied, so getItemCount and binding
        // follow later changes to it.
        mDatas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve against it.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_desc_info_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        DescInfoItemBeen item = mDatas.get(position);
        holder.tvNick.setText(item.nick);
        holder.tvTime.setText(item.createTime);
        // Both branches set a label and a color, so a recycled row that was bound as valid is
        // fully reset when it is rebound as invalid.
        holder.tvValid.setText(item.valid ? "有效" : "未生效");
        holder.tvValid.setTextColor(item.valid ? 0xFF2E9E4F : 0xFF999999);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvNick;
        TextView tvTime;
        TextView tvValid;

        Holder(View itemView) {
            super(itemView);
            tvNick = itemView.findViewById(R.id.tv_desc_nick);
            tvTime = itemView.findViewById(R.id.tv_desc_time);
            tvValid = itemView.findViewById(R.id.tv_desc_valid);
        }
    }
}
