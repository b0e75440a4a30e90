/*
 * Three setting values that answer isEnabled: Always and Enabled report true and Disabled reports
 * false. Each is a singleton with a private constructor, equal only to objects of its own class.
 * Each has a constant hashCode and a looked-up toString.
 */
package app.settings.currency;

import strings.StringLookup;

public interface CurrencySetting {
    /**
     * Lets callers branch on a flag instead of the concrete variant; Always and Enabled give the
     * same answer.
     */
    boolean isEnabled();

    public final class Always implements CurrencySetting {
        public static final CurrencySetting.Always INSTANCE = new CurrencySetting.Always();

        private Always() {
        }

        @Override
        public boolean equals(Object other) {
            // Equality is decided by type alone, since only INSTANCE can exist.
            if (this == other) {
                return true;
            } else if (!(other instanceof CurrencySetting.Always)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // A fixed hash is consistent with the type-based equals.
            return -643582648;
        }

        @Override
        public String toString() {
            // Text comes from StringLookup on every call.
            return StringLookup.a(1281);
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    /**
     * The variant whose isEnabled is false.
     */
    public final class Disabled implements CurrencySetting {
        public static final CurrencySetting.Disabled INSTANCE = new CurrencySetting.Disabled();

        private Disabled() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CurrencySetting.Disabled)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return -63188329;
        }

        @Override
        public String toString() {
            return StringLookup.a(1285);
        }

        @Override
        public boolean isEnabled() {
            // The only variant reporting false.
            return false;
        }
    }

    /**
     * Reports true like Always but stays unequal to it, since equality is by class.
     */
    public final class Enabled implements CurrencySetting {
        public static final CurrencySetting.Enabled INSTANCE = new CurrencySetting.Enabled();

        private Enabled() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CurrencySetting.Enabled)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return -588090134;
        }

        @Override
        public String toString() {
            // Looked up on each call, not cached.
            return StringLookup.a(1292);
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }
}
