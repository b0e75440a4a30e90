/*
 * Static helper that assigns a SharedPreferences object straight to a
 * NotificationOnBoardingDialogFragment's sharedPreferences field, which must therefore be
 * reachable from this package.
 */
package app.onboarding;

import android.content.SharedPreferences;

import no.mivarex.minbank.features.notificationonboarding.NotificationOnBoardingDialogFragment;

public abstract class NotificationOnBoardingInjector {
    // Hands the preferences to the fragment's field.
    public static void injectPreferences(NotificationOnBoardingDialogFragment returnInput, SharedPreferences preferences) {
        returnInput.sharedPreferences = preferences;
    }
}
