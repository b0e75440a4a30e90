/*
 * Pairs a settings loading state with whether the account is chosen as primary. The choice may be
 * null, and equality and hash cover both fields.
 */
package no.mivarex.minbank.features.accountcondition;

import strings.StringLookup;

public final class PrimaryAccountSettings {
    private final SettingsState loadingState;
    private final Boolean isSelectedAsPrimary;

    public PrimaryAccountSettings(SettingsState loadingState, Boolean isSelectedAsPrimary) {
        // Only the loading state is checked for null. The selection flag is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadingState, StringLookup.get(1826));
        this.loadingState = loadingState;
        this.isSelectedAsPrimary = isSelectedAsPrimary;
    }

    public final SettingsState getLoadingState() {
        return this.loadingState;
    }

    public final Boolean getIsSelectedAsPrimary() {
        return this.isSelectedAsPrimary;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrimaryAccountSettings)) {
            return false;
        }
        PrimaryAccountSettings primaryAccountSettings = (PrimaryAccountSettings) other;
        // The loading states are compared by reference with !=, not with equals.
        if (this.loadingState != primaryAccountSettings.loadingState) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.isSelectedAsPrimary, primaryAccountSettings.isSelectedAsPrimary)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.loadingState.hashCode() * 31;
        Boolean bool = this.isSelectedAsPrimary;
        // A null selection adds 0, so the hash is then just loadingState.hashCode() times 31.
        return hashCode + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public String toString() {
        return "PrimaryAccountSettings(loadingState=" + this.loadingState + ", isSelectedAsPrimary=" + this.isSelectedAsPrimary + ")";
    }
}
