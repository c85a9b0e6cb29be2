/*
 * Binds a list of MoodListBean entries to item_mood_list rows, and each row shows only its entry's
 * image resource. The entry's word and type are not read here. The adapter keeps the caller's list
 * itself, so changes to it show once the caller notifies the adapter. Taps go to the listener
 * passed to the constructor.
 */
package com.belverex.rdq.jmnqa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.bean.MoodListBean;
import com.belverex.rdq.jmnqa.listener.OnRecyclerViewClick;

import java.util.List;

/**
 * A row of a day's record icons. A tap on any of them, the trailing add icon included, calls
 * setOnRecyclerViewClick.
 */
public class MoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<MoodListBean> list;
    private OnRecyclerViewClick onRecyclerViewClick;

    public MoodListAdapter(Context context, List<MoodListBean> list, OnRecyclerViewClick onRecyclerViewClick) {
        this.context = context;
        this.list = list;
        this.onRecyclerViewClick = onRecyclerViewClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_mood_list, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.iv_mood_list.setImageResource(list.get(position).getImageSrc());
        itemHolder.itemView.setOnClickListener(v -> {
            // The listener may be null, and then taps do nothing. No position is passed, so the
            // receiver cannot tell which icon was tapped.
            if (onRecyclerViewClick != null) {
                onRecyclerViewClick.setOnRecyclerViewClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty row instead of an exception.
        return list == null ? 0 : list.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_mood_list;

        ItemHolder(View itemView) {
            super(itemView);
            iv_mood_list = itemView.findViewById(R.id.iv_mood_list);
        }
    }
}
