/*
 * Provides one shared ConfigConstant tagged CONSTANT_ONBOARDING_WITHOUT_BANKID_LINK that reuses
 * the ConstantOnboardingBankid type, so both onboarding links share one value shape.
 */
package app.remoteconfig2;

import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class OnboardingWithoutBankIdLink extends ConfigConstant {
  public static final OnboardingWithoutBankIdLink INSTANCE = new OnboardingWithoutBankIdLink();

  /**
   * Its LocalisedString pairs StringLookup entry 14845 with a literal web address.
   */
  private OnboardingWithoutBankIdLink() {
    super(ConfigResponse.ConstantOnboardingBankid.class,
        "CONSTANT_ONBOARDING_WITHOUT_BANKID_LINK",
        new ConfigResponse.ConstantOnboardingBankid(
            new ConfigResponse.LocalisedString(
                StringLookup.lookup(14845), "https://www.bank.example/en/kundeprogram/bli-kunde/uten-bankid"
            )
        )
    );
  }
}
