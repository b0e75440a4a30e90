/*
 * Immutable screen state pairing an optional SSO state with a required UI state, with copy,
 * equality, hashing and printing in Kotlin data-class style. copy$default keeps the current value
 * of each field whose mask bit is set and takes the passed value for the rest.
 */
package no.mivarex.minbank.features.savings.accounts;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SavingAccountsOverviewState {

    private final SavingAccountsSsoState ssoState;

    private final SavingAccountsUIState uiState;

    public SavingAccountsOverviewState(
            final SavingAccountsSsoState ssoState,
            final SavingAccountsUIState uiState
    ) {
        // Only uiState is checked; ssoState may be null, and equals() and hashCode() both allow
        // for that.
        Intrinsics.checkNotNullParameter(uiState, StringLookup.get(7931));
        this.ssoState = ssoState;
        this.uiState = uiState;
    }

    public static SavingAccountsOverviewState copy$default(
            SavingAccountsOverviewState state,
            SavingAccountsSsoState ssoState,
            SavingAccountsUIState uiState,
            int mask,
            Object marker
    ) {
        // Bit 1 keeps the current ssoState, bit 2 the current uiState; for example mask 1 keeps
        // ssoState but uses the passed uiState, and mask 3 returns an equal copy. The marker
        // argument is ignored.
        return state.copy(
                (mask & 1) != 0 ? state.ssoState : ssoState,
                (mask & 2) != 0 ? state.uiState : uiState
        );
    }

    public final SavingAccountsOverviewState copy(
            SavingAccountsSsoState ssoState,
            SavingAccountsUIState savingAccountsUIState
    ) {
        Intrinsics.checkNotNullParameter(savingAccountsUIState, "savingAccountsUIState");
        return new SavingAccountsOverviewState(ssoState, savingAccountsUIState);
    }

    public final SavingAccountsSsoState getSsoState() {
        return this.ssoState;
    }

    public final SavingAccountsUIState getUiState() {
        return this.uiState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SavingAccountsOverviewState)) {
            return false;
        } else {
            SavingAccountsOverviewState other = (SavingAccountsOverviewState) o;
            if (!Intrinsics.areEqual(this.ssoState, other.ssoState)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.uiState, other.uiState);
            }
        }
    }

    @Override
    public int hashCode() {
        int ssoHash;
        if (this.ssoState == null) {
            ssoHash = 0;
        } else {
            ssoHash = this.ssoState.hashCode();
        }

        // A null ssoState adds 0, so the hash is 31 times ssoHash plus uiHash; for example ssoHash
        // 0 and uiHash 5 give 5.
        return ssoHash * 31 + this.uiState.hashCode();
    }

    @Override
    public String toString() {
        // The UI state prints under the label savingAccountsUIState, not the field name uiState.
        return "SavingAccountsOverviewState(" +
                "ssoState=" + this.ssoState +
                ", savingAccountsUIState=" + this.uiState +
                ")";
    }
}
