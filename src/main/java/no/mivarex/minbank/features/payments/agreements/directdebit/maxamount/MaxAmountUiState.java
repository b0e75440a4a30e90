/*
 * Immutable max amount form state: the entered amount as a required string plus an optional
 * currency. Changes are made by building a new instance through copy or copy$default. equals and
 * hashCode cover both fields.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.maxamount;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class MaxAmountUiState {
    private final String currency;
    /**
     * Raw input text, kept as a string rather than parsed to a number.
     */
    private final String value;

    public MaxAmountUiState(String value, String currency) {
        Intrinsics.checkNotNullParameter(value, StringLookup.get(14527));
        this.value = value;
        this.currency = currency;
    }

    /**
     * Mask bit 1 keeps the old value and bit 2 keeps the old currency. Example: mask 1 with
     * currency "EUR" changes only the currency. A masked value may be passed as null because it is
     * replaced before copy checks it.
     */
    public static /* synthetic */ MaxAmountUiState copy$default(MaxAmountUiState maxAmountUiState, String value, String currency, int i, Object obj) {
        if ((i & 1) != 0) {
            value = maxAmountUiState.value;
        }
        if ((i & 2) != 0) {
            currency = maxAmountUiState.currency;
        }
        return maxAmountUiState.copy(value, currency);
    }

    public final MaxAmountUiState copy(String value, String currency) {
        // Null is checked again here, since callers may reach copy without going through the
        // constructor's checks.
        Intrinsics.checkNotNullParameter(value, "value");
        return new MaxAmountUiState(value, currency);
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final String getValue() {
        return this.value;
    }

    public int hashCode() {
        // Value hash times 31 plus the currency hash, with a null currency adding 0. Two states
        // differing only by a null or present currency usually hash apart.
        return (this.value.hashCode() * 31) + (this.currency == null ? 0 : this.currency.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaxAmountUiState)) {
            return false;
        }
        MaxAmountUiState maxAmountUiState = (MaxAmountUiState) obj;
        return Intrinsics.areEqual(this.value, maxAmountUiState.value) && Intrinsics.areEqual(this.currency, maxAmountUiState.currency);
    }

    public String toString() {
        return "MaxAmountUiState(value=" + this.value + ", currency=" + this.currency + ")";
    }
}
