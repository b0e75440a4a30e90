/*
 * Defines the consent dashboard's four screen states. Idle and loading are stateless singletons.
 * Success carries the consent and reservation lists, and failed carries a title and a message.
 * Equality follows the fields, so two states holding equal data compare equal.
 * ConsentDashboardStateMapper builds the loading, success and failed states.
 */
package no.mivarex.features.consent.dashboard.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface ConsentDashboardState {
    /**
     * Equal to any instance of its own class. Its hash is a fixed constant, which keeps hashCode
     * consistent with equals.
     */
    final class ConsentDashboardIdleState implements ConsentDashboardState {
        public static final ConsentDashboardIdleState INSTANCE = new ConsentDashboardIdleState();

        /**
         * The private constructor leaves INSTANCE as the only instance this code creates.
         */
        private ConsentDashboardIdleState() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConsentDashboardIdleState)) {
                return false;
            }
            ConsentDashboardIdleState consentDashboardIdleState = (ConsentDashboardIdleState) other;
            return true;
        }

        public int hashCode() {
            // A constant is enough here, because every instance is equal to every other.
            return 322610785;
        }

        public String toString() {
            return StringLookup.get(13410);
        }
    }

    /**
     * Follows the same singleton pattern as the idle state, with its own constant hash and its own
     * looked-up text.
     */
    final class ConsentDashboardLoadingState implements ConsentDashboardState {
        public static final ConsentDashboardLoadingState INSTANCE = new ConsentDashboardLoadingState();

        private ConsentDashboardLoadingState() {
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConsentDashboardLoadingState)) {
                return false;
            }
            ConsentDashboardLoadingState consentDashboardLoadingState = (ConsentDashboardLoadingState) other;
            return true;
        }

        public int hashCode() {
            return -1289080743;
        }

        public String toString() {
            return StringLookup.get(13401);
        }
    }

    /**
     * Holds the two lists exactly as passed; they are not copied.
     */
    final class ConsentDashboardSuccessState implements ConsentDashboardState {
        private final List consents;
        private final List reservations;

        public ConsentDashboardSuccessState(List consents, List reservations) {
            // Neither list may be null; the mapper substitutes empty lists before calling this
            // constructor.
            Intrinsics.checkNotNullParameter(consents, StringLookup.get(13429));
            Intrinsics.checkNotNullParameter(reservations, "reservations");
            this.consents = consents;
            this.reservations = reservations;
        }

        /**
         * Bit 1 of i keeps the source's consents and bit 2 keeps its reservations in place of the
         * arguments. For example, i = 2 takes the consents argument and the original reservations,
         * and i = 3 gives a state equal to the source. obj is ignored.
         */
        public static ConsentDashboardSuccessState copy$default(ConsentDashboardSuccessState consentDashboardSuccessState, List consents, List reservations, int i, Object obj) {
            if ((i & 1) != 0) {
                consents = consentDashboardSuccessState.consents;
            }
            if ((i & 2) != 0) {
                reservations = consentDashboardSuccessState.reservations;
            }
            return consentDashboardSuccessState.copy(consents, reservations);
        }

        /**
         * Re-checks both lists and always returns a new instance, never the receiver.
         */
        public final ConsentDashboardSuccessState copy(List consents, List reservations) {
            Intrinsics.checkNotNullParameter(consents, "consents");
            Intrinsics.checkNotNullParameter(reservations, "reservations");
            return new ConsentDashboardSuccessState(consents, reservations);
        }

        public final List getConsents() {
            return this.consents;
        }

        public final List getReservations() {
            return this.reservations;
        }

        /**
         * Intrinsics.areEqual compares null-safely, though the constructor already forbids nulls.
         * Consents are compared before reservations.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConsentDashboardSuccessState)) {
                return false;
            }
            ConsentDashboardSuccessState consentDashboardSuccessState = (ConsentDashboardSuccessState) other;
            if (!Intrinsics.areEqual(this.consents, consentDashboardSuccessState.consents)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.reservations, consentDashboardSuccessState.reservations)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Consents are weighted by 31. For example, a consents hash of 1 and a reservations
            // hash of 2 give 1*31+2 = 33.
            return this.reservations.hashCode() + (this.consents.hashCode() * 31);
        }

        public String toString() {
            return "Success(consents=" + this.consents + ", reservations=" + this.reservations + ")";
        }
    }

    /**
     * Carries the already localized text for an error display.
     */
    final class ConsentDashboardFailedState implements ConsentDashboardState {
        private final String message;
        private final String title;

        /**
         * Both strings are passed to Intrinsics.checkNotNullParameter before being stored.
         */
        public ConsentDashboardFailedState(String title, String message) {
            Intrinsics.checkNotNullParameter(title, StringLookup.get(13387));
            Intrinsics.checkNotNullParameter(message, "message");
            this.title = title;
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getTitle() {
            return this.title;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConsentDashboardFailedState)) {
                return false;
            }
            ConsentDashboardFailedState consentDashboardFailedState = (ConsentDashboardFailedState) other;
            // Title is compared first and message second; both must match.
            if (!Intrinsics.areEqual(this.title, consentDashboardFailedState.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, consentDashboardFailedState.message)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Title is weighted by 31. For example, a title hash of 2 and a message hash of 5 give
            // 2*31+5 = 67.
            return this.message.hashCode() + (this.title.hashCode() * 31);
        }

        public String toString() {
            // Produces text such as Failed(title=..., message=...), with both values inserted as
            // they are.
            return "Failed(title=" + this.title + ", message=" + this.message + ")";
        }
    }
}
