/*
 * The personalized-recommendation setting, kept in SharedPreferences; on until the user turns it
 * off.
 */
package com.alnetor.fnlyq.iaae.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnetor.fnlyq.iaae.App;

public class NoticePrefs {
    private static final String KEY_RECOMMEND = "recommend";

    private static SharedPreferences prefs() {
        // The preferences file named "notice" is private to the app, and App.getContext is
        // non-null only after App.onCreate has run.
        return App.getContext().getSharedPreferences("notice", Context.MODE_PRIVATE);
    }

    public static boolean isRecommendEnabled() {
        // The default of true keeps the setting on until false has been stored.
        return prefs().getBoolean(KEY_RECOMMEND, true);
    }

    public static void setRecommendEnabled(boolean enabled) {
        // apply writes to disk in the background, but the in-memory value changes at once, so
        // isRecommendEnabled sees the new value right away.
        prefs().edit().putBoolean(KEY_RECOMMEND, enabled).apply();
    }
}
