/*
 * Single-method callback that receives the spending onboarding landing fragment instance.
 */
package spending.onboarding;

import no.mivarex.minbank.features.spending.onboarding.SpendingOnboardingLandingFragment;

public interface SpendingOnboardingLandingListener {
    void onLandingShown(SpendingOnboardingLandingFragment landingFragment);
}
