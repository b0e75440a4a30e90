/*
 * Three fixed currency choices: Automatic, Manual and Unspecified. Each is a singleton with a
 * private constructor and is equal to any object of its own class. Each returns a constant
 * hashCode and takes its toString text from StringLookup.
 */
package app.settings.currency;

import strings.StringLookup;

public interface CurrencyChoice {
    public final class Automatic implements CurrencyChoice {
        /**
         * Only shared instance, since the constructor is private.
         */
        public static final CurrencyChoice.Automatic INSTANCE = new CurrencyChoice.Automatic();

        private Automatic() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CurrencyChoice.Automatic)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // A constant stays consistent with equals because every equal object is of this same
            // class.
            return -417039579;
        }

        @Override
        public String toString() {
            // Text is looked up on each call, not cached.
            return StringLookup.a(9342);
        }
    }

    /**
     * Second choice, built the same way: one instance, type-based equality.
     */
    public final class Manual implements CurrencyChoice {
        public static final CurrencyChoice.Manual INSTANCE = new CurrencyChoice.Manual();

        private Manual() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CurrencyChoice.Manual)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Its own constant, so equal objects always hash alike.
            return 27737869;
        }

        @Override
        public String toString() {
            return StringLookup.a(9348);
        }
    }

    /**
     * Third choice, built the same way as the other two.
     */
    public final class Unspecified implements CurrencyChoice {
        public static final CurrencyChoice.Unspecified INSTANCE = new CurrencyChoice.Unspecified();

        private Unspecified() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CurrencyChoice.Unspecified)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return -872353316;
        }

        @Override
        public String toString() {
            // Looked up on each call like the other variants' text.
            return StringLookup.a(9359);
        }
    }
}
