/*
 * Fills the phone-number screen's views from the resources configuration: the illustration, the
 * description, the number prefix and the continue-button label.
 */
package bankid;

import viewbinding.BankIdMobilePhoneBinding;

import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class BankIdMobilePhoneBinder {

    public static final void bindPhoneScreen(BankIdMobilePhoneBinding bankIdMobilePhoneBinding, ResourcesConfig.BankIdMobilePhoneScreen bankIdMobilePhoneScreen) {
        // The null checks on both arguments run before any setter, so a missing binding or config
        // fails before any view changes.
        Intrinsics.checkNotNullParameter(bankIdMobilePhoneBinding, StringLookup.lookup(10769));
        Intrinsics.checkNotNullParameter(bankIdMobilePhoneScreen, "resourcesConfig");
        bankIdMobilePhoneBinding.iconView.setImageResource(bankIdMobilePhoneScreen.getIllustration());
        bankIdMobilePhoneBinding.titleText.setText(bankIdMobilePhoneScreen.getDescription());
        // Unlike the birth-day binder, this screen also has a prefix text view, which is filled
        // from getNumberPrefix.
        bankIdMobilePhoneBinding.numberPrefixText.setText(bankIdMobilePhoneScreen.getNumberPrefix());
        bankIdMobilePhoneBinding.submitButton.setText(bankIdMobilePhoneScreen.getContinueButtonLabel());
    }
}
