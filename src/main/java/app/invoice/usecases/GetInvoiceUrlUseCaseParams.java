/*
 * Immutable key for an invoice URL lookup, holding a required e-invoice id and an optional
 * customer id, with value equality over both fields.
 */
package app.invoice.usecases;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class GetInvoiceUrlUseCaseParams {
    private final String customerId;
    private final String eInvoiceId;

    /**
     * Only eInvoiceId is null-checked. customerId may be null, and a null customerId equals only
     * another null.
     */
    public GetInvoiceUrlUseCaseParams(String eInvoiceId, String customerId) {
        Intrinsics.checkNotNullParameter(eInvoiceId, StringLookup.get(7089));
        this.eInvoiceId = eInvoiceId;
        this.customerId = customerId;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getEInvoiceId() {
        return this.eInvoiceId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetInvoiceUrlUseCaseParams)) {
            return false;
        }
        GetInvoiceUrlUseCaseParams getInvoiceUrlUseCaseParams = (GetInvoiceUrlUseCaseParams) obj;
        return Intrinsics.areEqual(this.eInvoiceId, getInvoiceUrlUseCaseParams.eInvoiceId) && Intrinsics.areEqual(this.customerId, getInvoiceUrlUseCaseParams.customerId);
    }

    public int hashCode() {
        // Example: with customerId null, the hash is eInvoiceId.hashCode() * 31 plus 0.
        int hashCode = this.eInvoiceId.hashCode() * 31;
        String customerId = this.customerId;
        return hashCode + (customerId == null ? 0 : customerId.hashCode());
    }

    public String toString() {
        return "GetInvoiceUrlUseCaseParams(eInvoiceId=" + this.eInvoiceId + ", customerId=" + this.customerId + ')';
    }
}
