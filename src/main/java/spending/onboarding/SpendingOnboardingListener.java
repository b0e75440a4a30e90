/*
 * Single-method callback that receives the spending onboarding fragment instance.
 */
package spending.onboarding;

import no.mivarex.minbank.features.spending.onboarding.SpendingOnboardingFragment;

public interface SpendingOnboardingListener {
    void onOnboardingShown(SpendingOnboardingFragment onboardingFragment);
}
