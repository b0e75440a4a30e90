/*
 * Payment list item that wraps one non-null InvoiceDto. Equality, hashing and the text form all go
 * through that dto, so two items with equal dtos are equal.
 */
package payments;

import kotlin.jvm.internal.Intrinsics;
import no.mivarex.minbank.models.dto.InvoiceDto;
import strings.StringLookup;

public final class PendingInvoice extends PaymentListItem {
    private final InvoiceDto dto;

    public PendingInvoice(InvoiceDto dto) {
        super(null);
        // Rejecting a null dto here keeps equals and hashCode from failing later, since they read
        // it without checks.
        Intrinsics.checkNotNullParameter(dto, StringLookup.get(9879));
        this.dto = dto;
    }

    /**
     * Returns a new item around the given dto and leaves this one unchanged.
     */
    public final PendingInvoice copy(InvoiceDto dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        return new PendingInvoice(dto);
    }

    public final InvoiceDto getDto() {
        return this.dto;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingInvoice)) {
            return false;
        }
        PendingInvoice pendingInvoice = (PendingInvoice) other;
        if (!Intrinsics.areEqual(this.dto, pendingInvoice.dto)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.dto.hashCode();
    }

    @Override
    public String toString() {
        return "PendingInvoice(dto=" + this.dto + ")";
    }
}
