/*
 * Builds six choice grids from parallel word and icon arrays, pre-selecting the words held by the
 * day's existing SymptomBean, and lets RecordAdapter toggle RecordBean flags in place. The lists
 * are shared between the adapters and save(), so saving reads the current selection straight from
 * them. save() takes one word from each single-choice list and every word from each
 * multiple-choice list, deletes any record for the date and stores the new one only when something
 * was chosen. Stored choices are the English words; translation happens only on display.
 */
package com.belverex.rdq.jmnqa.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.bean.RecordBean;
import com.belverex.rdq.jmnqa.bean.SymptomBean;
import com.belverex.rdq.jmnqa.util.AppConstant;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.widget.LightningView;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records one day: flow (period days only), mood, sex and leucorrhea take one choice each,
 * symptoms and medicine several, plus notes. Saving replaces the day's SymptomBean and answers
 * 103, on which HomeActivity refreshes both tabs.
 */
public class RecordActivity extends BaseActivity {

    // The words SymptomBean keeps (the triple spaces are part of them), each with its icon.
    private static final String[] FLOWS = {"Light", "Medium", "Heavy"};
    /**
     * Each icon array must be as long as its word array, since choices() indexes both with the
     * same i.
     */
    private static final int[] FLOW_ICONS = {R.mipmap.icon_flow_light, R.mipmap.icon_flow_medium, R.mipmap.icon_flow_heavy};
    private static final String[] MOODS = {"I'm   OK", "Happy", "Angry", "Sad", "Worried"};
    private static final int[] MOOD_ICONS = {R.mipmap.icon_mood_ok, R.mipmap.icon_mood_happy, R.mipmap.icon_mood_angry, R.mipmap.icon_mood_sad, R.mipmap.icon_mood_worried};
    private static final String[] SEXES = {"Once", "Twice", "Thrice", "Quartic", "Quintic"};
    private static final int[] SEX_ICONS = {R.mipmap.icon_sex_no_sex, R.mipmap.icon_sex_protected, R.mipmap.icon_sex_unprotected, R.mipmap.icon_sex_masturbation, R.mipmap.icon_sex_quintic};
    private static final String[] LEUCORRHEAS = {"Dry", "Sticky", "Emulsion", "Water", "Albumen"};
    private static final int[] LEUCORRHEA_ICONS = {R.mipmap.icon_dry, R.mipmap.icon_sticky, R.mipmap.icon_emulsion, R.mipmap.icon_water, R.mipmap.icon_albumen};
    private static final String[] SYMPTOMS = {"Fine", "Cramps", "Tender   Breasts", "Headache", "Acne", "Fatigue", "Diarrhea", "BackAche", "Constipation", "Insomnia", "Bloating", "Nausea"};
    private static final int[] SYMPTOM_ICONS = {R.mipmap.icon_symptom_fine, R.mipmap.icon_symptom_cramps, R.mipmap.icon_symptom_tender_breasts, R.mipmap.icon_symptom_headache, R.mipmap.icon_symptom_acne, R.mipmap.icon_symptom_fatigue, R.mipmap.icon_symptom_diarrhea, R.mipmap.icon_symptom_backache, R.mipmap.icon_symptom_constipation, R.mipmap.icon_symptom_insomnia, R.mipmap.icon_symptom_bloating, R.mipmap.icon_symptom_nausea};
    private static final String[] MEDICINES = {"Folic   acid", "Multidimensional"};
    private static final int[] MEDICINE_ICONS = {R.mipmap.icon_folic_acid, R.mipmap.icon_multidimensional};

