package app.einvoice;

import android.view.View;

import ge.h0_2;

import no.mivarex.minbank.models.dto.ReceivedInvoiceForwardDto;

import we.s_2;
import we.u_2;

import ve.l_2;

import strings.StringLookup;

/**
 * Accept-button handler. It hands only the forward's id, not the dto, to the listener.
 */
final class AcceptRequestClickHandler extends u_2 implements l_2 {
    final l_2 acceptButtonListener;
    final ReceivedInvoiceForwardDto dto;

    AcceptRequestClickHandler(l_2 acceptButtonListener, ReceivedInvoiceForwardDto dto) {
        super(1);
        this.acceptButtonListener = acceptButtonListener;
        this.dto = dto;
    }

    public final void onClick(View view) {
        s_2.i(view, StringLookup.get(5307));
        this.acceptButtonListener.b0(this.dto.getId());
    }

    @Override
    public Object b0(Object object) {
        onClick((View)object);
        return h0_2.a;
    }
}
