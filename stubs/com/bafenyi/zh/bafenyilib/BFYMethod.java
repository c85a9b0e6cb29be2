// Stand-in for the maker's SDK helpers (com.bafenyi.zh.bafenyilib.BFYMethod).
// No update server: getUpdateType always answers ShowUpdateTypeNone and updateApk does nothing.
// openUrl opens the page whose address is the application <meta-data> "bfy.url.<UrlType name>"
// (e.g. bfy.url.UrlTypePrivacy); without it nothing opens. share and score use plain intents.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.Enum;

public class BFYMethod {

    public interface UpdateTypeCallback {
        void onResult(Enum.ShowUpdateType type);
    }

    /** The SDK version text shown after the app version: the value the build passes in. */
    public static String getRelyVersion(String relyVersion) {
        return relyVersion;
    }

    public static void getUpdateType(boolean isShowDialog, boolean isManual, UpdateTypeCallback callback) {
        callback.onResult(Enum.ShowUpdateType.ShowUpdateTypeNone);
    }

    public static void updateApk(Context context) {
    }

    public static void openUrl(BFYBaseActivity activity, Enum.UrlType urlType) {
        String url = null;
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                url = info.metaData.getString("bfy.url." + urlType.name());
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void share(Activity activity) {
        String appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, appName);
        send.putExtra(Intent.EXTRA_TEXT, appName + " market://details?id=" + activity.getPackageName());
        start(activity, Intent.createChooser(send, appName));
    }

    public static void score(Activity activity) {
        start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Nothing on the device handles it.
        }
    }
}
