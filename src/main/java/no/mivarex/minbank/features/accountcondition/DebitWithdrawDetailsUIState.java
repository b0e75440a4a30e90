/*
 * Holds the pre-formatted strings and rate rows shown for an account's debit and withdrawal
 * details as one immutable value. Only the rate list is checked for null when built. Each of the
 * seven string fields may be null, and hasData treats a null field as absent. equals, hashCode and
 * toString cover all eight fields in the same order, so two instances built from equal values can
 * stand in for each other as UI state or as map keys.
 */
package no.mivarex.minbank.features.accountcondition;

import java.util.Collection;
import java.util.List;

import strings.StringLookup;

public final class DebitWithdrawDetailsUIState {
    private final String freeWithdrawalCount;
    private final String remainingFreeWithdrawalCount;
    private final String restrictedWithdrawalAmount;
    /**
     * Required to be non-null and stored as passed, not copied, so getRates hands back the
     * caller's own list instance.
     */
    private final List<RateUIState> rates;
    private final String overdraftInterestRate;
    private final String debitInterestThisYear;
    private final String debitInterestLastYear;
    private final String feesThisYear;

    public DebitWithdrawDetailsUIState(String freeWithdrawalCount, String remainingFreeWithdrawalCount, String restrictedWithdrawalAmount, List<RateUIState> rates, String overdraftInterestRate, String debitInterestThisYear, String debitInterestLastYear, String feesThisYear) {
        // Throws when rates is null, naming the parameter in the message. An empty list is
        // accepted and only makes the rate side of hasData false.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rates, StringLookup.get(1840));
        this.freeWithdrawalCount = freeWithdrawalCount;
        this.remainingFreeWithdrawalCount = remainingFreeWithdrawalCount;
        this.restrictedWithdrawalAmount = restrictedWithdrawalAmount;
        this.rates = rates;
        this.overdraftInterestRate = overdraftInterestRate;
        this.debitInterestThisYear = debitInterestThisYear;
        this.debitInterestLastYear = debitInterestLastYear;
        this.feesThisYear = feesThisYear;
    }

    public final String getDebitInterestLastYear() {
        return this.debitInterestLastYear;
    }

    public final String getDebitInterestThisYear() {
        return this.debitInterestThisYear;
    }

    public final String getFeesThisYear() {
        return this.feesThisYear;
    }

    public final String getFreeWithdrawalCount() {
        return this.freeWithdrawalCount;
    }

    public final String getOverdraftInterestRate() {
        return this.overdraftInterestRate;
    }

    public final List<RateUIState> getRates() {
        return this.rates;
    }

    public final String getRemainingFreeWithdrawalCount() {
        return this.remainingFreeWithdrawalCount;
    }

    public final String getRestrictedWithdrawalAmount() {
        return this.restrictedWithdrawalAmount;
    }

    // True when there is at least one rate or one non-null detail value.
    public final boolean hasData() {
        // listOfNotNull drops the null entries, so the list keeps only the fields that hold a
        // value. A blank but non-null string still counts as a value.
        List list = kotlin.collections.CollectionsKt.listOfNotNull(new String[]{this.freeWithdrawalCount, this.remainingFreeWithdrawalCount, this.restrictedWithdrawalAmount, this.overdraftInterestRate, this.debitInterestThisYear, this.debitInterestLastYear, this.feesThisYear});
        // Example: empty rates with all seven strings null gives false. Empty rates with only
        // overdraftInterestRate set gives true. One rate with every string null also gives true.
        return !((Collection) this.rates).isEmpty() || !((Collection) list).isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DebitWithdrawDetailsUIState)) {
            return false;
        }
        DebitWithdrawDetailsUIState debitWithdrawDetailsUIState = (DebitWithdrawDetailsUIState) other;
        // areEqual is null-safe: two nulls match, but a null and a value do not.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.freeWithdrawalCount, debitWithdrawDetailsUIState.freeWithdrawalCount)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.remainingFreeWithdrawalCount, debitWithdrawDetailsUIState.remainingFreeWithdrawalCount)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.restrictedWithdrawalAmount, debitWithdrawDetailsUIState.restrictedWithdrawalAmount)) {
            return false;
        }
        // List equality compares element by element in order through RateUIState.equals, so the
        // same rates in a different order are unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rates, debitWithdrawDetailsUIState.rates)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.overdraftInterestRate, debitWithdrawDetailsUIState.overdraftInterestRate)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.debitInterestThisYear, debitWithdrawDetailsUIState.debitInterestThisYear)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.debitInterestLastYear, debitWithdrawDetailsUIState.debitInterestLastYear)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.feesThisYear, debitWithdrawDetailsUIState.feesThisYear)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String freeWithdrawalCount = this.freeWithdrawalCount;
        int feesHash = 0;
        // Uses a 31-multiplier hash in field order, with each null string adding 0. rates is added
        // without a null check because the constructor rejects null.
        int result = (freeWithdrawalCount == null ? 0 : freeWithdrawalCount.hashCode()) * 31;
        String remainingFreeWithdrawalCount = this.remainingFreeWithdrawalCount;
        result = (result + (remainingFreeWithdrawalCount == null ? 0 : remainingFreeWithdrawalCount.hashCode())) * 31;
        String restrictedWithdrawalAmount = this.restrictedWithdrawalAmount;
        result = (((result + (restrictedWithdrawalAmount == null ? 0 : restrictedWithdrawalAmount.hashCode())) * 31) + this.rates.hashCode()) * 31;
        String overdraftInterestRate = this.overdraftInterestRate;
        result = (result + (overdraftInterestRate == null ? 0 : overdraftInterestRate.hashCode())) * 31;
        String debitInterestThisYear = this.debitInterestThisYear;
        result = (result + (debitInterestThisYear == null ? 0 : debitInterestThisYear.hashCode())) * 31;
        String debitInterestLastYear = this.debitInterestLastYear;
        result = (result + (debitInterestLastYear == null ? 0 : debitInterestLastYear.hashCode())) * 31;
        String feesThisYear = this.feesThisYear;
        // The last field is added without a final multiply, the same way the earlier steps
        // multiply only before the next field.
        if (feesThisYear != null) {
            feesHash = feesThisYear.hashCode();
        }
        return result + feesHash;
    }

    @Override
    public String toString() {
        String freeWithdrawalCount = this.freeWithdrawalCount;
        String remainingFreeWithdrawalCount = this.remainingFreeWithdrawalCount;
        String restrictedWithdrawalAmount = this.restrictedWithdrawalAmount;
        List<RateUIState> rates = this.rates;
        String overdraftInterestRate = this.overdraftInterestRate;
        String debitInterestThisYear = this.debitInterestThisYear;
        String debitInterestLastYear = this.debitInterestLastYear;
        String feesThisYear = this.feesThisYear;
        // Prints every field, including null ones as the text null, and prints the rate list
        // through its own toString.
        return "DebitWithdrawDetailsUIState(freeWithdrawalCount=" + freeWithdrawalCount + ", remainingFreeWithdrawalCount=" + remainingFreeWithdrawalCount + ", restrictedWithdrawalAmount=" + restrictedWithdrawalAmount + ", rates=" + rates + ", overdraftInterestRate=" + overdraftInterestRate + ", debitInterestThisYear=" + debitInterestThisYear + ", debitInterestLastYear=" + debitInterestLastYear + ", feesThisYear=" + feesThisYear + ")";
    }
}