    @BindView(R.id.flow_recyclerview)
    RecyclerView flow_recyclerview;
    @BindView(R.id.mood_recyclerview)
    RecyclerView mood_recyclerview;
    @BindView(R.id.symptoms_recyclerview)
    RecyclerView symptoms_recyclerview;
    @BindView(R.id.sex_recyclerview)
    RecyclerView sex_recyclerview;
    @BindView(R.id.medicine_recyclerview)
    RecyclerView medicine_recyclerview;
    @BindView(R.id.leucorrhea_recyclerview)
    RecyclerView leucorrhea_recyclerview;
    @BindView(R.id.tv_record_title)
    TextView tv_record_title;
    @BindView(R.id.et_record_notes)
    EditText et_record_notes;
    @BindView(R.id.ll_record_flow)
    LinearLayout ll_record_flow;
    @BindView(R.id.banner_container)
    FrameLayout container;
    @BindView(R.id.cl_banner)
    ConstraintLayout cl_banner;
    @BindView(R.id.iv_close_ad)
    ImageView iv_close_ad;
    @BindView(R.id.cl_show_ad_over_tips)
    ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.iv_tips)
    ImageView iv_tips;
    @BindView(R.id.lv_light)
    LightningView lv_light;

    /**
     * The day in compleDate form, the key SymptomBean is stored under.
     */
    private String date;
    /**
     * Read from the intent; it decides both whether the flow row shows and whether flow is saved.
     */
    private boolean isPeriod;

    private List<RecordBean> flows;
    private List<RecordBean> moods;
    private List<RecordBean> sexes;
    private List<RecordBean> leucorrheas;
    private List<RecordBean> symptoms;
    private List<RecordBean> medicines;

    @Override
    protected int getLayout() {
        return R.layout.activity_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The calendar sends the day unpadded, the log padded.
        String selectDate = getIntent().getStringExtra("selectDate");
        // Normalising here makes a record opened from either place use the same key for lookup and
        // save.
        date = CommonUtil.compleDate(selectDate);
        isPeriod = getIntent().getBooleanExtra("isPeriod", false);
        tv_record_title.setText(CommonUtil.transRecordTitleDayToEnglish(selectDate));
        ll_record_flow.setVisibility(isPeriod ? View.VISIBLE : View.GONE);
        cl_show_ad_over_tips.setVisibility(View.GONE);

        SymptomBean old = null;
        // If several rows shared the date only the first would be read; save() leaves at most one
        // row per date.
        List<SymptomBean> list = DataSupport.where("date=?", date).find(SymptomBean.class);
        if (list != null && list.size() != 0) {
            old = list.get(0);
        }
        // Single values are wrapped in one-element lists so choices() handles both kinds; a stored
        // "" matches no word and selects nothing.
        flows = choices(FLOWS, FLOW_ICONS, old == null ? null : Collections.singletonList(old.getFlow()));
        moods = choices(MOODS, MOOD_ICONS, old == null ? null : Collections.singletonList(old.getMood()));
        sexes = choices(SEXES, SEX_ICONS, old == null ? null : Collections.singletonList(old.getSex()));
        leucorrheas = choices(LEUCORRHEAS, LEUCORRHEA_ICONS, old == null ? null : Collections.singletonList(old.getLeucorrhea()));
        // Matching is by exact string, so renaming a word, spacing included, leaves older records
        // unselected for it.
        symptoms = choices(SYMPTOMS, SYMPTOM_ICONS, old == null ? null : old.getSymptoms());
        medicines = choices(MEDICINES, MEDICINE_ICONS, old == null ? null : old.getMedicines());
        if (old != null && old.getNotes() != null) {
            et_record_notes.setText(old.getNotes());
        }

        show(flow_recyclerview, flows, true);
        show(mood_recyclerview, moods, true);
        show(sex_recyclerview, sexes, true);
        show(leucorrhea_recyclerview, leucorrheas, true);
        show(symptoms_recyclerview, symptoms, false);
        show(medicine_recyclerview, medicines, false);
    }

    /**
     * selected is null for a day without a record; every bean then starts unselected.
     */
    private static List<RecordBean> choices(String[] words, int[] icons, List<String> selected) {
        List<RecordBean> list = new ArrayList<>();
        for (int i = 0; i < words.length; i++) {
            RecordBean bean = new RecordBean();
            bean.setBottomText(words[i]);
            bean.setImageSrc(icons[i]);
            bean.setSelect(selected != null && selected.contains(words[i]));
            list.add(bean);
        }
        return list;
    }

    private void show(RecyclerView recyclerView, List<RecordBean> list, boolean single) {
        // Five columns per grid, so the twelve symptoms fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // Keeps the grid out of nested scrolling, so the page scrolls as a whole.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new RecordAdapter(list, single));
    }

    /**
     * The one chosen word, or "" when none is.
     */
    private static String one(List<RecordBean> list) {
        // Returns the first selected word; the adapter's single-choice rule keeps at most one
        // selected in these lists.
        for (RecordBean bean : list) {
            if (bean.isSelect()) return bean.getBottomText();
        }
        return "";
    }

    /**
     * Words come in array order, not in the order they were tapped.
     */
    private static List<String> all(List<RecordBean> list) {
        List<String> words = new ArrayList<>();
        for (RecordBean bean : list) {
            if (bean.isSelect()) words.add(bean.getBottomText());
        }
        return words;
    }

    private void save() {
        SymptomBean bean = new SymptomBean();
        bean.setDate(date);
        bean.setPeriod(isPeriod);
        // Flow belongs to period days only; its row is hidden on other days.
        bean.setFlow(isPeriod ? one(flows) : "");
        bean.setMood(one(moods));
        bean.setSex(one(sexes));
        bean.setLeucorrhea(one(leucorrheas));
        bean.setSymptoms(all(symptoms));
        bean.setMedicines(all(medicines));
        // Trimmed, so notes made only of spaces count as empty in the check below.
        bean.setNotes(et_record_notes.getText().toString().trim());
        // Deleting first makes the save a replace; when nothing is chosen the old record is
        // removed and none takes its place, e.g. clearing every choice of a recorded day erases
        // it.
        DataSupport.deleteAll(SymptomBean.class, "date=?", date);
        // A day with nothing chosen keeps no record.
        if (!bean.getFlow().equals("") || !bean.getMood().equals("") || !bean.getSex().equals("")
                || !bean.getLeucorrhea().equals("") || !bean.getNotes().equals("")
                || bean.getSymptoms().size() != 0 || bean.getMedicines().size() != 0) {
            bean.save();
        }
        // 103 is set whether or not a row was written, so the caller refreshes after a deletion
        // too.
        setResult(103);
        finish();
    }

    @OnClick({R.id.iv_record_back, R.id.rl_record_save, R.id.iv_close_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_record_back:
                // Back leaves without saving; taps made so far are lost.
                finish();
                break;
            case R.id.rl_record_save:
                save();
                break;
            case R.id.iv_close_ad:
                // Hides the banner for this visit only; nothing is stored.
                cl_banner.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One list of choices, each an icon over its word. A tap toggles the choice; in a single
     * choice list it also clears the others.
     */
    private class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
        /**
         * The same list the activity reads in save(), so toggles here are what gets saved.
         */
        private final List<RecordBean> list;
        private final boolean single;

        RecordAdapter(List<RecordBean> list, boolean single) {
            this.list = list;
            this.single = single;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_record, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            RecordBean bean = list.get(position);
            holder.iv_record_item.setImageResource(bean.getImageSrc());
            String word = bean.getBottomText();
            // Only the label is translated, and only for a word present in enTozhMap; the bean
            // keeps the English word for saving.
            if ("zh".equals(CommonUtil.localeLanguage()) && AppConstant.enTozhMap.containsKey(word)) {
                word = AppConstant.enTozhMap.get(word);
            }
            // Checked on the shown word, so e.g. "Tender   Breasts" may take two lines under its
            // icon while a translated word without spaces keeps one.
            holder.tv_record_item.setMaxLines(word.contains(" ") ? 2 : 1);
            holder.tv_record_item.setText(word);
            holder.itemView.setSelected(bean.isSelect());
            // A selected item gets a tinted background and a fully opaque icon; unselected icons
            // are dimmed to 45% opacity.
            holder.itemView.setBackgroundColor(bean.isSelect() ? 0xFFFFE7E8 : Color.TRANSPARENT);
            holder.iv_record_item.setAlpha(bean.isSelect() ? 1f : 0.45f);
            holder.itemView.setOnClickListener(v -> {
                // The new state is taken before clearing, so in a single-choice list tapping the
                // selected item leaves none chosen; e.g. with Happy selected, tapping Sad selects
                // only Sad, and tapping Sad again clears the list.
                boolean select = !bean.isSelect();
                if (single) {
                    for (RecordBean other : list) {
                        other.setSelect(false);
                    }
                }
                bean.setSelect(select);
                // Rebinds every row because a single-choice tap can change rows other than the
                // tapped one.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Caches the icon and label views of item_record so binding does not search the layout
         * again.
         */
        class Holder extends RecyclerView.ViewHolder {
            final ImageView iv_record_item;
            final TextView tv_record_item;

            Holder(View itemView) {
                super(itemView);
                iv_record_item = itemView.findViewById(R.id.iv_record_item);
                tv_record_item = itemView.findViewById(R.id.tv_record_item);
            }
        }
    }
}
