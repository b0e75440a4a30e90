/*
 * Immutable UI state for the general info of a loan's conditions: a name and an already formatted
 * loan number, with value equality.
 */
package no.mivarex.minbank.features.vehicle.conditions;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralInfoUiState {
    private final String loanNumberFormatted;
    private final String name;

    public GeneralInfoUiState(String name, String loanNumberFormatted) {
        // Only the loan number is checked, and a null one throws here; name may stay null.
        Intrinsics.checkNotNullParameter(loanNumberFormatted, StringLookup.get(9755));
        this.name = name;
        this.loanNumberFormatted = loanNumberFormatted;
    }

    public final String getLoanNumberFormatted() {
        return this.loanNumberFormatted;
    }

    public final String getName() {
        return this.name;
    }

    /** The formatted loan number, under the name the conditions' general info section reads. */
    public final String getLoanNumber() {
        return this.loanNumberFormatted;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralInfoUiState)) {
            return false;
        }
        GeneralInfoUiState generalInfoUiState = (GeneralInfoUiState) obj;
        // Both fields compare null-safely, so two states with null names are equal when their loan
        // numbers match.
        return Intrinsics.areEqual(this.name, generalInfoUiState.name) && Intrinsics.areEqual(this.loanNumberFormatted, generalInfoUiState.loanNumberFormatted);
    }

    public int hashCode() {
        String name = this.name;
        // A null name contributes 0. With a null name and loan number "7", the hash is just
        // "7".hashCode(), which is 55.
        return ((name == null ? 0 : name.hashCode()) * 31) + this.loanNumberFormatted.hashCode();
    }

    public String toString() {
        return "GeneralInfoUIState(name=" + this.name + ", loanNumberFormatted=" + this.loanNumberFormatted + ")";
    }
}
