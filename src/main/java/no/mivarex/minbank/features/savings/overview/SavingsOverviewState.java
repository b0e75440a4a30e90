/*
 * Four screen states for the savings overview: Loading, Empty, Failure with a message, and Success
 * with a formatted total and its asset rows. Empty and Loading are singletons reached through
 * their instance fields. Failure and Success are values with field-based equals and hashCode, so
 * equal data gives equal states.
 */
package no.mivarex.minbank.features.savings.overview;

import java.util.List;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public interface SavingsOverviewState {

    public static final class Empty implements SavingsOverviewState {
        public static final Empty instance = new Empty();

        /**
         * The private constructor keeps instance as the only Empty; with no equals override,
         * comparison is by identity.
         */
        private Empty() {}
    }

    public static final class Failure implements SavingsOverviewState {
        private final String error;

        public Failure(String error) {
            // error must be non-null; an empty string is allowed, and it is what the mapper passes
            // when no message exists.
            Intrinsics.checkNotNullParameter(error, StringLookup.get(1679));

            this.error = error;
        }

        public final String getError() {
            return error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Failure)) {
                return false;
            } else {
                Failure that = (Failure) other;

                if (!Intrinsics.areEqual(this.error, that.error)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public String toString() {
            return "Failure(error=" + error + ")";
        }
    }

    public static final class Loading implements SavingsOverviewState {
        public static final Loading instance = new Loading();

        /**
         * Same singleton pattern as Empty.
         */
        private Loading() {}
    }

    public static final class Success implements SavingsOverviewState {
        private final String totalAmount;
        private final List assets;

        /**
         * Both arguments must be non-null; the assets list is stored as the reference passed in.
         */
        public Success(String totalAmount, List assets) {
            Intrinsics.checkNotNullParameter(totalAmount, StringLookup.get(1668));
            Intrinsics.checkNotNullParameter(assets, "assets");
            this.totalAmount = totalAmount;
            this.assets = assets;
        }

        public final List getAssets() {
            return assets;
        }

        public final String getTotalAmount() {
            return totalAmount;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Success)) {
                return false;
            } else {
                Success that = (Success) other;

                // totalAmount is compared first and then assets; list equality is element-wise, so
                // equal SavingsAsset values in the same order match.
                if (!Intrinsics.areEqual(this.totalAmount, that.totalAmount)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.assets, that.assets)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Combines both field hashes with 31, consistent with equals.
            return totalAmount.hashCode() * 31 + assets.hashCode();
        }

        @Override
        public String toString() {
            return "Success(totalAmount=" + totalAmount + ", assets=" + assets + ")";
        }
    }
}
