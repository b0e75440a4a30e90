/*
 * Holds a toolbar state and a consent dashboard state in final fields. The constructor and copy
 * both reject null arguments. copy$default lets a caller replace either part and keep the other,
 * chosen by a bit mask. equals, hashCode and toString each cover exactly these two fields.
 */
package app.consent.dashboard;

import no.mivarex.features.consent.dashboard.model.ConsentDashboardToolbarState;
import no.mivarex.features.consent.dashboard.model.ConsentDashboardState;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ConsentDashboardUiState {
    private final ConsentDashboardToolbarState toolbarState;
    private final ConsentDashboardState consentsReservationUiState;

    public ConsentDashboardUiState(ConsentDashboardToolbarState toolbarState, ConsentDashboardState consentsReservationUiState) {
        // A null argument throws Kotlin's null-parameter exception here, before either field is
        // assigned.
        Intrinsics.checkNotNullParameter(toolbarState, StringLookup.get(13641));
        Intrinsics.checkNotNullParameter(consentsReservationUiState, "consentsReservationUiState");
        this.toolbarState = toolbarState;
        this.consentsReservationUiState = consentsReservationUiState;
    }

    /**
     * Bit 1 of i keeps this object's toolbar state and bit 2 keeps its dashboard state. For
     * example, i = 2 pairs the passed toolbar state with the current dashboard state. i = 3 yields
     * a copy equal to the original.
     */
    public static ConsentDashboardUiState copy$default(ConsentDashboardUiState consentDashboardUiState, ConsentDashboardToolbarState consentDashboardToolbarState, ConsentDashboardState consentDashboardState, int i, Object obj) {
        if ((i & 1) != 0) {
            consentDashboardToolbarState = consentDashboardUiState.toolbarState;
        }
        if ((i & 2) != 0) {
            consentDashboardState = consentDashboardUiState.consentsReservationUiState;
        }

        return consentDashboardUiState.copy(consentDashboardToolbarState, consentDashboardState);
    }

    /**
     * Always returns a new instance, even when both arguments are the current values.
     */
    public final ConsentDashboardUiState copy(ConsentDashboardToolbarState toolbarState, ConsentDashboardState consentsReservationUiState) {
        Intrinsics.checkNotNullParameter(toolbarState, "toolbarState");
        Intrinsics.checkNotNullParameter(consentsReservationUiState, "consentsReservationUiState");
        return new ConsentDashboardUiState(toolbarState, consentsReservationUiState);
    }

    public final ConsentDashboardState getConsentsReservationUiState() {
        return this.consentsReservationUiState;
    }

    public final ConsentDashboardToolbarState getToolbarState() {
        return this.toolbarState;
    }

    /**
     * Fields are compared with Intrinsics.areEqual, so equality follows each state's own equals
     * rather than identity.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentDashboardUiState)) {
            return false;
        }
        ConsentDashboardUiState consentDashboardUiState = (ConsentDashboardUiState) obj;
        if (!Intrinsics.areEqual(this.toolbarState, consentDashboardUiState.toolbarState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consentsReservationUiState, consentDashboardUiState.consentsReservationUiState)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual 31-multiplier combination, so instances that are equal by equals also
        // share a hash.
        return (this.toolbarState.hashCode() * 31) + this.consentsReservationUiState.hashCode();
    }

    public String toString() {
        ConsentDashboardToolbarState consentDashboardToolbarState = this.toolbarState;
        ConsentDashboardState consentDashboardState = this.consentsReservationUiState;
        return "ConsentDashboardUiState(toolbarState=" + consentDashboardToolbarState + ", consentsReservationUiState=" + consentDashboardState + ")";
    }
}
