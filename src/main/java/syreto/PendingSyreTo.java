/*
 * State of the pending payment list inside PaymentsUiState.Success. Three data-free singletons
 * stand for empty, loading and refreshing. Payments holds the date groups in a ValueHolder. The
 * singletons follow the same pattern as the screen states, with equality by class and a fixed
 * hash. Payments compares by its holder, so equality of two lists rests on ValueHolder's equals.
 */
package syreto;

import phone.ValueHolder;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface PendingSyreTo {

    /**
     * Singleton built once in the static initializer; the private constructor makes INSTANCE the
     * only object of this class.
     */
    public final class PendingEmptyState implements PendingSyreTo {
        public static final PendingEmptyState INSTANCE;

        private PendingEmptyState() {
        }

        static {
            PendingEmptyState pendingEmptyState = new PendingEmptyState();
            INSTANCE = pendingEmptyState;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PendingEmptyState)) {
                return false;
            }
            PendingEmptyState pendingEmptyState = (PendingEmptyState) object;
            return true;
        }

        @Override
        public int hashCode() {
            // A constant hash, consistent with equals because all instances are equal.
            return -602566448;
        }

        @Override
        public String toString() {
            return StringLookup.lookup(1787);
        }
    }


    /**
     * A distinct class from PendingRefreshingState and PendingEmptyState; each equals checks its
     * own class, so none of the three singletons equals another.
     */
    public final class PendingLoadingState implements PendingSyreTo {
        public static final PendingLoadingState INSTANCE;

        private PendingLoadingState() {
        }

        static {
            PendingLoadingState pendingLoadingState = new PendingLoadingState();
            INSTANCE = pendingLoadingState;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PendingLoadingState)) {
                return false;
            }
            PendingLoadingState pendingLoadingState = (PendingLoadingState) object;
            return true;
        }

        @Override
        public int hashCode() {
            return -1098809338;
        }

        @Override
        public String toString() {
            return StringLookup.lookup(1799);
        }
    }


    public final class PendingRefreshingState implements PendingSyreTo {
        public static final PendingRefreshingState INSTANCE;

        private PendingRefreshingState() {
        }

        static {
            PendingRefreshingState pendingRefreshingState = new PendingRefreshingState();
            INSTANCE = pendingRefreshingState;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof PendingRefreshingState)) {
                return false;
            }
            PendingRefreshingState pendingRefreshingState = (PendingRefreshingState) object;
            return true;
        }

        @Override
        public int hashCode() {
            return -1873147974;
        }

        @Override
        public String toString() {
            return StringLookup.lookup(1806);
        }
    }


    /**
     * The filled state, holding date groups of the kind PaymentsMapper.toPaymentGroups returns,
     * wrapped in a ValueHolder.
     */
    public final class Payments implements PendingSyreTo {
        private final ValueHolder groups;

        /**
         * The holder must be non-null. Its content is not checked, so an empty group list is
         * accepted here as Payments rather than turned into PendingEmptyState.
         */
        public Payments(ValueHolder valueHolder) {
            Intrinsics.checkNotNullParameter(valueHolder, StringLookup.lookup(1791));
            this.groups = valueHolder;
        }

        /**
         * Typed as a holder of PaymentGroup lists although the field is raw; the constructor does
         * not check the element type.
         */
        public final ValueHolder<java.util.List<PaymentGroup>> getGroups() {
            return this.groups;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Payments)) {
                return false;
            }
            return Intrinsics.areEqual(this.groups, ((Payments) object).groups);
        }

        @Override
        public int hashCode() {
            // Hash and toString delegate to the holder, matching equals.
            return this.groups.hashCode();
        }

        @Override
        public String toString() {
            return "Payments(groups=" + this.groups + ")";
        }
    }
}
