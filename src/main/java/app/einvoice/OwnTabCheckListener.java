package app.einvoice;

import ge.h0_2;

import no.mivarex.minbank.features.payments.agreements.einvoice.InvoiceOwnerType;

import we.u_2;

import ve.l_2;

/**
 * Reports OWN_INVOICE only when the chip becomes checked. Unchecking is ignored, so a tab switch
 * reports once.
 */
final class OwnTabCheckListener extends u_2 implements l_2 {
    final l_2 tabChipCheckChangeListener;

    OwnTabCheckListener(l_2 tabChipCheckChangeListener) {
        super(1);
        this.tabChipCheckChangeListener = tabChipCheckChangeListener;
    }

    public final void onChecked(boolean z) {
        if (z) {
            this.tabChipCheckChangeListener.b0(InvoiceOwnerType.OWN_INVOICE);
        }
    }

    @Override
    public Object b0(Object object) {
        onChecked(((Boolean)object).booleanValue());
        return h0_2.a;
    }
}
