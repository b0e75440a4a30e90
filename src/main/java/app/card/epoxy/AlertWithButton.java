/*
 * Value model for an alert message with an optional button label and an optional no-argument click
 * callback, extending CarouselDefaults. equals, hashCode and toString each cover all three fields
 * in constructor order, and the getters return them unchanged.
 */
package app.card.epoxy;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import strings.StringLookup;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Value model for an alert with an optional button. alertText is the only field passed to Intrinsics.checkNotNullParameter,
 * and the only one hashCode reads without a null check.
 */
public final class AlertWithButton extends CarouselDefaults {
    private final String alertText;
    private final Function0 buttonClickListener;
    private final String buttonText;

    public AlertWithButton(String alertText, String buttonText, Function0 buttonClickListener) {
        Intrinsics.checkNotNullParameter(alertText, StringLookup.get(9071));
        this.alertText = alertText;
        this.buttonText = buttonText;
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Compares null-safely through Intrinsics.areEqual. A callback that keeps Object.equals
     * matches only the same instance, so two alerts with identical texts but separately created
     * callbacks are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertWithButton)) {
            return false;
        }
        AlertWithButton alertWithButton = (AlertWithButton) obj;
        if (!Intrinsics.areEqual(this.alertText, alertWithButton.alertText) || !Intrinsics.areEqual(this.buttonText, alertWithButton.buttonText) || !Intrinsics.areEqual(this.buttonClickListener, alertWithButton.buttonClickListener)) {
            return false;
        }
        return true;
    }

    public final String getAlertText() {
        return this.alertText;
    }

    public final Function0 getButtonClickListener() {
        return this.buttonClickListener;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    /**
     * Folds with multiplier 31, and a missing button text or callback counts as 0. For example,
     * alertText "a" (hash 97) with both others null gives (97*31 + 0)*31 + 0 = 93217.
     */
    @Override
    public int hashCode() {
        int hashCode = this.alertText.hashCode() * 31;
        String str = this.buttonText;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Function0 clickListener = this.buttonClickListener;
        if (clickListener != null) {
            i = clickListener.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Builds the text from the current fields on each call and prints null for absent button
     * parts.
     */
    @Override
    public String toString() {
        String str = this.alertText;
        String str2 = this.buttonText;
        Function0 clickListener = this.buttonClickListener;
        return "AlertWithButton(alertText=" + str + ", buttonText=" + str2 + ", buttonClickListener=" + clickListener + ")";
    }
}
