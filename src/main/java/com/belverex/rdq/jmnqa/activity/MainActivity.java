/*
 * Switches between four tab fragments created once in initView and kept in a list indexed by the
 * tab constants. The home fragment is placed with replace at start; later taps update the radio
 * buttons through toggleState and, for a different tab, hide the shown fragment and show or add
 * the chosen one, so a hidden fragment stays alive. lastSelectedPosition records which fragment is
 * visible and must be updated after every switch.
 */
package com.belverex.rdq.jmnqa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.fragment.AboutFragment;
import com.belverex.rdq.jmnqa.fragment.BulletFragment;
import com.belverex.rdq.jmnqa.fragment.DayMoodFragment;
import com.belverex.rdq.jmnqa.fragment.HomeRecordFragment;

import java.util.ArrayList;

/**
 * The launcher: hosts the home, mood, barrage and about tabs above a bottom bar. The home tab
 * shows first.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.rbt_tab_home)
    RadioButton rbt_tab_home;
    @BindView(R.id.rbt_tab_mood)
    RadioButton rbt_tab_mood;
    @BindView(R.id.rbt_tab_bullet)
    RadioButton rbt_tab_bullet;
    @BindView(R.id.rbt_tab_about)
    RadioButton rbt_tab_about;

    private static final int HOMEFRAGMENT = 0;
    private static final int MOODFRAGMENT = 1;
    private static final int BULLETFRAGMENT = 2;
    private static final int ABOUTFRAGMENT = 3;

    /**
     * Holds the only instance of each tab; toggleFragment relies on reusing them to tell a first
     * visit, not yet added, from a return.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentManager fm;
    private int lastSelectedPosition = HOMEFRAGMENT;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order must match the index constants above.
        fragments.add(new HomeRecordFragment());
        fragments.add(new DayMoodFragment());
        fragments.add(new BulletFragment());
        fragments.add(new AboutFragment());
        fm = getSupportFragmentManager();
        toggleState(HOMEFRAGMENT);
        // Replace clears whatever the container held; after this commit the home fragment counts
        // as added, so returning to it takes the show branch.
        fm.beginTransaction().replace(R.id.fl_main_container, fragments.get(HOMEFRAGMENT)).commit();
    }

    /**
     * Sets all four buttons on every call, so exactly one ends up checked; e.g. index 2 checks
     * only the bullet tab.
     */
    private void toggleState(int index) {
        rbt_tab_home.setChecked(index == HOMEFRAGMENT);
        rbt_tab_mood.setChecked(index == MOODFRAGMENT);
        rbt_tab_bullet.setChecked(index == BULLETFRAGMENT);
        rbt_tab_about.setChecked(index == ABOUTFRAGMENT);
    }

    /**
     * Hides the current tab and shows the target, adding it on its first visit, as
     * HomeActivity.toggleFragment does.
     */
    private void toggleFragment(int toIndex) {
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment toFragment = fragments.get(toIndex);
        if (toFragment.isAdded()) {
            transaction.hide(fragments.get(lastSelectedPosition)).show(toFragment);
        } else {
            transaction.hide(fragments.get(lastSelectedPosition)).add(R.id.fl_main_container, toFragment);
        }
        // Allows the commit after the state is saved, at the cost of losing the change if the
        // activity is then restored.
        transaction.commitAllowingStateLoss();
        lastSelectedPosition = toIndex;
    }

    @OnClick({R.id.rbt_tab_home, R.id.rbt_tab_mood, R.id.rbt_tab_bullet, R.id.rbt_tab_about})
    public void onViewClicked(View view) {
        int index;
        switch (view.getId()) {
            case R.id.rbt_tab_mood:
                index = MOODFRAGMENT;
                break;
            case R.id.rbt_tab_bullet:
                index = BULLETFRAGMENT;
                break;
            case R.id.rbt_tab_about:
                index = ABOUTFRAGMENT;
                break;
            // The home button reaches this branch, as no case names it.
            default:
                index = HOMEFRAGMENT;
                break;
        }
        toggleState(index);
        // Selecting the tab that is already shown does nothing.
        if (index != lastSelectedPosition) {
            toggleFragment(index);
        }
    }
}
