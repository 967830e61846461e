package com.evritro.rlf.qxz.location;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.rlf.R;
import com.evritro.rlf.callback.OnItemClickListener;
import com.evritro.rlf.entity.been.LocalItem;

import java.util.List;

/**
 * Shows region names over the activity's list. Tapping a province inserts its sub-areas right
 * below it, tapping it again removes them. Every tap is reported to the listener by position.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.Holder> {
    private Context mContext;
    private List<LocalItem> mDatas;
    private OnItemClickListener mListener;

    public LocationAdapter(Context context, List<LocalItem> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Holder holder = new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_location, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                toggle(position);
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
        return holder;
    }

    /** Opens or closes a province; the province itself keeps its position. */
    private void toggle(int position) {
        LocalItem item = mDatas.get(position);
        List<LocalItem> subs = item.getSubs();
        if (!item.isProvince() || subs == null || subs.isEmpty()) {
            return;
        }
        // Open when the next row is its first sub-area
        if (position + 1 < mDatas.size() && mDatas.get(position + 1) == subs.get(0)) {
            mDatas.subList(position + 1, position + 1 + subs.size()).clear();
            notifyItemRangeRemoved(position + 1, subs.size());
        } else {
            mDatas.addAll(position + 1, subs);
            notifyItemRangeInserted(position + 1, subs.size());
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LocalItem item = mDatas.get(position);
        holder.tvName.setText(item.getName());
        // Sub-areas are indented under their province
        holder.tvName.setPadding(item.isProvince() ? 32 : 96, 24, 24, 24);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_location_name);
        }
    }
}
