/*
 * Opens the tips, banner-ad and news screens with Robolectric and checks what each shows and that
 * its back control finishes it. StartJobsTest.tap clicks and then advances the main looper, so
 * each click's follow-up has run before the next assertion.
 */
package com.belverex.rdq.jmnqa;

import static com.belverex.rdq.jmnqa.StartJobsTest.idle;
import static com.belverex.rdq.jmnqa.StartJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belverex.rdq.jmnqa.activity.MainActivity;
import com.belverex.rdq.jmnqa.activity.MyActivity;
import com.belverex.rdq.jmnqa.activity.NewsActivity;
import com.belverex.rdq.jmnqa.activity.ReadTipsActivity;
import com.belverex.rdq.jmnqa.tips.TipsFourActivity;
import com.belverex.rdq.jmnqa.tips.TipsOneActivity;
import com.belverex.rdq.jmnqa.tips.TipsThreeActivity;
import com.belverex.rdq.jmnqa.tips.TipsTwoActivity;
import com.facebook.ads.AdView;
import com.ms.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Reading tips from banner page 2, the banner ad screen and the news screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest {

    @Test
    public void readTipsTilesOpenTheFourTipsScreensAndBackCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The Banner's first child is its ViewPager, and child 1 is banner page 2, which starts
        // ReadTipsActivity.
        tap(((ViewPager) ((Banner) main.findViewById(R.id.banner_home)).getChildAt(0)).getChildAt(1));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadTipsActivity.class.getName(), intent.getComponent().getClassName());
        ReadTipsActivity tips = Robolectric.buildActivity(ReadTipsActivity.class, intent).setup().get();

        int[] tiles = {R.id.iv_read_tips_1, R.id.iv_read_tips_2, R.id.iv_read_tips_3, R.id.iv_read_tips_4};
        // Tiles 2 and 3 open TipsThreeActivity and TipsTwoActivity, in that crossed order.
        Class<?>[] screens = {TipsOneActivity.class, TipsThreeActivity.class, TipsTwoActivity.class, TipsFourActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(tips.findViewById(tiles[i]));
            Intent next = shadowOf(tips).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The unchecked cast is needed because buildActivity takes a Class of an Activity
            // subtype.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], next).setup().get();
            tap(screen.findViewById(R.id.iv_back));
            // The simple name is the failure message, so a failing loop pass names its screen.
            assertTrue(screens[i].getSimpleName(), screen.isFinishing());
        }
        tap(tips.findViewById(R.id.iv_back));
        assertTrue(tips.isFinishing());
    }

    @Test
    public void bannerAdScreenOpensWithContainerAndAdView() {
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        idle();
        ViewGroup container = my.findViewById(R.id.bannerAdContainer);
        // The container holds exactly one child, and it is an AdView.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void newsScreenShowsLoadingDialogAndBackCloses() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The loading dialog is already shown once setup returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("loading...", ((TextView) dialog.findViewById(R.id.tv_wait_message)).getText().toString());
        // It is still showing after 800 ms, so time alone does not close it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(dialog.isShowing());

        // Back closes the dialog but not the activity; only the status back icon finishes it.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        tap(news.findViewById(R.id.iv_status_back));
        assertTrue(news.isFinishing());
    }
}
