/*
 * Defines the events the agreements overview can raise. Back and dismiss are single shared
 * instances compared by identity. Selecting a date, an item by index, or an item together with its
 * active-until date carry data and compare by their fields. Dates may be null in every data event,
 * and null dates hash to 0. Two of the toString methods take their prefix from the string table.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.overview;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface AgreementsOverviewEvent {

    public static final class OverviewBack implements AgreementsOverviewEvent {
        public static final OverviewBack INSTANCE = new OverviewBack();

        private OverviewBack() {
        }
    }

    public static final class OverviewDateSelected implements AgreementsOverviewEvent {
        /**
         * Nullable; a null selection is a legal event value and compares equal to another null
         * selection.
         */
        private final LocalDate date;

        public OverviewDateSelected(LocalDate date) {
            this.date = date;
        }

        public final LocalDate getDate() {
            return this.date;
        }

        public int hashCode() {
            LocalDate localDate = this.date;
            if (localDate == null) {
                return 0;
            }
            return localDate.hashCode();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OverviewDateSelected)) {
                return false;
            }
            return Intrinsics.areEqual(this.date, ((OverviewDateSelected) obj).date);
        }

        public String toString() {
            // The string-table prefix is followed by the date, or "null", and a closing
            // parenthesis.
            return StringLookup.get(7731) + this.date + ")";
        }
    }

    /**
     * Pairs an item index with a new active-until date. Both fields must match for two events to
     * be equal.
     */
    public static final class OverviewItemDateSelected implements AgreementsOverviewEvent {
        private final LocalDate activeUntil;
        private final int index;

        /**
         * Neither argument is checked: any int index and a null date are accepted.
         */
        public OverviewItemDateSelected(int index, LocalDate activeUntil) {
            this.index = index;
            this.activeUntil = activeUntil;
        }

        public final int getIndex() {
            return this.index;
        }

        public final LocalDate getActiveUntil() {
            return this.activeUntil;
        }

        public int hashCode() {
            // Index hash times 31 plus the date hash. Example: index 2 with a null date gives 2 *
            // 31 + 0 = 62.
            int hashCode = Integer.hashCode(this.index) * 31;
            LocalDate localDate = this.activeUntil;
            return hashCode + (localDate == null ? 0 : localDate.hashCode());
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OverviewItemDateSelected)) {
                return false;
            }
            OverviewItemDateSelected overviewItemDateSelected = (OverviewItemDateSelected) obj;
            return this.index == overviewItemDateSelected.index && Intrinsics.areEqual(this.activeUntil, overviewItemDateSelected.activeUntil);
        }

        public String toString() {
            return StringLookup.get(7748) + this.index + ", activeUntil=" + this.activeUntil + ")";
        }
    }

    public static final class OverviewDismiss implements AgreementsOverviewEvent {
        /**
         * Like OverviewBack, a single shared instance with a private constructor, so events are
         * told apart by identity.
         */
        public static final OverviewDismiss INSTANCE = new OverviewDismiss();

        private OverviewDismiss() {
        }
    }

    public static final class OverviewItemSelected implements AgreementsOverviewEvent {
        private final int index;

        /**
         * No range check on the index; it is passed through unchanged.
         */
        public OverviewItemSelected(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return this.index;
        }

        public int hashCode() {
            // Integer.hashCode returns the int itself, so index 5 hashes to 5.
            return Integer.hashCode(this.index);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OverviewItemSelected)) {
                return false;
            }
            return this.index == ((OverviewItemSelected) obj).index;
        }

        public String toString() {
            return StringLookup.get(7734) + this.index + ")";
        }
    }
}
