/*
 * Immutable snapshot of the agreements overview screen. It holds a consent state, which is typed
 * as an overview event, agreements held at other banks, the direct debit section state, and two
 * flags for moving agreements and refreshing. The three object fields must be non-null both in the
 * constructor and in copy. The flags are free. Updates create a new instance through copy or
 * copy$default, leaving the original unchanged. equals and hashCode cover all five fields.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.overview;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AgreementsOverviewUiState {
    /**
     * Typed as AgreementsOverviewEvent, so any of the event classes can be stored here; null is
     * rejected.
     */
    private final AgreementsOverviewEvent consentState;
    private final DirectDebitOverviewState directDebitState;
    private final boolean isAgreementMoveEnabled;
    private final boolean isRefreshing;
    private final OtherBanksAgreements otherBanksAgreements;

    public AgreementsOverviewUiState(AgreementsOverviewEvent consentState, OtherBanksAgreements otherBanksAgreements, DirectDebitOverviewState directDebitState, boolean isAgreementMoveEnabled, boolean isRefreshing) {
        // Each object parameter is checked for null in turn, so the first null among them is the
        // one reported.
        Intrinsics.checkNotNullParameter(consentState, StringLookup.get(14134));
        Intrinsics.checkNotNullParameter(otherBanksAgreements, "otherBanksAgreements");
        Intrinsics.checkNotNullParameter(directDebitState, "directDebitState");
        this.consentState = consentState;
        this.otherBanksAgreements = otherBanksAgreements;
        this.directDebitState = directDebitState;
        this.isAgreementMoveEnabled = isAgreementMoveEnabled;
        this.isRefreshing = isRefreshing;
    }

    public final AgreementsOverviewEvent getConsentState() {
        return this.consentState;
    }

    public final OtherBanksAgreements getOtherBanksAgreements() {
        return this.otherBanksAgreements;
    }

    public final DirectDebitOverviewState getDirectDebitState() {
        return this.directDebitState;
    }

    public final boolean isAgreementMoveEnabled() {
        return this.isAgreementMoveEnabled;
    }

    public final boolean isRefreshing() {
        return this.isRefreshing;
    }

    public int hashCode() {
        // Folds the five fields with multiplier 31 in declaration order, with true counting 1 and
        // false 0. Example: if all three object hashes are 0 and both flags are true, the result
        // is (0 + 1) * 31 + 1 = 32.
        int hashCode = ((((this.consentState.hashCode() * 31) + this.otherBanksAgreements.hashCode()) * 31) + this.directDebitState.hashCode()) * 31;
        int i = (hashCode + (this.isAgreementMoveEnabled ? 1 : 0)) * 31;
        return i + (this.isRefreshing ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgreementsOverviewUiState)) {
            return false;
        }
        AgreementsOverviewUiState agreementsOverviewUiState = (AgreementsOverviewUiState) obj;
        // Compares the fields in the same order as hashCode, stopping at the first mismatch; the
        // object fields go through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.consentState, agreementsOverviewUiState.consentState) && Intrinsics.areEqual(this.otherBanksAgreements, agreementsOverviewUiState.otherBanksAgreements) && Intrinsics.areEqual(this.directDebitState, agreementsOverviewUiState.directDebitState) && this.isAgreementMoveEnabled == agreementsOverviewUiState.isAgreementMoveEnabled && this.isRefreshing == agreementsOverviewUiState.isRefreshing;
    }

    public String toString() {
        // The label is "UiState", not the full class name, so log lines show the shorter name.
        return "UiState(consentState=" + this.consentState + ", otherBanksAgreements=" + this.otherBanksAgreements + ", directDebitState=" + this.directDebitState + ", isAgreementMoveEnabled=" + this.isAgreementMoveEnabled + ", isRefreshing=" + this.isRefreshing + ")";
    }

    /**
     * Mask bits 1, 2, 4, 8 and 16 keep the old value of the matching parameter, in order. Example:
     * mask 15 keeps everything except isRefreshing, so passing isRefreshing=true with mask 15 only switches
     * refreshing on. Masked object arguments may be null because they are replaced before copy
     * checks them.
     */
    public static /* synthetic */ AgreementsOverviewUiState copy$default(AgreementsOverviewUiState agreementsOverviewUiState, AgreementsOverviewEvent consentState, OtherBanksAgreements otherBanksAgreements, DirectDebitOverviewState directDebitState, boolean isAgreementMoveEnabled, boolean isRefreshing, int i, Object obj) {
        if ((i & 1) != 0) {
            consentState = agreementsOverviewUiState.consentState;
        }
        if ((i & 2) != 0) {
            otherBanksAgreements = agreementsOverviewUiState.otherBanksAgreements;
        }
        if ((i & 4) != 0) {
            directDebitState = agreementsOverviewUiState.directDebitState;
        }
        if ((i & 8) != 0) {
            isAgreementMoveEnabled = agreementsOverviewUiState.isAgreementMoveEnabled;
        }
        if ((i & 16) != 0) {
            isRefreshing = agreementsOverviewUiState.isRefreshing;
        }
        return agreementsOverviewUiState.copy(consentState, otherBanksAgreements, directDebitState, isAgreementMoveEnabled, isRefreshing);
    }

    /**
     * Always returns a new instance after the same null checks as the constructor; this instance
     * is not changed.
     */
    public final AgreementsOverviewUiState copy(AgreementsOverviewEvent consentState, OtherBanksAgreements otherBanksAgreements, DirectDebitOverviewState directDebitState, boolean isAgreementMoveEnabled, boolean isRefreshing) {
        Intrinsics.checkNotNullParameter(consentState, "consentState");
        Intrinsics.checkNotNullParameter(otherBanksAgreements, "otherBanksAgreements");
        Intrinsics.checkNotNullParameter(directDebitState, "directDebitState");
        return new AgreementsOverviewUiState(consentState, otherBanksAgreements, directDebitState, isAgreementMoveEnabled, isRefreshing);
    }
}
