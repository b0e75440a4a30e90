/*
 * Holds one row of rate display text: a formatted amount and its formatted interest rate, both
 * required to be non-null. Value-based equality lets lists of rows be compared element by element.
 */
package no.mivarex.minbank.features.accountcondition;

import strings.StringLookup;

public final class RateUIState {
    private final String formattedAmount;
    private final String formattedInterestRate;

    public RateUIState(String formattedAmount, String formattedInterestRate) {
        // Both strings are checked here, which is why hashCode calls them without null guards.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formattedAmount, StringLookup.get(1820));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formattedInterestRate, "formattedInterestRate");
        this.formattedAmount = formattedAmount;
        this.formattedInterestRate = formattedInterestRate;
    }

    public final String getFormattedAmount() {
        return this.formattedAmount;
    }

    public final String getFormattedInterestRate() {
        return this.formattedInterestRate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RateUIState)) {
            return false;
        }
        RateUIState rateUIState = (RateUIState) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.formattedAmount, rateUIState.formattedAmount)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.formattedInterestRate, rateUIState.formattedInterestRate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: amount "a" and rate "b" hash to 97 × 31 + 98 = 3105.
        return (this.formattedAmount.hashCode() * 31) + this.formattedInterestRate.hashCode();
    }

    @Override
    public String toString() {
        String formattedAmount = this.formattedAmount;
        String formattedInterestRate = this.formattedInterestRate;
        return "RateUIState(formattedAmount=" + formattedAmount + ", formattedInterestRate=" + formattedInterestRate + ")";
    }
}
