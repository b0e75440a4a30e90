/*
 * Defines the actions the home carousel can emit, which the controller's event collector turns
 * into navigation or a prediction refresh. Two actions carry no data and exist as single shared
 * instances; the third carries the account number to open. The data-free actions compare equal by
 * type alone, and the account action compares by its account number, so a handler can match with
 * equality checks or instanceof.
 */
package no.mivarex.minbank.features.homecarouselcards;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface CarouselAction {

    final class NavigateBack implements CarouselAction {
        /**
         * Shared instance that the controller matches by equality; the private constructor keeps
         * it the only one.
         */
        public static final NavigateBack INSTANCE = new NavigateBack();

        private NavigateBack() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateBack)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash stays consistent with equals, because every instance of this type
            // equals every other.
            return 1663344091;
        }

        @Override
        public String toString() {
            return StringLookup.get(8674);
        }
    }

    final class NavigateToLeftOver implements CarouselAction {
        private final String accountNumber;

        public NavigateToLeftOver(String accountNumber) {
            // A null account number throws here, so getAccountNumber never returns null.
            Intrinsics.checkNotNullParameter(accountNumber, StringLookup.get(8680));
            this.accountNumber = accountNumber;
        }

        public final String getAccountNumber() {
            return this.accountNumber;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToLeftOver)) {
                return false;
            }
            // Two actions are equal exactly when their account numbers are equal, whatever object
            // holds them.
            return Intrinsics.areEqual(this.accountNumber, ((NavigateToLeftOver) other).accountNumber);
        }

        @Override
        public int hashCode() {
            return this.accountNumber.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToLeftOver(accountNumber=" + this.accountNumber + ')';
        }
    }

    final class RefreshRequested implements CarouselAction {
        /**
         * Shared instance matched by equality in the controller, where it triggers a forced
         * refresh.
         */
        public static final RefreshRequested INSTANCE = new RefreshRequested();

        private RefreshRequested() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RefreshRequested)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 104042031;
        }

        @Override
        public String toString() {
            return StringLookup.get(8689);
        }
    }
}
