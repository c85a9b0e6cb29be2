// Stand-in for the maker's billing SDK (com.bafenyi.zh.bafenyipaylib.PayUtil). Billing is not
// rebuilt and always answers unpaid: onSuccess is never called, a toast says payment is not available.
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.widget.Toast;

public class PayUtil {

    public static void pay(Activity activity, String price, PayListener.GetPayResult result) {
        notAvailable(activity);
    }

    public static void restorePay(Activity activity, PayListener.GetPayResult result) {
        notAvailable(activity);
    }

    private static void notAvailable(Activity activity) {
        boolean zh = "zh".equals(activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Toast.makeText(activity, zh ? "暂不支持支付" : "Payment is not available", Toast.LENGTH_SHORT).show();
    }
}
