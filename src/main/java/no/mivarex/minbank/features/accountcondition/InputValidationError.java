/*
 * Marker type for input validation failures, with two kinds: a stateless length failure and a
 * failure that names the offending character.
 */
package no.mivarex.minbank.features.accountcondition;

import strings.StringLookup;

/**
 * Result of validating input text: null when valid, InvalidLength when empty or too long.
 */
public interface InputValidationError {

    final class InvalidLength implements InputValidationError {
        /**
         * This is the only instance and there is no equals override, so comparisons match by
         * identity.
         */
        public static final InvalidLength INSTANCE = new InvalidLength();

        private InvalidLength() {
        }
    }

    final class InvalidCharacter implements InputValidationError {
        private final String violatingCharacter;

        /**
         * The character is kept as a string and must be non-null, or the constructor throws.
         */
        public InvalidCharacter(String violatingCharacter) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(violatingCharacter, StringLookup.get(5054));
            this.violatingCharacter = violatingCharacter;
        }

        public final String getViolatingCharacter() {
            return this.violatingCharacter;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InvalidCharacter)) {
                return false;
            }
            InvalidCharacter invalidCharacter = (InvalidCharacter) other;
            // Two instances are equal when their character strings match, so a new instance for
            // the same character equals an earlier one.
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.violatingCharacter, invalidCharacter.violatingCharacter)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.violatingCharacter.hashCode();
        }

        @Override
        public String toString() {
            String violatingCharacter = this.violatingCharacter;
            return "InvalidChar(violatingCharacter=" + violatingCharacter + ")";
        }
    }
}
