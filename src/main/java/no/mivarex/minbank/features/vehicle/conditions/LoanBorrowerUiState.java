/*
 * Immutable UI state for a loan's borrowers: a required main borrower name plus an optional
 * co-borrower full name and first name. Each field has two getters that return the same value, so
 * readers can use either. equals, hashCode and toString cover all three fields.
 */
package no.mivarex.minbank.features.vehicle.conditions;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class LoanBorrowerUiState {
    private final String mainBorrowerName;
    private final String coBorrowerName;
    private final String coBorrowerFirstName;

    public LoanBorrowerUiState(String mainBorrowerName, String coBorrowerName, String coBorrowerFirstName) {
        // Only the main borrower name is required, and a null one throws here; both co-borrower
        // values may be null.
        Intrinsics.checkNotNullParameter(mainBorrowerName, StringLookup.get(9785));
        this.mainBorrowerName = mainBorrowerName;
        this.coBorrowerName = coBorrowerName;
        this.coBorrowerFirstName = coBorrowerFirstName;
    }

    public final String getCoBorrowerFirstName() {
        return this.coBorrowerFirstName;
    }

    public final String getCoBorrowerName() {
        return this.coBorrowerName;
    }

    public final String getMainBorrowerName() {
        return this.mainBorrowerName;
    }

    /** The names the conditions' borrowers section reads: the main borrower, the co-borrower and the note (the co-borrower's first name). */
    public final String getMainBorrower() {
        return this.mainBorrowerName;
    }

    public final String getCoBorrower() {
        return this.coBorrowerName;
    }

    public final String getCoBorrowerNote() {
        return this.coBorrowerFirstName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoanBorrowerUiState)) {
            return false;
        }
        LoanBorrowerUiState loanBorrowerUiState = (LoanBorrowerUiState) obj;
        // Strings compare with null-safe equality, so two states that both lack co-borrower values
        // are equal when their main names match.
        return Intrinsics.areEqual(this.mainBorrowerName, loanBorrowerUiState.mainBorrowerName) && Intrinsics.areEqual(this.coBorrowerName, loanBorrowerUiState.coBorrowerName) && Intrinsics.areEqual(this.coBorrowerFirstName, loanBorrowerUiState.coBorrowerFirstName);
    }

    public int hashCode() {
        // The main name is hashed without a null check, which the constructor's check allows. The
        // nullable names add 0 when null, so a lone main name "A" hashes to 65 * 31 * 31 = 62465.
        int result = this.mainBorrowerName.hashCode() * 31;
        String coBorrowerName = this.coBorrowerName;
        result = (result + (coBorrowerName == null ? 0 : coBorrowerName.hashCode())) * 31;
        String coBorrowerFirstName = this.coBorrowerFirstName;
        return result + (coBorrowerFirstName != null ? coBorrowerFirstName.hashCode() : 0);
    }

    public String toString() {
        return "LoanBorrowerState(mainBorrowerName=" + this.mainBorrowerName + ", coBorrowerName=" + this.coBorrowerName + ", coBorrowerFirstName=" + this.coBorrowerFirstName + ")";
    }
}
