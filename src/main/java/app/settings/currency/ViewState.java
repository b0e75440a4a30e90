/*
 * Three data-free view states: Loading, Empty and Failed. Each is a singleton with a private
 * constructor and equals any object of its own class. Each has a constant hashCode and a toString
 * looked up from StringLookup.
 */
package app.settings.currency;

import strings.StringLookup;

public interface ViewState {
    /**
     * No fields, so the single shared INSTANCE represents every loading state.
     */
    public final class Loading implements ViewState {
        public static final ViewState.Loading INSTANCE = new ViewState.Loading();

        private Loading() {
        }

        @Override
        public boolean equals(Object other) {
            // The type check alone decides equality.
            if (this == other) {
                return true;
            } else if (!(other instanceof ViewState.Loading)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // A constant is consistent with equals since equal objects share this class.
            return -1939739267;
        }

        @Override
        public String toString() {
            // Text is looked up on each call.
            return StringLookup.a(10730);
        }
    }

    /**
     * Carries nothing, like the other states; only its type sets it apart.
     */
    public final class Empty implements ViewState {
        public static final ViewState.Empty INSTANCE = new ViewState.Empty();

        private Empty() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ViewState.Empty)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Fixed hash, consistent with the type-only equals.
            return 1236696230;
        }

        @Override
        public String toString() {
            return StringLookup.a(10724);
        }
    }

    /**
     * Third state, same singleton pattern; it holds no error details.
     */
    public final class Failed implements ViewState {
        public static final ViewState.Failed INSTANCE = new ViewState.Failed();

        private Failed() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ViewState.Failed)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Fixed hash, consistent with the type-only equals.
            return 2057659057;
        }

        @Override
        public String toString() {
            // Looked up on each call, not cached.
            return StringLookup.a(10715);
        }
    }
}
