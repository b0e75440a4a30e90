package app.einvoice;

import android.view.View;

import ge.h0_2;

import no.mivarex.minbank.models.dto.ReceivedInvoiceForwardDto;

import we.s_2;
import we.u_2;

import ve.l_2;

import strings.StringLookup;

/**
 * Reject-button handler. It hands only the forward's id, not the dto, to the listener.
 */
final class RejectRequestClickHandler extends u_2 implements l_2 {
    final l_2 rejectButtonListener;
    final ReceivedInvoiceForwardDto dto;

    RejectRequestClickHandler(l_2 rejectButtonListener, ReceivedInvoiceForwardDto dto) {
        super(1);
        this.rejectButtonListener = rejectButtonListener;
        this.dto = dto;
    }

    public final void onClick(View view) {
        s_2.i(view, StringLookup.get(5312));
        this.rejectButtonListener.b0(this.dto.getId());
    }

    @Override
    public Object b0(Object object) {
        onClick((View)object);
        return h0_2.a;
    }
}
