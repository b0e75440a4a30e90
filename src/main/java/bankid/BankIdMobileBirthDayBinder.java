/*
 * Copies the birth-day screen's illustration, description and continue-button label from the
 * resources configuration into the views of an edit-text form binding, so the text and image come
 * from configuration and not from the layout.
 */
package bankid;

import viewbinding.EditTextFormAltBinding;

import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class BankIdMobileBirthDayBinder {

    public static final void bindBirthDayScreen(EditTextFormAltBinding editTextFormAltBinding, ResourcesConfig.BankIdMobileBirthDayScreen bankIdMobileBirthDayScreen) {
        // Both arguments are null-checked before any view is touched, so a missing binding or
        // config fails here and leaves no view half-filled.
        Intrinsics.checkNotNullParameter(editTextFormAltBinding, StringLookup.lookup(10780));
        Intrinsics.checkNotNullParameter(bankIdMobileBirthDayScreen, "resourcesConfig");
        editTextFormAltBinding.iconView.setImageResource(bankIdMobileBirthDayScreen.getIllustration());
        editTextFormAltBinding.titleText.setText(bankIdMobileBirthDayScreen.getDescription());
        editTextFormAltBinding.submitButton.setText(bankIdMobileBirthDayScreen.getContinueButtonLabel());
    }
}
