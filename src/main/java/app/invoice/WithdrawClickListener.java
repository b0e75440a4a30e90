/*
 * Withdraw callback for the pending-forward row, which matches WithdrawActiveClickListener step
 * for step: invoke casts its argument to View, checks that it is non-null, and passes the captured
 * dto's id with a WITHDRAW request to the captured update callback.
 */
package app.invoice;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.mivarex.minbank.models.aws.InvoiceForwardUpdateAction;
import no.mivarex.minbank.models.aws.InvoiceForwardUpdateRequest;
import no.mivarex.minbank.models.dto.RequestedInvoiceForwardDto;

import strings.StringLookup;

final class WithdrawClickListener extends Lambda implements Function1 {
    /**
     * Both fields are final and set at construction, so each click acts on the dto the row was
     * built from.
     */
    final Function2 $updateInvoiceForwardListener;
    final RequestedInvoiceForwardDto $dto;

    WithdrawClickListener(Function2 updateInvoiceForwardListener, RequestedInvoiceForwardDto dto) {
        super(1);
        this.$updateInvoiceForwardListener = updateInvoiceForwardListener;
        this.$dto = dto;
    }

    public final void onWithdraw(View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.get(11956));
        this.$updateInvoiceForwardListener.invoke(this.$dto.getId(), new InvoiceForwardUpdateRequest(InvoiceForwardUpdateAction.WITHDRAW));
    }

    @Override
    public Object invoke(Object obj) {
        onWithdraw((View) obj);
        return Unit.INSTANCE;
    }
}
