/*
 * Static helpers that assign a web launcher and shared preferences directly into a promotion
 * dialog fragment's fields. Each one must run before the fragment reads the field it sets.
 */
package app.promotion;

import android.content.SharedPreferences;

import ciam.login.SamlWebLauncher;

import no.mivarex.minbank.features.promotion.PromotionDialogFragment;

public abstract class PromotionDialogInjector {

    public static void injectViewModel(PromotionDialogFragment target, SamlWebLauncher samlLauncher) {
        target.customTabActivityHelper = samlLauncher;
    }

    public static void injectPreferences(PromotionDialogFragment target, SharedPreferences prefs) {
        target.sharedPreferences = prefs;
    }
}
