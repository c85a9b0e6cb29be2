/*
 * Binds a row of date cells for a list of CardItems, styling each cell by its cycle number and by
 * comparing its date with a date derived from saved preferences. The constructor reads cycleLength
 * and lastDate once, and onBindViewHolder derives the comparison date from them on every bind.
 * Each bind then picks a background and text color and queries stored SymptomBean rows to show or
 * hide a marker. setCardItems swaps the list without re-reading the preferences.
 */
package com.belverex.rdq.jmnqa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.bean.CardItem;
import com.belverex.rdq.jmnqa.bean.SymptomBean;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

import java.util.ArrayList;

import org.litepal.crud.DataSupport;

/**
 * 首页日历RecyclerView适配器
 */

public class HomeDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private ArrayList<CardItem> list;
    private int cycleLength;
    private String lastDate;

    public HomeDateAdapter(Context context, ArrayList<CardItem> list){
        this.context = context;
        this.list = list;
        // The defaults are 0 and null when the keys were never saved. These are read only here, so
        // later preference changes reach the adapter only through a new instance.
        cycleLength = PreferenceUtil.getInt("cycleLength", 0);
        lastDate = PreferenceUtil.getString("lastDate", null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_date,parent,false);
        return new HomeDateAdapter.ItemHolder(v);
    }

    /**
     * Returns the live list the adapter draws from.
     */
    public ArrayList<CardItem> getCardItems() {
        return list;
    }

    public void setCardItems(ArrayList<CardItem> list) {
        this.list = list;
        // Full refresh: every visible cell is rebound against the new list.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CardItem item = list.get(position);
        final ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tv_item_date.setText(CommonUtil.transDay(item.getDate()));
        // Recomputed on each bind from the constructor values through CommonUtil.getDateAfter, so
        // the result is the same for every cell.
        String dateAfter = CommonUtil.getDateAfter(lastDate, cycleLength);
        if (item.getCycleNum() == 0) {
            // getGapCount(dateAfter, date) of 0 or more picks the forest drawables with a
            // state-list text color; a negative value picks white text on the plain check
            // drawable.
            if (CommonUtil.getGapCount(dateAfter, item.getDate()) >= 0) {
                itemHolder.tv_item_date.setTextColor(ContextCompat.getColorStateList(context, R.drawable.color_period_check));
                itemHolder.tv_item_date.setBackgroundResource(R.drawable.color_item_check_forest);
            } else {
                itemHolder.tv_item_date.setTextColor(context.getResources().getColor(R.color.white));
                itemHolder.tv_item_date.setBackgroundResource(R.drawable.color_item_check);
            }
        } else if (item.getCycleNum() == 1) {
            if (CommonUtil.getGapCount(dateAfter, item.getDate()) >= 0) {
                // Pregnancy values 83 to 87 inclusive get their own ovulation background on both
                // sides of the date test, so 84 uses date_ovulation_forest or day_ovulation_check.
                if (item.getPregnancy() >= 83 && item.getPregnancy() <= 87) {
                    itemHolder.tv_item_date.setBackgroundResource(R.drawable.date_ovulation_forest);
                } else {
                    itemHolder.tv_item_date.setBackgroundResource(R.drawable.date_ovulation_check_forest);
                }
                itemHolder.tv_item_date.setTextColor(ContextCompat.getColorStateList(context, R.drawable.color_ovulation_check));
            } else {
                itemHolder.tv_item_date.setTextColor(context.getResources().getColor(R.color.white));
                if (item.getPregnancy() >= 83 && item.getPregnancy() <= 87) {
                    itemHolder.tv_item_date.setBackgroundResource(R.drawable.day_ovulation_check);
                } else {
                    itemHolder.tv_item_date.setBackgroundResource(R.drawable.date_ovulation_check);
                }
            }
        } else {
            if (CommonUtil.getGapCount(dateAfter, item.getDate()) >= 0) {
                itemHolder.tv_item_date.setTextColor(ContextCompat.getColorStateList(context, R.drawable.color_normal_check));
                itemHolder.tv_item_date.setBackgroundResource(R.drawable.date_normal_check_forest);
            } else {
                itemHolder.tv_item_date.setTextColor(context.getResources().getColor(R.color.white));
                itemHolder.tv_item_date.setBackgroundResource(R.drawable.date_normal_check);
            }
        }
        // Runs a LitePal query on each bind, matching the date column against the item's date
        // converted by CommonUtil.transDate. Any matching SymptomBean row shows the marker and
        // none hides it; both cases are set because holders are reused.
        if (DataSupport.where("date=?", CommonUtil.transDate(item.getDate())).find(SymptomBean.class).size() != 0) {
            itemHolder.iv_date_sign.setVisibility(View.VISIBLE);
        } else {
            itemHolder.iv_date_sign.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the two looked-up views so that binds skip findViewById.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView tv_item_date;
        public ImageView iv_date_sign;

        public ItemHolder(View viewItem) {
            super(viewItem);
            tv_item_date = viewItem.findViewById(R.id.tv_item_date);
            iv_date_sign = viewItem.findViewById(R.id.iv_date_sign);
        }
    }
}
