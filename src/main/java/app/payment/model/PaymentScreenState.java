/*
 * Immutable snapshot of a payment screen: the list state of payments, flags for whether new
 * transfers and new payments are enabled, and whether a refresh is running. Changes are made by
 * copying. copy builds a fresh instance, and copy$default fills in the fields it keeps from the
 * source. equals and hashCode compare all four fields.
 */
package app.payment.model;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PaymentScreenState {

    private final ListState paymentState;

    private final boolean isNewTransferEnabled;

    private final boolean isNewPaymentEnabled;

    private final boolean isRefreshing;

    public PaymentScreenState(ListState paymentState, boolean isNewTransferEnabled, boolean isNewPaymentEnabled, boolean isRefreshing) {
        // paymentState must be non-null; the three flags have no constraints.
        Intrinsics.checkNotNullParameter(paymentState, StringLookup.get(14106));
        this.paymentState = paymentState;
        this.isNewTransferEnabled = isNewTransferEnabled;
        this.isNewPaymentEnabled = isNewPaymentEnabled;
        this.isRefreshing = isRefreshing;
    }

    /**
     * Each mask bit keeps the source's field instead of the passed value: 1 for paymentState, 2
     * for isNewTransferEnabled, 4 for isNewPaymentEnabled, 8 for isRefreshing. Example: mask 13
     * (1+4+8) keeps everything except isNewTransferEnabled, which takes the passed value.
     */
    public static PaymentScreenState copy$default(PaymentScreenState paymentScreenState, ListState listState, boolean isNewTransferEnabled, boolean isNewPaymentEnabled, boolean isRefreshing, int mask, Object marker) {
        return paymentScreenState.copy((mask & 1) != 0 ? paymentScreenState.paymentState : listState,
                (mask & 2) != 0 ? paymentScreenState.isNewTransferEnabled : isNewTransferEnabled,
                (mask & 4) != 0 ? paymentScreenState.isNewPaymentEnabled : isNewPaymentEnabled,
                (mask & 8) != 0 ? paymentScreenState.isRefreshing : isRefreshing);
    }

    public final PaymentScreenState copy(ListState paymentState, boolean isNewTransferEnabled, boolean isNewPaymentEnabled, boolean isRefreshing) {

        Intrinsics.checkNotNullParameter(paymentState, "paymentState");
        return new PaymentScreenState(paymentState, isNewTransferEnabled, isNewPaymentEnabled, isRefreshing);
    }

    public final ListState getPaymentState() {
        return this.paymentState;
    }

    public final boolean isNewPaymentEnabled() {
        return this.isNewPaymentEnabled;
    }

    public final boolean isNewTransferEnabled() {
        return this.isNewTransferEnabled;
    }

    public final boolean isRefreshing() {
        return this.isRefreshing;
    }

    @Override
    public int hashCode() {
        // Booleans count as 1 or 0, so two states differing only in isRefreshing have hash codes
        // one apart.
        int result = this.paymentState.hashCode();
        result = result * 31 + (this.isNewTransferEnabled ? 1 : 0);
        result = result * 31 + (this.isNewPaymentEnabled ? 1 : 0);
        result = result * 31 + (this.isRefreshing ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentScreenState)) return false;
        PaymentScreenState that = (PaymentScreenState) other;
        // paymentState is compared with its own equals, so two screen states are equal only if
        // their ListState values are equal.
        if (!Intrinsics.areEqual(this.paymentState, that.paymentState)) {
            return false;
        }
        if (this.isNewTransferEnabled != that.isNewTransferEnabled) {
            return false;
        }
        if (this.isNewPaymentEnabled != that.isNewPaymentEnabled) {
            return false;
        }
        if (this.isRefreshing != that.isRefreshing) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "UiState(paymentState=" + this.paymentState + ", isNewTransferEnabled=" + this.isNewTransferEnabled + ", isNewPaymentEnabled=" + this.isNewPaymentEnabled + ", isRefreshing=" + this.isRefreshing + ")";
    }
}
