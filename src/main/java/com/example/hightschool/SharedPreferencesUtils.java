/*
 * Holds one app-private SharedPreferences picked by init; it is null until init runs, and each
 * later call replaces it.
 */
package com.example.hightschool;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private static SharedPreferences sharedPreferences;

    public static void init(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
