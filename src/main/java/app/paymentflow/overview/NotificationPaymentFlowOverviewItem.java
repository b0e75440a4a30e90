/*
 * Builds the payment-notification switch row of the overview. createEpoxyModel stores the state
 * and resource provider in the base class, then hands three values to the row model: the
 * notification flag from the payment data, a fixed true flag and the stored checked-change
 * listener. Equality, hashing and toString depend only on that listener.
 */
package app.paymentflow.overview;

import android.widget.CompoundButton;

import paymentflow.NotificationPaymentFlowItem;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.PaymentValidator;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;

import app.resources.ResourceProvider;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPaymentFlowOverviewItem extends PaymentFlowOverviewItem {
    /**
     * Supplied once at construction and reused for every row model, so toggles in any rendered row
     * go to the same listener.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public NotificationPaymentFlowOverviewItem(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        super();
        Intrinsics.checkNotNullParameter(onCheckedChangeListener, StringLookup.lookup(6440));
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override // app.paymentflow.overview.PaymentFlowOverviewItem
    public CarouselDefaults createEpoxyModel(PaymentFlowUIState paymentFlowUIState, ResourceProvider resourceProvider, PaymentValidator paymentValidator) {
        Intrinsics.checkNotNullParameter(paymentFlowUIState, "paymentData");
        Intrinsics.checkNotNullParameter(resourceProvider, "context");
        Intrinsics.checkNotNullParameter(paymentValidator, "paymentDataValidation");
        // Stored even though this row reads the payment data straight from the argument, which
        // keeps getPaymentData and getContext usable on this instance after a build.
        setPaymentData(paymentFlowUIState);
        setContext(resourceProvider);
        return new NotificationPaymentFlowItem(paymentFlowUIState.getData().getPaymentNotification(), true, this.onCheckedChangeListener);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof NotificationPaymentFlowOverviewItem) ? false : Intrinsics.areEqual(this.onCheckedChangeListener, ((NotificationPaymentFlowOverviewItem) obj).onCheckedChangeListener);
    }

    public int hashCode() {
        return this.onCheckedChangeListener.hashCode();
    }

    public String toString() {
        return "NotificationPaymentFlowOverviewItem(onCheckedChangeListener=" + this.onCheckedChangeListener + ")";
    }
}
