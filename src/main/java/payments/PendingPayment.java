/*
 * Payment list item that holds one non-null PendingPaymentDto and is compared, hashed and printed
 * by that dto alone; unlike PendingInvoice, it has no copy method.
 */
package payments;

import kotlin.jvm.internal.Intrinsics;
import no.mivarex.minbank.models.dto.PendingPaymentDto;
import strings.StringLookup;

public final class PendingPayment extends PaymentListItem {
    private final PendingPaymentDto dto;

    public PendingPayment(PendingPaymentDto dto) {
        super(null);
        // Rejects a null dto up front, because hashCode and equals read it without further checks.
        Intrinsics.checkNotNullParameter(dto, StringLookup.get(9870));
        this.dto = dto;
    }

    public final PendingPaymentDto getDto() {
        return this.dto;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingPayment)) {
            return false;
        }
        PendingPayment pendingPayment = (PendingPayment) other;
        if (!Intrinsics.areEqual(this.dto, pendingPayment.dto)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal dtos give equal hashes, which keeps this consistent with equals.
        return this.dto.hashCode();
    }

    @Override
    public String toString() {
        return "PendingPayment(dto=" + this.dto + ")";
    }
}
