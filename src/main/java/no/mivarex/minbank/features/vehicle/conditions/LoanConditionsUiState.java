/*
 * Immutable UI state for a vehicle loan's conditions. It holds the vehicle name, the formatted
 * nominal interest rate, the time left to the last payment, the pay-out date, the formatted
 * original amount, and a flag for showing the effective interest rate message. All values arrive
 * preformatted as strings, so the class does no formatting itself. Each value has two getters over
 * the same field, the second set named after what the conditions section shows. equals, hashCode
 * and toString cover all six fields in constructor order.
 */
package no.mivarex.minbank.features.vehicle.conditions;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class LoanConditionsUiState {
    /**
     * Read by both isEffectiveInterestRateMessageVisible and getHasEffectiveInterestRate.
     */
    private final boolean effectiveInterestRateMessageVisible;
    private final String nominalInterestRateFormatted;
    private final String originalAmountFormatted;
    private final String paidOutOnDate;
    private final String timeLeftToLastPaymentDate;
    private final String vehicleName;

    public LoanConditionsUiState(String vehicleName, String nominalInterestRateFormatted, String timeLeftToLastPaymentDate, String paidOutOnDate, String originalAmountFormatted, boolean effectiveInterestRateMessageVisible) {
        // Three values are required and throw when null: the nominal rate, the pay-out date and
        // the original amount. vehicleName and timeLeftToLastPaymentDate may be null.
        Intrinsics.checkNotNullParameter(nominalInterestRateFormatted, StringLookup.get(9817));
        Intrinsics.checkNotNullParameter(paidOutOnDate, "paidOutOnDate");
        Intrinsics.checkNotNullParameter(originalAmountFormatted, "originalAmountFormatted");
        this.vehicleName = vehicleName;
        this.nominalInterestRateFormatted = nominalInterestRateFormatted;
        this.timeLeftToLastPaymentDate = timeLeftToLastPaymentDate;
        this.paidOutOnDate = paidOutOnDate;
        this.originalAmountFormatted = originalAmountFormatted;
        this.effectiveInterestRateMessageVisible = effectiveInterestRateMessageVisible;
    }

    public final boolean isEffectiveInterestRateMessageVisible() {
        return this.effectiveInterestRateMessageVisible;
    }

    public final String getNominalInterestRateFormatted() {
        return this.nominalInterestRateFormatted;
    }

    public final String getOriginalAmountFormatted() {
        return this.originalAmountFormatted;
    }

    public final String getPaidOutOnDate() {
        return this.paidOutOnDate;
    }

    public final String getTimeLeftToLastPaymentDate() {
        return this.timeLeftToLastPaymentDate;
    }

    public final String getVehicleName() {
        return this.vehicleName;
    }

    /** The names the conditions' loan section reads the fields under. */
    public final String getLoanFor() {
        return this.vehicleName;
    }

    public final String getNominalInterestRate() {
        return this.nominalInterestRateFormatted;
    }

    /**
     * Returns the same value as getTimeLeftToLastPaymentDate, so changing that one field changes
     * both readings.
     */
    public final String getFullyRepaidIn() {
        return this.timeLeftToLastPaymentDate;
    }

    public final String getPaidOutOn() {
        return this.paidOutOnDate;
    }

    public final String getOriginalLoanAmount() {
        return this.originalAmountFormatted;
    }

    /**
     * Reports the message flag, not whether a rate value exists; no rate is stored besides the
     * nominal one.
     */
    public final boolean getHasEffectiveInterestRate() {
        return this.effectiveInterestRateMessageVisible;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoanConditionsUiState)) {
            return false;
        }
        LoanConditionsUiState loanConditionsUiState = (LoanConditionsUiState) obj;
        // Strings compare null-safely and the flag compares with ==, so states that differ only in
        // the flag are unequal.
        return Intrinsics.areEqual(this.vehicleName, loanConditionsUiState.vehicleName) && Intrinsics.areEqual(this.nominalInterestRateFormatted, loanConditionsUiState.nominalInterestRateFormatted) && Intrinsics.areEqual(this.timeLeftToLastPaymentDate, loanConditionsUiState.timeLeftToLastPaymentDate) && Intrinsics.areEqual(this.paidOutOnDate, loanConditionsUiState.paidOutOnDate) && Intrinsics.areEqual(this.originalAmountFormatted, loanConditionsUiState.originalAmountFormatted) && this.effectiveInterestRateMessageVisible == loanConditionsUiState.effectiveInterestRateMessageVisible;
    }

    public int hashCode() {
        String vehicleName = this.vehicleName;
        // Nullable fields add 0 when null, and each field's hash is added before multiplying by
        // 31. If every string hashed to 0, the whole result would reduce to the flag alone.
        int result = (((vehicleName == null ? 0 : vehicleName.hashCode()) * 31) + this.nominalInterestRateFormatted.hashCode()) * 31;
        String timeLeftToLastPaymentDate = this.timeLeftToLastPaymentDate;
        result = (((((result + (timeLeftToLastPaymentDate != null ? timeLeftToLastPaymentDate.hashCode() : 0)) * 31) + this.paidOutOnDate.hashCode()) * 31) + this.originalAmountFormatted.hashCode()) * 31;
        // A visible message contributes 1, a hidden one 0.
        int visible = this.effectiveInterestRateMessageVisible ? 1 : 0;
        return result + visible;
    }

    public String toString() {
        // Values are printed raw, and string concatenation shows a null field as "null".
        return "LoanConditionsUIState(vehicleName=" + this.vehicleName + ", nominalInterestRateFormatted=" + this.nominalInterestRateFormatted
                + ", timeLeftToLastPaymentDate=" + this.timeLeftToLastPaymentDate + ", paidOutOnDate=" + this.paidOutOnDate + ", originalAmountFormatted=" + this.originalAmountFormatted
                + ", effectiveInterestRateMessageVisible=" + this.effectiveInterestRateMessageVisible + ")";
    }
}
