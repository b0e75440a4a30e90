/*
 * Holds a domain reference ID and a receipt ID as an immutable value. Both IDs must be non-null.
 * Equality compares field by field, the hash combines both fields, and toString names each field.
 */
package app.pagination;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ReceiptPreSignedDownloadUrlParameters {
    private final String domainReferenceId;
    private final String receiptId;

    public ReceiptPreSignedDownloadUrlParameters(String domainReferenceId, String receiptId) {
        Intrinsics.checkNotNullParameter(domainReferenceId, StringLookup.a(14150));
        Intrinsics.checkNotNullParameter(receiptId, "receiptId");
        this.domainReferenceId = domainReferenceId;
        this.receiptId = receiptId;
    }

    public final String getDomainReferenceId() {
        return this.domainReferenceId;
    }

    public final String getReceiptId() {
        return this.receiptId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiptPreSignedDownloadUrlParameters)) {
            return false;
        }
        ReceiptPreSignedDownloadUrlParameters receiptPreSignedDownloadUrlParameters = (ReceiptPreSignedDownloadUrlParameters) obj;
        // Fields are compared in order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.domainReferenceId, receiptPreSignedDownloadUrlParameters.domainReferenceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiptId, receiptPreSignedDownloadUrlParameters.receiptId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The constructor rejects nulls, so both hashCode calls run directly. For example,
        // domainReferenceId "a" (hash 97) and receiptId "b" (hash 98) give 97 * 31 + 98 = 3105.
        return (this.domainReferenceId.hashCode() * 31) + this.receiptId.hashCode();
    }

    @Override
    public String toString() {
        return "ReceiptPreSignedDownloadUrlParameters(domainReferenceId=" + this.domainReferenceId + ", receiptId=" + this.receiptId + ")";
    }
}
