package com.belverex.rdq.jmnqa.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Returns a context whose resources use the given language code ("zh", "en"), which also
     * becomes the default locale that CommonUtil.localeLanguage reads. An empty or null language
     * keeps the system language and returns the context unchanged.
     */
    public static Context attachBaseContext(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            return context;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
