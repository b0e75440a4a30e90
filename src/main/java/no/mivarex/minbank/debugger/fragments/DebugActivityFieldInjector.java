/*
 * Static setters that store an ApiListAdapter, a DebugApiStore and SharedPreferences into separate
 * fields of a DebugApiFragment. Each one only assigns its argument with no null check, so the
 * order of calls does not matter.
 */
package no.mivarex.minbank.debugger.fragments;

import android.content.SharedPreferences;

import app.debugger.ApiListAdapter;

import no.mivarex.minbank.common.util.DebugApiStore;

public abstract class DebugActivityFieldInjector {

    public static void injectDebugSettings(DebugApiFragment fragment, ApiListAdapter adapter) {
        fragment.debugApiAdapter = adapter;
    }

    public static void injectCommonUtil(DebugApiFragment fragment
            , DebugApiStore debugApiStore) {

        fragment.debugJsonHelper = debugApiStore;
    }

    public static void injectPreferences(DebugApiFragment fragment
            , SharedPreferences preferences) {
        fragment.sharedPreferences = preferences;
    }
}
