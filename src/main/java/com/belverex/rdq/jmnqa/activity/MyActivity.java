/*
 * Shows a Facebook ads banner: onCreate inflates the layout, finds the banner container and calls
 * loadAdView. That method adds a 50dp-high AdView to the container, registers the activity as its
 * listener and starts loading. onDestroy destroys the banner. Every AdListener callback has an
 * empty body, so load results, errors, clicks and impressions have no effect here.
 */
package com.belverex.rdq.jmnqa.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.belverex.rdq.jmnqa.R;

public class MyActivity extends AppCompatActivity implements AdListener {

  private RelativeLayout bannerAdContainer;
  private AdView bannerAdView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my);
    bannerAdContainer = this.findViewById(R.id.bannerAdContainer);
    loadAdView();
  }

  private void loadAdView() {
    // Any earlier banner is destroyed before a new one is created, so repeated calls do not keep
    // an older loaded ad alive.
    if (bannerAdView != null) {
      bannerAdView.destroy();
      bannerAdView = null;
    }

    bannerAdView = new AdView(this, "YOUR_PLACEMENT_ID",
        AdSize.BANNER_HEIGHT_50);
    bannerAdContainer.addView(bannerAdView);

    bannerAdView.setAdListener(this);
    bannerAdView.loadAd();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    item.getItemId();
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    // bannerAdView is null only if loadAdView was never reached; the ad is destroyed before the
    // activity's own teardown in super.onDestroy.
    if (bannerAdView != null) {
      bannerAdView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public void onError(Ad ad, AdError adError) {
  }

  @Override
  public void onAdLoaded(Ad ad) {
  }

  @Override
  public void onAdClicked(Ad ad) {

  }

  @Override
  public void onLoggingImpression(Ad ad) {

  }
}
