/*
 * Turns a day's MoodListBean entries into rows for the detail layer, and getItemViewType chooses
 * each row's holder. An entry whose mood is "ad" gets a full-width view of zero height. Every
 * other entry gets item_mood_list_dialog with its icon and text. Only type 1 words are looked up
 * in AppConstant.enTozhMap, and only when the locale language is "zh".
 */
package com.belverex.rdq.jmnqa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.bean.MoodListBean;
import com.belverex.rdq.jmnqa.util.AppConstant;
import com.belverex.rdq.jmnqa.util.CommonUtil;

import java.util.List;

/**
 * The lines of a day's record in the detail layer. Type 1 is an icon and its word, type 2 the
 * notes; the entry whose mood is "ad" holds a place and shows nothing.
 */
public class MoodListDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 is neither bean type (1 or 2), so an "ad" entry of either type still gets the blank
     * holder.
     */
    private static final int TYPE_AD = -1;

    private Context context;
    private List<MoodListBean> list;

    public MoodListDialogAdapter(Context context, List<MoodListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        MoodListBean bean = list.get(position);
        // A type 2 entry with mood "ad" gives -1, and a type 1 entry with mood "Light" gives 1.
        // Types 1 and 2 inflate the same layout, so the type only keeps blank holders out of their
        // recycling pool.
        return "ad".equals(bean.getMood()) ? TYPE_AD : bean.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            View empty = new View(context);
            // A height of 0 lets the placeholder take up no space in the list.
            empty.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(empty) {
            };
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_mood_list_dialog, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Blank holders have no views to fill, so binding stops here.
        if (!(holder instanceof ItemHolder)) return;
        ItemHolder itemHolder = (ItemHolder) holder;
        MoodListBean bean = list.get(position);
        itemHolder.iv_mood_dialog.setImageResource(bean.getImageSrc());
        String text = bean.getMood();
        // The notes are the user's own words; only the fixed words have a Chinese form.
        if (bean.getType() == 1 && "zh".equals(CommonUtil.localeLanguage()) && AppConstant.enTozhMap.containsKey(text)) {
            text = AppConstant.enTozhMap.get(text);
        }
        // When the locale is not "zh", or the word has no key in the map, the text is shown as
        // stored.
        itemHolder.tv_mood_dialog.setText(text);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iv_mood_dialog;
        TextView tv_mood_dialog;

        ItemHolder(View itemView) {
            super(itemView);
            iv_mood_dialog = itemView.findViewById(R.id.iv_mood_dialog);
            tv_mood_dialog = itemView.findViewById(R.id.tv_mood_dialog);
        }
    }
}
