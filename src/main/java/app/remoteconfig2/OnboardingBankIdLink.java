/*
 * Provides one shared ConfigConstant typed as ConfigResponse.ConstantOnboardingBankid and tagged
 * CONSTANT_ONBOARDING_BANKID_LINK, whose value wraps one LocalisedString.
 */
package app.remoteconfig2;

import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class OnboardingBankIdLink extends ConfigConstant {
  public static final OnboardingBankIdLink INSTANCE = new OnboardingBankIdLink();

  /**
   * That LocalisedString takes its first text from StringLookup entry 4481 and its second from a
   * literal web address.
   */
  private OnboardingBankIdLink() {
    super(ConfigResponse.ConstantOnboardingBankid.class, "CONSTANT_ONBOARDING_BANKID_LINK",
        new ConfigResponse.ConstantOnboardingBankid(
            new ConfigResponse.LocalisedString(
                StringLookup.lookup(4481), "https://www.bank.example/privat/nettbank-mobil-og-kort/webform/bli-kunde-med-bankid.html"
            )
        )
    );
  }
}
