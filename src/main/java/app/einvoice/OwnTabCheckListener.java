/*
 * Check-state callback for the own-invoices chip. When the chip becomes checked, it reports
 * OWN_INVOICE to the wrapped listener. Unchecked events are ignored, so only a newly selected tab
 * causes a switch.
 */
package app.einvoice;

import kotlin.Unit;

import no.mivarex.minbank.features.payments.agreements.einvoice.InvoiceOwnerType;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class OwnTabCheckListener extends Lambda implements Function1 {
    final Function1 tabChipCheckChangeListener;

    OwnTabCheckListener(Function1 tabChipCheckChangeListener) {
        super(1);
        this.tabChipCheckChangeListener = tabChipCheckChangeListener;
    }

    public final void onChecked(boolean checked) {
        if (checked) {
            this.tabChipCheckChangeListener.invoke(InvoiceOwnerType.OWN_INVOICE);
        }
    }

    @Override
    public Object invoke(Object object) {
        // The argument must be a non-null Boolean; it is unboxed before the check.
        onChecked(((Boolean)object).booleanValue());
        return Unit.INSTANCE;
    }
}
