/*
 * Single-method callback that receives a NotificationOnBoardingDialogFragment instance from
 * whoever calls onOnboardingReady.
 */
package app.onboarding;

import no.mivarex.minbank.features.notificationonboarding.NotificationOnBoardingDialogFragment;

public interface NotificationOnBoardingListener {
    void onOnboardingReady(NotificationOnBoardingDialogFragment notificationOnBoardingDialogFragment);
}
