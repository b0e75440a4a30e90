/*
 * Adapts a one-argument Kotlin function into the reject-button callback for one received forward.
 * When it is invoked with the clicked View, it passes that forward's id to the listener it
 * captured at construction.
 */
package app.einvoice;

import android.view.View;

import kotlin.Unit;

import no.mivarex.minbank.models.dto.ReceivedInvoiceForwardDto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

final class RejectRequestClickHandler extends Lambda implements Function1 {
    final Function1 rejectButtonListener;
    final ReceivedInvoiceForwardDto dto;

    RejectRequestClickHandler(Function1 rejectButtonListener, ReceivedInvoiceForwardDto dto) {
        super(1);
        this.rejectButtonListener = rejectButtonListener;
        this.dto = dto;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.get(5312));
        this.rejectButtonListener.invoke(this.dto.getId());
    }

    @Override
    public Object invoke(Object object) {
        // Function1 entry point: the argument must be a View, or the cast throws
        // ClassCastException; it always returns Unit.
        onClick((View)object);
        return Unit.INSTANCE;
    }
}
