/*
 * Models the equities view state as one of three immutable value classes: a loaded list with two
 * money totals, an error carrying a code, or a loading state carrying its own list. Each
 * constructor rejects null arguments through Kotlin's parameter checks, so every field is non-null
 * afterwards and hashCode can call each field's hashCode without a guard. Equality and hashing
 * cover every field, so two states built separately from equal data compare equal.
 */
package no.mivarex.minbank.features.savings.equities;

import java.util.List;

import no.mivarex.common.data.dto.MoneyDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface EquitiesState {

    /**
     * Loaded state holding a list of equity items plus the total amount and the total unrealized
     * profit; all three are required non-null.
     */
    final class EquityList implements EquitiesState {
        private final List equityItems;
        private final MoneyDto totalAmount;
        private final MoneyDto totalUnrealizedProfit;

        public EquityList(List equityItems, MoneyDto totalAmount, MoneyDto totalUnrealizedProfit) {
            // Each check throws when a Java caller passes null; the parameter name reported for
            // this one comes from the string table.
            Intrinsics.checkNotNullParameter(equityItems, StringLookup.get(5007));
            Intrinsics.checkNotNullParameter(totalAmount, "totalAmount");
            Intrinsics.checkNotNullParameter(totalUnrealizedProfit, "totalUnrealizedProfit");
            this.equityItems = equityItems;
            this.totalAmount = totalAmount;
            this.totalUnrealizedProfit = totalUnrealizedProfit;
        }

        public final List getEquityItems() {
            return this.equityItems;
        }

        public final MoneyDto getTotalAmount() {
            return this.totalAmount;
        }

        public final MoneyDto getTotalUnrealizedProfit() {
            return this.totalUnrealizedProfit;
        }

        /**
         * Compares field by field with Intrinsics.areEqual, which delegates to equals, so the list
         * compares element by element and two states with equal items and totals are equal.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EquityList)) {
                return false;
            }
            EquityList equityList = (EquityList) obj;
            if (!Intrinsics.areEqual(this.equityItems, equityList.equityItems)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.totalAmount, equityList.totalAmount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.totalUnrealizedProfit, equityList.totalUnrealizedProfit)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Standard 31-multiplier combination: with field hashes items 1, totalAmount 2 and
            // profit 3, the result is (1*31 + 2)*31 + 3 = 1026.
            return this.totalUnrealizedProfit.hashCode() + ((this.totalAmount.hashCode() + (this.equityItems.hashCode() * 31)) * 31);
        }

        public String toString() {
            return "EquityList(equityItems=" + this.equityItems + ", totalAmount=" + this.totalAmount + ", totalUnrealizedProfit=" + this.totalUnrealizedProfit + ")";
        }
    }

    /**
     * Failure state carrying a non-null error code; equality and hash depend only on that string.
     */
    final class Error implements EquitiesState {
        private final String errorCode;

        public Error(String errorCode) {
            Intrinsics.checkNotNullParameter(errorCode, StringLookup.get(4935));
            this.errorCode = errorCode;
        }

        public final String getErrorCode() {
            return this.errorCode;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.errorCode, ((Error) obj).errorCode)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.errorCode.hashCode();
        }

        public String toString() {
            return "Error(errorCode=" + this.errorCode + ")";
        }
    }

    /**
     * In-progress state carrying a list of items to show while loading; equality and hash follow
     * that list.
     */
    final class Loading implements EquitiesState {
        private final List loadingItems;

        public Loading(List loadingItems) {
            Intrinsics.checkNotNullParameter(loadingItems, StringLookup.get(4921));
            this.loadingItems = loadingItems;
        }

        public final List getLoadingItems() {
            return this.loadingItems;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.loadingItems, ((Loading) obj).loadingItems)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.loadingItems.hashCode();
        }

        public String toString() {
            return "Loading(loadingItems=" + this.loadingItems + ")";
        }
    }
}
