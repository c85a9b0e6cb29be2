/*
 * Supplies one inflated card page per CardItem to a ViewPager and, through the CardAdapter
 * methods, exposes each live CardView and the base card elevation. Items enter through
 * addCardItem, which keeps mViews the same length as mData. instantiateItem inflates and binds a
 * page and stores its CardView in the matching slot, and destroyItem clears that slot back to
 * null. While a page is instantiated, bind's layout listener writes the screen location of that
 * page's add icon into the shared positions array, which getPositions hands out. Taps on the add
 * icon and on the mood row go to the OnRecyclerViewClick given at construction.
 */
package com.belverex.rdq.jmnqa.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.bean.CardItem;
import com.belverex.rdq.jmnqa.listener.CardAdapter;
import com.belverex.rdq.jmnqa.listener.OnRecyclerViewClick;
import com.belverex.rdq.jmnqa.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Read from the first inflated CardView that has a nonzero elevation; until then it stays 0,
     * which is also what getBaseElevation returns.
     */
    private float mBaseElevation;
    private List<CardItem> mData;
    /**
     * Parallel to mData, one slot per item: null while that page is not instantiated and its
     * CardView while it is, so getCardViewAt can return null.
     */
    private List<CardView> mViews;
    private Context mContext;
    /**
     * Holds x at index 0 and y at index 1 of the add icon, as filled by getLocationOnScreen. Every
     * instantiated page whose date has a gap count of 0 writes into this one array, so the last
     * layout pass to run wins.
     */
    int[] positions = new int[2];
    private OnRecyclerViewClick mOnRecyclerViewClick;
    public CardPagerAdapter(Context context, OnRecyclerViewClick onRecyclerViewClick) {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        mData.clear();
        mViews.clear();
        mContext = context;
        mOnRecyclerViewClick = onRecyclerViewClick;
    }

    /**
     * Returns the array itself rather than a copy, so a caller holding it sees later writes from
     * the layout listeners without calling again; it reads {0, 0} until a listener has written.
     */
    public int[] getPositions() {
        return positions;
    }

    /**
     * Appending a null placeholder alongside the item keeps index i of mViews matching index i of
     * mData, which instantiateItem's mViews.set depends on.
     */
    public void addCardItem(CardItem item) {
        mViews.add(null);
        mData.add(item);
    }

    /**
     * Returns the live list. Items added through it instead of addCardItem get no mViews slot, so
     * instantiating such a position throws IndexOutOfBoundsException in mViews.set.
     */
    public List<CardItem> getCardDatas() {
        return mData;
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root view, because instantiateItem returns the inflated view
        // itself as the page object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter, container, false);

        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = view.findViewById(R.id.cardView);

        // The first page with a nonzero elevation fixes the base and later pages reuse it; if the
        // layout's elevation is 0, this check reads it again for every page.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        Log.e("1904", "position: "+ position);
        // The maximum is eight times the base, so a base of 4 gives a maximum card elevation of
        // 32.
        cardView.setMaxCardElevation(mBaseElevation * 8.0F);
        // Records the live CardView so getCardViewAt(position) returns it until destroyItem clears
        // the slot.
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page's layout listener leaves with it, while the page is still attached.
        ((View) object).getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) ((View) object).getTag());
        container.removeView((View) object);
        // Resetting the slot to null makes getCardViewAt report the page as gone.
        mViews.set(position, null);
    }

    /**
     * Fills one page from item and wires its clicks. The three cycleNum branches (0, 1, anything
     * else) each set the day color, button style and text, title and top image. Each then chooses
     * between the add icon and the mood row the same way: a negative gap count hides the add icon,
     * a null or empty mood list shows the add icon and hides the row, and otherwise the row shows
     * one to three mood images.
     */
    private void bind(CardItem item, View view) {
        TextView tvDays = view.findViewById(R.id.tv_days);
        TextView tvTitleDay = view.findViewById(R.id.tv_adapter_title_day);
        TextView tvContent = view.findViewById(R.id.contentTextView);
        Button button = view.findViewById(R.id.btn_adapter_cycle);
        ImageView ivTop = view.findViewById(R.id.iv_adapter_top);
        final ImageView iv_adapter_add = view.findViewById(R.id.iv_adapter_add);
        ImageView ivFirst = view.findViewById(R.id.iv_first);
        ImageView ivSecond = view.findViewById(R.id.iv_second);
        ImageView ivThird = view.findViewById(R.id.iv_third);
        LinearLayout llDays = view.findViewById(R.id.ll_adapter_days);
        final LinearLayout rlRecycler = view.findViewById(R.id.rl_recycler);
        // Concatenating with an empty string turns the int into text, so 85 becomes "85";
        // setText(int) would instead treat the number as a string resource id.
        tvDays.setText(item.getPregnancy() + "");
        // The click is passed on with no position or item attached.
        iv_adapter_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("1909", "iv_adapter_add: "+ iv_adapter_add.getBottom());
                mOnRecyclerViewClick.setOnAddClick();
            }
        });
        // This listener runs on every layout pass of the tree while the page is instantiated and
        // keeps positions current. The page holds it as its tag, so destroyItem can remove it.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only a page whose date has a gap count of 0 records its icon location; other
                // pages leave positions untouched.
                if (CommonUtil.getGapCount(item.getDate()) == 0) {
                    iv_adapter_add.getLocationOnScreen(positions);
                    Log.e("1909", "positions1: "+ positions[0]);
                    Log.e("1909", "positions2: "+ positions[1]);
                }
            }
        };
        iv_adapter_add.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        view.setTag(layoutListener);
        rlRecycler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnRecyclerViewClick.setOnRecyclerViewClick();
            }
        });
        // cycleNum 0 styles the page as a period day.
        if (item.getCycleNum() == 0) {
            tvDays.setTextColor(mContext.getResources().getColor(R.color.date_red));

            button.setBackgroundResource(R.drawable.btn_adapter_cycle);
            button.setText(mContext.getResources().getString(R.string.adapter_period));
            // The title is built in code rather than taken from resources: Chinese text when
            // CommonUtil.localeLanguage() returns "zh", English otherwise.
            if ("zh".equals(CommonUtil.localeLanguage())) {
                tvTitleDay.setText("姨妈期第" + item.getDays() + "天");
            } else {
                tvTitleDay.setText("Period day " + item.getDays());
            }
            ivTop.setImageResource(R.mipmap.icon_home_card);

            // With a negative gap count, only the add icon is hidden; rlRecycler keeps the
            // visibility it was inflated with.
            if (CommonUtil.getGapCount(item.getDate()) < 0) {
                iv_adapter_add.setVisibility(View.GONE);
            } else if (item.getMoodListBeans() == null || item.getMoodListBeans().size() == 0) {
                iv_adapter_add.setVisibility(View.VISIBLE);
                rlRecycler.setVisibility(View.GONE);
                iv_adapter_add.setImageResource(R.mipmap.icon_add_period);
            } else {
                iv_adapter_add.setVisibility(View.GONE);
                rlRecycler.setVisibility(View.VISIBLE);
                // Image views for unused slots are hidden. A list of two hides only ivThird and
                // fills ivFirst and ivSecond in list order.
                if (item.getMoodListBeans().size()==1) {
                    ivThird.setVisibility(View.GONE);
                    ivSecond.setVisibility(View.GONE);
                    ivFirst.setImageResource(item.getMoodListBeans().get(0).getImageSrc());
                } else if (item.getMoodListBeans().size()==2) {
                    ivThird.setVisibility(View.GONE);
                    ivSecond.setImageResource(item.getMoodListBeans().get(1).getImageSrc());
                    ivFirst.setImageResource(item.getMoodListBeans().get(0).getImageSrc());
                } else if (item.getMoodListBeans().size()==3) {
                    ivThird.setImageResource(item.getMoodListBeans().get(2).getImageSrc());
                    ivSecond.setImageResource(item.getMoodListBeans().get(1).getImageSrc());
                    ivFirst.setImageResource(item.getMoodListBeans().get(0).getImageSrc());
                }
            }
        }else if (item.getCycleNum() == 1) {
            tvDays.setTextColor(mContext.getResources().getColor(R.color.home_text_ovulation));

            button.setBackgroundResource(R.drawable.btn_adapter_ovulation);
            button.setText(mContext.getResources().getString(R.string.adapter_ovulation));
            ivTop.setImageResource(R.mipmap.icon_top_ovulation);
            // A pregnancy value from 83 to 87 inclusive replaces the counted title with the
            // adapter_ovulation_date string. For example, 85 shows that string while 82 shows the
            // day count; tvContent gets the same color either way.
            if (item.getPregnancy() >= 83 && item.getPregnancy() <= 87){
                tvTitleDay.setText(mContext.getResources().getString(R.string.adapter_ovulation_date));
                tvContent.setTextColor(mContext.getResources().getColor(R.color.btn_border));
            } else {
                if ("zh".equals(CommonUtil.localeLanguage())) {
                    tvTitleDay.setText("排卵期第" + item.getDays() + "天");
                } else {
                    tvTitleDay.setText("Ovulation day " + item.getDays());
                }
                tvContent.setTextColor(mContext.getResources().getColor(R.color.btn_border));
            }
            // Same add-icon and mood-row rules as the period branch, with the ovulation add image.
            if (CommonUtil.getGapCount(item.getDate()) < 0) {
                iv_adapter_add.setVisibility(View.GONE);
            } else if (item.getMoodListBeans() == null || item.getMoodListBeans().size() == 0) {
                iv_adapter_add.setVisibility(View.VISIBLE);
                rlRecycler.setVisibility(View.GONE);
                iv_adapter_add.setImageResource(R.mipmap.icon_add_ovulation_adapter);
            } else {
                iv_adapter_add.setVisibility(View.GONE);
                rlRecycler.setVisibility(View.VISIBLE);
                if (item.getMoodListBeans().size()==1) {
                    ivThird.setVisibility(View.GONE);
                    ivSecond.setVisibility(View.GONE);
                    ivFirst.setImageResource(item.getMoodListBeans().get(0).getImageSrc());
                } else if (item.getMoodListBeans().size()==2) {
                    ivThird.setVisibility(View.GONE);
                    ivSecond.setImageResource(item.getMoodListBeans().get(1).getImageSrc());
                    ivFirst.setImageResource(item.getMoodListBeans().get(0).getImageSrc());
                } else if (item.getMoodListBeans().size()==3) {
                    ivThird.setImageResource(item.getMoodListBeans().get(2).getImageSrc());
                    ivSecond.setImageResource(item.getMoodListBeans().get(1).getImageSrc());
                    ivFirst.setImageResource(item.getMoodListBeans().get(0).getImageSrc());
                }
            }
        }
        else {
            tvDays.setTextColor(mContext.getResources().getColor(R.color.logs_normal));


            button.setBackgroundResource(R.drawable.btn_adapter_normal);
            button.setText(mContext.getResources().getString(R.string.adapter_normal));
            if ("zh".equals(CommonUtil.localeLanguage())) {
                tvTitleDay.setText("安全期第" + item.getDays() + "天");
            } else {
                tvTitleDay.setText("Normal day " + item.getDays());
            }
            ivTop.setImageResource(R.mipmap.icon_top_normal);

            // Same add-icon and mood-row rules again, with the normal-day add image.
            if (CommonUtil.getGapCount(item.getDate()) < 0) {
                iv_adapter_add.setVisibility(View.GONE);
            } else if (item.getMoodListBeans() == null || item.getMoodListBeans().size() == 0) {
                iv_adapter_add.setVisibility(View.VISIBLE);
                rlRecycler.setVisibility(View.GONE);
                iv_adapter_add.setImageResource(R.mipmap.icon_add_normal_adapter);
            } else {
                iv_adapter_add.setVisibility(View.GONE);
                rlRecycler.setVisibility(View.VISIBLE);
                if (item.getMoodListBeans().size()==1) {
                    ivThird.setVisibility(View.GONE);
                    ivSecond.setVisibility(View.GONE);
                    ivFirst.setImageResource(item.getMoodListBeans().get(0).getImageSrc());
                } else if (item.getMoodListBeans().size()==2) {
                    ivThird.setVisibility(View.GONE);
                    ivSecond.setImageResource(item.getMoodListBeans().get(1).getImageSrc());
                    ivFirst.setImageResource(item.getMoodListBeans().get(0).getImageSrc());
                } else if (item.getMoodListBeans().size()==3) {
                    ivThird.setImageResource(item.getMoodListBeans().get(2).getImageSrc());
                    ivSecond.setImageResource(item.getMoodListBeans().get(1).getImageSrc());
                    ivFirst.setImageResource(item.getMoodListBeans().get(0).getImageSrc());
                }
            }
        }
    }

}
