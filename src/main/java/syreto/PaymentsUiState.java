/*
 * Overall state of the pending payments screen. Three data-free singletons stand for empty,
 * loading and refreshing. Success pairs the top section's information with the pending list's own
 * state. Success requires LeftOverTopInformation rather than any PaymentsLeftOverTopState, so a
 * success state always has account data. The pending list inside it can still be loading,
 * refreshing, empty or filled. Singletons compare equal to any instance of their class and hash to
 * a fixed value.
 */
package syreto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface PaymentsUiState {

    /**
     * Singleton without data: INSTANCE is set in the static initializer, and the private
     * constructor keeps outside code from creating others.
     */
    public final class EmptyState implements PaymentsUiState {
        public static final EmptyState INSTANCE;

        private EmptyState() {
        }

        static {
            EmptyState emptyState = new EmptyState();
            INSTANCE = emptyState;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof EmptyState)) {
                return false;
            }
            EmptyState emptyState = (EmptyState) object;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value: all instances are equal, so any constant keeps hashCode consistent
            // with equals.
            return -1411016271;
        }

        @Override
        public String toString() {
            // The display text comes from the shared StringLookup table, as for the other
            // singletons.
            return StringLookup.lookup(2962);
        }
    }


    /**
     * A separate class from RefreshingState, and equals checks the exact class, so a loading state
     * never equals a refreshing one.
     */
    public final class LoadingState implements PaymentsUiState {
        public static final LoadingState INSTANCE;

        private LoadingState() {
        }

        static {
            LoadingState loadingState = new LoadingState();
            INSTANCE = loadingState;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof LoadingState)) {
                return false;
            }
            LoadingState loadingState = (LoadingState) object;
            return true;
        }

        @Override
        public int hashCode() {
            return -588831811;
        }

        @Override
        public String toString() {
            return StringLookup.lookup(2978);
        }
    }


    public final class RefreshingState implements PaymentsUiState {
        public static final RefreshingState INSTANCE;

        private RefreshingState() {
        }

        static {
            RefreshingState refreshingState = new RefreshingState();
            INSTANCE = refreshingState;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof RefreshingState)) {
                return false;
            }
            RefreshingState refreshingState = (RefreshingState) object;
            return true;
        }

        @Override
        public int hashCode() {
            return 200675257;
        }

        @Override
        public String toString() {
            return StringLookup.lookup(2973);
        }
    }


    /**
     * Both parts must be non-null. Equality and hash combine them, so a change in either the top
     * information or the pending list state makes a different Success.
     */
    public final class Success implements PaymentsUiState {
        private final PaymentsLeftOverTopState.LeftOverTopInformation leftOverTop;
        private final PendingSyreTo pendingPayments;

        public Success(PaymentsLeftOverTopState.LeftOverTopInformation leftOverTopInformation, PendingSyreTo pendingSyreTo) {
            Intrinsics.checkNotNullParameter(leftOverTopInformation, StringLookup.lookup(2966));
            Intrinsics.checkNotNullParameter(pendingSyreTo, "pendingPayments");
            this.leftOverTop = leftOverTopInformation;
            this.pendingPayments = pendingSyreTo;
        }

        public final PaymentsLeftOverTopState.LeftOverTopInformation getLeftOverTop() {
            return this.leftOverTop;
        }

        public final PendingSyreTo getPendingPayments() {
            return this.pendingPayments;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Success)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.leftOverTop, ((Success) object).leftOverTop)) {
                return false;
            }
            return Intrinsics.areEqual(this.pendingPayments, ((Success) object).pendingPayments);
        }

        @Override
        public int hashCode() {
            // The hash is leftOverTop's hash times 31 plus the pending state's hash, in the same
            // order equals compares them.
            return this.leftOverTop.hashCode() * 31 + this.pendingPayments.hashCode();
        }

        @Override
        public String toString() {
            return "Success(leftOverTop=" + this.leftOverTop + ", pendingPayments=" + this.pendingPayments + ")";
        }
    }
}
