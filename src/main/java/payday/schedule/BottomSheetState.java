/*
 * Models the bottom sheet's state as one of two variants. Hidden is a single shared instance that
 * always reports closed, and Success carries a payday period and its own open flag. Callers read
 * isSheetOpen() without checking which variant they hold.
 */
package payday.schedule;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface BottomSheetState {

    public static final class Success implements BottomSheetState {
        private final PaydayPeriod period;
        private final boolean sheetOpen;

        /**
         * Rejects a null period with an exception, so getPeriod() never returns null.
         */
        public Success(PaydayPeriod period, boolean sheetOpen) {
            Intrinsics.checkNotNullParameter(period, StringLookup.a(10088));
            this.period = period;
            this.sheetOpen = sheetOpen;
        }

        @Override // payday.schedule.BottomSheetState
        public boolean isSheetOpen() {
            return this.sheetOpen;
        }

        public final PaydayPeriod getPeriod() {
            return this.period;
        }

        /**
         * Gives period.hashCode() * 31 + flag, counting true as 1 and false as 0, which matches
         * equals since it compares the same two fields.
         */
        public int hashCode() {
            int result = this.period.hashCode() * 31;
            boolean open = this.sheetOpen;
            int i = open ? 1 : 0;
            if (open) {
                i = 1;
            }
            return result + i;
        }

        public String toString() {
            return "Success(period=" + this.period + ", sheetOpen=" + this.sheetOpen + ")";
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            return Intrinsics.areEqual(this.period, success.period) && this.sheetOpen == success.sheetOpen;
        }
    }

    public static final class Hidden implements BottomSheetState {
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
        }

        public int hashCode() {
            return -1320997755;
        }

        public String toString() {
            return StringLookup.a(10078);
        }

        /**
         * Any Hidden equals any other Hidden; the class has no fields, so its hash and text are
         * constants.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Hidden) && true;
            }
            return true;
        }

        @Override // payday.schedule.BottomSheetState
        public boolean isSheetOpen() {
            return false;
        }
    }

    boolean isSheetOpen();
}
