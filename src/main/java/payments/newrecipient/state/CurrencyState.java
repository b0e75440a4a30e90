/*
 * Three states for a list of currencies: loading, an error message, or a list with an optional
 * selected code. The data-carrying variants are immutable values with field-wise equals, hashCode
 * and toString. A CurrencyList is changed by copying it, never by mutating it.
 */
package payments.newrecipient.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface CurrencyState {

    public static final class Loading implements CurrencyState {
        /**
         * The private constructor makes INSTANCE the only Loading, so reference comparison is
         * enough and no equals is defined.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }
    }


    public static final class Error implements CurrencyState {

        public Error(String error) {
            // A null message is rejected here, which lets hashCode call error.hashCode without a
            // null check.
            Intrinsics.checkNotNullParameter(error, StringLookup.lookup(15063));
            this.error = error;
        }

        public final String getError() {
            return error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Error)) return false;
            Error that = (Error) other;
            if (!Intrinsics.areEqual(error, that.error)) return false;
            return true;
        }


        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "Error(error=" + error + ")";
        }

        private final String error;
    }

    public static final class CurrencyList implements CurrencyState {

        /**
         * selectedCurrencyCode may be null; currencies must not be.
         */
        public CurrencyList(String selectedCurrencyCode, List currencies) {
            Intrinsics.checkNotNullParameter(currencies, StringLookup.lookup(15069));
            this.selectedCurrencyCode = selectedCurrencyCode;
            this.currencies = currencies;
        }

        // Bit 0 of mask keeps the current selectedCurrencyCode, bit 1 keeps the current currencies.
        public static CurrencyList copy$default(CurrencyList currencyList, String selectedCurrencyCode, List currencies, int mask, Object marker) {
            // Example: mask 1 with a new list keeps the old code and takes the new list. Mask 3
            // keeps both and yields a copy equal to the original.
            return currencyList.copy((mask & 1) != 0 ? currencyList.selectedCurrencyCode : selectedCurrencyCode, (mask & 2) != 0 ? currencyList.currencies : currencies);
        }

        /**
         * Returns a new instance and leaves the receiver unchanged.
         */
        public final CurrencyList copy(String selectedCurrencyCode, List currencies) {
            Intrinsics.checkNotNullParameter(currencies, "currencies");
            return new CurrencyList(selectedCurrencyCode, currencies);
        }

        public final String getSelectedCurrencyCode() {
            return selectedCurrencyCode;
        }

        public final List getCurrencies() {
            return currencies;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CurrencyList)) return false;
            CurrencyList that = (CurrencyList) other;
            // Both fields must match; a null code equals only another null code.
            if (!Intrinsics.areEqual(selectedCurrencyCode, that.selectedCurrencyCode)) return false;
            if (!Intrinsics.areEqual(currencies, that.currencies)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hash = this.selectedCurrencyCode != null ? this.selectedCurrencyCode.hashCode() : 0;
            // Example: a null code contributes 0, so the hash equals currencies.hashCode(). A code
            // c gives 31 * c.hashCode() + currencies.hashCode().
            hash = hash * 31 + this.currencies.hashCode();
            return hash;
        }

        @Override
        public String toString() {
            return "CurrencyList(selectedCurrencyCode=" + selectedCurrencyCode + ", currencies=" + currencies + ")";
        }

        private final String selectedCurrencyCode;
        private final List currencies;
    }
}
