/*
 * Marks how many account types a loaded list holds, as one of three stateless singletons: single,
 * dual or many. AccountMappersKt.toDisplayType picks the variant from the list size, and
 * AccountTypeState.LoadedState carries it. Each variant equals any instance of its own class,
 * returns a fixed hash constant and takes its toString text from the string table.
 */
package app.account.state;

import strings.StringLookup;

public interface AccountDisplayType {

    public static final class DualAccountType implements AccountDisplayType {
        /**
         * Only instance, because the constructor is private, so callers share this value and
         * identity matches equals.
         */
        public static final DualAccountType INSTANCE = new DualAccountType();

        private DualAccountType() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The class has no fields, so any other DualAccountType counts as equal and the fixed
            // hash below stays consistent with equals.
            if (!(obj instanceof DualAccountType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -1410426301;
        }

        @Override
        public String toString() {
            return StringLookup.lookup(13026);
        }
    }

    public static final class ManyAccountType implements AccountDisplayType {
        public static final ManyAccountType INSTANCE = new ManyAccountType();

        private ManyAccountType() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ManyAccountType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1084353538;
        }

        @Override
        public String toString() {
            return StringLookup.lookup(13062);
        }
    }

    public static final class SingleAccountType implements AccountDisplayType {
        public static final SingleAccountType INSTANCE = new SingleAccountType();

        private SingleAccountType() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SingleAccountType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return -986733894;
        }

        @Override
        public String toString() {
            return StringLookup.lookup(13050);
        }
    }
}
