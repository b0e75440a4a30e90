/*
 * Static setters that assign a DevSettings to debugSettings and a SharedPreferences to
 * sharedPreferences on a ThemedBaseActivity; neither checks for null.
 */
package app.flow.screens;

import android.content.SharedPreferences;

import settings.DevSettings;

import no.mivarex.minbank.ThemedBaseActivity;

public abstract class SettingsInjector {
    public static void injectLogger(ThemedBaseActivity activity, DevSettings debugSettings) {
        activity.debugSettings = debugSettings;
    }

    public static void injectPreferences(ThemedBaseActivity activity, SharedPreferences sharedPreferences) {
        activity.sharedPreferences = sharedPreferences;
    }
}
