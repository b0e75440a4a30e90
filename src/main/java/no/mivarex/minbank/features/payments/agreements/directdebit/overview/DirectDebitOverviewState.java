/*
 * State of the direct debit part of the overview, exposed as an interface. DirectDebitUiStateItems
 * implements it with a proposal state, a direct debit state and two feature flags. A companion
 * holder provides one shared default instance. That default has empty proposal content, the
 * Initial direct debit state and both flags off. Instances are immutable and compared by all four
 * fields.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.overview;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface DirectDebitOverviewState {
    /**
     * Points at the holder singleton, so callers reach the default through
     * DirectDebitOverviewState.Companion.getDefaultState().
     */
    public static final DirectDebitOverviewStateHolder Companion = DirectDebitOverviewStateHolder.INSTANCE;

    public static final class DirectDebitOverviewStateHolder {
        static final DirectDebitOverviewStateHolder INSTANCE = new DirectDebitOverviewStateHolder();
        /**
         * Built once when the holder class loads and shared; every getDefaultState call returns
         * this same instance.
         */
        private static final DirectDebitOverviewState defaultState = new DirectDebitUiStateItems(new ProposalState.Content(CollectionsKt.emptyList()), DirectDebitState.Initial.INSTANCE, false, false);

        private DirectDebitOverviewStateHolder() {
        }

        public final DirectDebitOverviewState getDefaultState() {
            return defaultState;
        }
    }

    public static final class DirectDebitUiStateItems implements DirectDebitOverviewState {
        private final DirectDebitState directDebitState;
        private final boolean directDebitProposalsEnabled;
        private final boolean newDirectDebitEnabled;
        private final ProposalState proposalState;

        public DirectDebitUiStateItems(ProposalState proposalState, DirectDebitState directDebitState, boolean directDebitProposalsEnabled, boolean newDirectDebitEnabled) {
            // proposalState and directDebitState must be non-null; the two flags have no
            // constraint.
            Intrinsics.checkNotNullParameter(proposalState, StringLookup.get(10935));
            Intrinsics.checkNotNullParameter(directDebitState, "directDebitState");
            this.proposalState = proposalState;
            this.directDebitState = directDebitState;
            this.directDebitProposalsEnabled = directDebitProposalsEnabled;
            this.newDirectDebitEnabled = newDirectDebitEnabled;
        }

        public final DirectDebitState getDirectDebitState() {
            return this.directDebitState;
        }

        public final ProposalState getProposalState() {
            return this.proposalState;
        }

        public final boolean isDirectDebitProposalsEnabled() {
            return this.directDebitProposalsEnabled;
        }

        public final boolean isNewDirectDebitEnabled() {
            return this.newDirectDebitEnabled;
        }

        public int hashCode() {
            // Same 31-multiplier fold as the other state classes. Example: with both flags false,
            // the last two steps add 0, leaving ((p * 31) + d) * 31 * 31.
            int hashCode = ((this.proposalState.hashCode() * 31) + this.directDebitState.hashCode()) * 31;
            int i = (hashCode + (this.directDebitProposalsEnabled ? 1 : 0)) * 31;
            return i + (this.newDirectDebitEnabled ? 1 : 0);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DirectDebitUiStateItems)) {
                return false;
            }
            DirectDebitUiStateItems directDebitUiStateItems = (DirectDebitUiStateItems) obj;
            // All four fields must match; two defaults built separately with equal content compare
            // equal even though they are different objects.
            return Intrinsics.areEqual(this.proposalState, directDebitUiStateItems.proposalState) && Intrinsics.areEqual(this.directDebitState, directDebitUiStateItems.directDebitState) && this.directDebitProposalsEnabled == directDebitUiStateItems.directDebitProposalsEnabled && this.newDirectDebitEnabled == directDebitUiStateItems.newDirectDebitEnabled;
        }

        public String toString() {
            // The labels use the getter names, isDirectDebitProposalsEnabled and
            // isNewDirectDebitEnabled, rather than the field names.
            return "DirectDebitUiStateItems(proposalState=" + this.proposalState + ", directDebitState=" + this.directDebitState + ", isDirectDebitProposalsEnabled=" + this.directDebitProposalsEnabled + ", isNewDirectDebitEnabled=" + this.newDirectDebitEnabled + ")";
        }
    }
}
