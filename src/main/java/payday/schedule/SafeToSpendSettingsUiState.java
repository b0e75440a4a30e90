/*
 * Bundles the whole settings screen state: a flag for an update in progress, the ScreenState for
 * the page content and the BottomSheetState for the sheet. It is immutable, so each change builds
 * a new instance. Equals and hashCode compare all three parts, so two states with the same values
 * are interchangeable.
 */
package payday.schedule;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SafeToSpendSettingsUiState {
    private final BottomSheetState bottomSheetState;
    private final boolean currentlyUpdatingSettings;
    private final ScreenState screenState;

    /**
     * Rejects a null screen or bottom sheet state with an exception; the boolean has no null case.
     */
    public SafeToSpendSettingsUiState(boolean currentlyUpdatingSettings, ScreenState screenState, BottomSheetState bottomSheetState) {
        Intrinsics.checkNotNullParameter(screenState, StringLookup.a(13197));
        Intrinsics.checkNotNullParameter(bottomSheetState, "bottomSheetState");
        this.currentlyUpdatingSettings = currentlyUpdatingSettings;
        this.screenState = screenState;
        this.bottomSheetState = bottomSheetState;
    }

    public final BottomSheetState getBottomSheetState() {
        return this.bottomSheetState;
    }

    public final boolean isCurrentlyUpdatingSettings() {
        return this.currentlyUpdatingSettings;
    }

    public final ScreenState getScreenState() {
        return this.screenState;
    }

    /**
     * Example: updating = true gives ((1 * 31 + screenState.hashCode()) * 31) +
     * bottomSheetState.hashCode(); false starts from 0 instead of 31.
     */
    public int hashCode() {
        boolean updating = this.currentlyUpdatingSettings;
        int flag = updating ? 1 : 0;
        if (updating) {
            flag = 1;
        }
        int i = flag * 31;
        return ((i + this.screenState.hashCode()) * 31) + this.bottomSheetState.hashCode();
    }

    public String toString() {
        return "SafeToSpendSettingsUiState(currentlyUpdatingSettings=" + this.currentlyUpdatingSettings + ", screenState=" + this.screenState + ", bottomSheetState=" + this.bottomSheetState + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafeToSpendSettingsUiState)) {
            return false;
        }
        SafeToSpendSettingsUiState safeToSpendSettingsUiState = (SafeToSpendSettingsUiState) obj;
        return this.currentlyUpdatingSettings == safeToSpendSettingsUiState.currentlyUpdatingSettings && Intrinsics.areEqual(this.screenState, safeToSpendSettingsUiState.screenState) && Intrinsics.areEqual(this.bottomSheetState, safeToSpendSettingsUiState.bottomSheetState);
    }
}
