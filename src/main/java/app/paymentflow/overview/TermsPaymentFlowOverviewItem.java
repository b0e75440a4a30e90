/*
 * Builds the terms row of the payment overview from a link string and a click listener fixed at
 * construction. createEpoxyModel stores the state as every row does but passes only those two
 * values to the row model, so the payment state does not change what this row shows. Equality and
 * hashing combine both fields.
 */
package app.paymentflow.overview;

import android.view.View;

import paymentflow.TermsFlowItem;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;

import app.resources.ResourceProvider;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class TermsPaymentFlowOverviewItem extends PaymentFlowOverviewItem {
    private final View.OnClickListener onTermsClickListener;
    /**
     * Passed to the row model unchanged on every build; the constructor rejects null.
     */
    private final String termsAndConditionsLink;

    public TermsPaymentFlowOverviewItem(String termsAndConditionsLink, View.OnClickListener onTermsClickListener) {
        super();
        Intrinsics.checkNotNullParameter(termsAndConditionsLink, StringLookup.lookup(6485));
        Intrinsics.checkNotNullParameter(onTermsClickListener, "onTermsClickListener");
        this.termsAndConditionsLink = termsAndConditionsLink;
        this.onTermsClickListener = onTermsClickListener;
    }

    @Override // app.paymentflow.overview.PaymentFlowOverviewItem
    public CarouselDefaults createEpoxyModel(PaymentFlowUIState paymentFlowUIState, ResourceProvider resourceProvider, PaymentValidator paymentValidator) {
        Intrinsics.checkNotNullParameter(paymentFlowUIState, "paymentData");
        Intrinsics.checkNotNullParameter(resourceProvider, "context");
        Intrinsics.checkNotNullParameter(paymentValidator, "paymentDataValidation");
        setPaymentData(paymentFlowUIState);
        // Stored to keep the base getters usable, although nothing in this row reads them.
        setContext(resourceProvider);
        return new TermsFlowItem(this.termsAndConditionsLink, this.onTermsClickListener);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermsPaymentFlowOverviewItem)) {
            return false;
        }
        TermsPaymentFlowOverviewItem termsPaymentFlowOverviewItem = (TermsPaymentFlowOverviewItem) obj;
        return Intrinsics.areEqual(this.termsAndConditionsLink, termsPaymentFlowOverviewItem.termsAndConditionsLink) && Intrinsics.areEqual(this.onTermsClickListener, termsPaymentFlowOverviewItem.onTermsClickListener);
    }

    public int hashCode() {
        // Combines the two field hashes as 31 times the link hash plus the listener hash, matching
        // the two fields compared in equals, so equal items hash the same.
        return (this.termsAndConditionsLink.hashCode() * 31) + this.onTermsClickListener.hashCode();
    }

    public String toString() {
        return "TermsPaymentOverviewItem(termsAndConditionsLink=" + this.termsAndConditionsLink + ", onTermsClickListener=" + this.onTermsClickListener + ")";
    }
}
