/*
 * Serializable value pairing a required transaction id with an optional receipt, with equality,
 * hashing and text form derived from both fields.
 */
package account.transactions;

import java.io.Serializable;

import no.mivarex.minbank.models.aws.TransactionReceipt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class UpdateTransactionDto implements Serializable {
    private final TransactionReceipt receipt;
    private final String transactionId;

    /**
     * Only transactionId is checked for null; a null receipt is allowed and kept.
     */
    public UpdateTransactionDto(String transactionId, TransactionReceipt receipt) {
        Intrinsics.checkNotNullParameter(transactionId, StringLookup.get(2127));
        this.transactionId = transactionId;
        this.receipt = receipt;
    }

    public final TransactionReceipt getReceipt() {
        return this.receipt;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateTransactionDto)) {
            return false;
        }
        UpdateTransactionDto that = (UpdateTransactionDto) other;
        if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receipt, that.receipt)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the id's hash by 31 and adds the receipt's hash, with a null receipt counting as
     * 0, so an instance without a receipt hashes to transactionId.hashCode() * 31, matching equals
     * on the same two fields.
     */
    @Override
    public int hashCode() {
        int result = this.transactionId.hashCode() * 31;
        TransactionReceipt transactionReceipt = this.receipt;
        return result + (transactionReceipt == null ? 0 : transactionReceipt.hashCode());
    }

    @Override
    public String toString() {
        return "UpdateTransactionDto(transactionId=" + this.transactionId + ", receipt=" + this.receipt + ")";
    }
}
