/*
 * Value holder for a terms row: a required link string and a required click listener, both
 * null-checked in the constructor, with equals, hashCode and toString over just those two values.
 */
package paymentflow;

import android.view.View;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class TermsFlowItem extends CarouselDefaults {
    private final View.OnClickListener onTermsClickListener;
    private final String termsAndConditionsLink;

    public TermsFlowItem(String termsAndConditionsLink, View.OnClickListener onTermsClickListener) {
        // The link is checked first, so a null link throws before the listener is checked, and a
        // null listener throws with a literal parameter name.
        Intrinsics.checkNotNullParameter(termsAndConditionsLink, StringLookup.get(14323));
        Intrinsics.checkNotNullParameter(onTermsClickListener, "onTermsClickListener");
        this.termsAndConditionsLink = termsAndConditionsLink;
        this.onTermsClickListener = onTermsClickListener;
    }

    public final View.OnClickListener getOnTermsClickListener() {
        return this.onTermsClickListener;
    }

    public final String getTermsAndConditionsLink() {
        return this.termsAndConditionsLink;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TermsFlowItem)) {
            return false;
        }
        TermsFlowItem termsFlowItem = (TermsFlowItem) other;
        // Links are compared as strings and listeners by their equals, so distinct listener
        // instances make items unequal.
        if (!Intrinsics.areEqual(this.termsAndConditionsLink, termsFlowItem.termsAndConditionsLink) || !Intrinsics.areEqual(this.onTermsClickListener, termsFlowItem.onTermsClickListener)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // No null guards are needed since both fields are non-null; for link hash k and listener
        // hash l the result is 31k + l, wrapping on overflow.
        return (this.termsAndConditionsLink.hashCode() * 31) + this.onTermsClickListener.hashCode();
    }

    @Override
    public String toString() {
        String termsAndConditionsLink = this.termsAndConditionsLink;
        View.OnClickListener onTermsClickListener = this.onTermsClickListener;
        return "TermsFlowItem(termsAndConditionsLink=" + termsAndConditionsLink + ", onTermsClickListener=" + onTermsClickListener + ')';
    }
}
