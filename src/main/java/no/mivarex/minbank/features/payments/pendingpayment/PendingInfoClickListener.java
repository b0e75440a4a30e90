/*
 * Turns a tap on a pending invoice row's info button into a call of the list parameters'
 * secondary-button callback, passing the captured invoice and the tapped view.
 */
package no.mivarex.minbank.features.payments.pendingpayment;

import android.view.View;

import payments.PaymentListItem.PendingInvoice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

final class PendingInfoClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    final PendingPaymentsViewModel.PendingPaymentItemListParameters $parameters;
    final PendingInvoice $pendingInvoice;

    PendingInfoClickListener(PendingPaymentsViewModel.PendingPaymentItemListParameters pendingPaymentItemListParameters, PendingInvoice pendingInvoice) {
        // Arity 1 for the Kotlin lambda base, matching the single View argument of invoke.
        super(1);
        this.$parameters = pendingPaymentItemListParameters;
        this.$pendingInvoice = pendingInvoice;
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.lookup(2262));
        // The callback is read here, at tap time, rather than stored, so a null secondary callback
        // makes the tap a no-op.
        Function2 secondaryButtonClickListener = this.$parameters.getSecondaryButtonClickListener();
        if (secondaryButtonClickListener != null) {
            secondaryButtonClickListener.invoke(this.$pendingInvoice, view);
        }
    }
}
