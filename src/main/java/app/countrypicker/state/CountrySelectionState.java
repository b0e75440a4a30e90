/*
 * Models the country picker's selection as either the single Unselected instance or a
 * CountrySelected value. A CountrySelected holds a country, its preferred currency code and a
 * currency list. All three are null-checked on construction, and equality, hashing and the text
 * form use all three, so two selections with equal contents compare equal and can stand in for
 * each other in sets or state comparisons.
 */
package app.countrypicker.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem;

import strings.StringLookup;

public interface CountrySelectionState {

    final class Unselected implements CountrySelectionState {
        /**
         * Shared singleton: the private constructor and final class keep this the only instance,
         * so callers can compare against it by identity.
         */
        public static final Unselected INSTANCE = new Unselected();

        private Unselected() {
        }
    }

    final class CountrySelected implements CountrySelectionState {
        private final CountryItem country;
        private final String preferredCurrencyCode;
        /**
         * Raw list with no element type declared; it is stored as given, without a copy.
         */
        private final List currencies;

        public CountrySelected(CountryItem country, String preferredCurrencyCode, List currencies) {
            Intrinsics.checkNotNullParameter(country, StringLookup.a(14766));
            Intrinsics.checkNotNullParameter(preferredCurrencyCode, "preferredCurrencyCode");
            Intrinsics.checkNotNullParameter(currencies, "currencies");
            this.country = country;
            this.preferredCurrencyCode = preferredCurrencyCode;
            this.currencies = currencies;
        }

        public final CountryItem getCountry() {
            return this.country;
        }

        public final List getCurrencies() {
            return this.currencies;
        }

        public final String getPreferredCurrencyCode() {
            return this.preferredCurrencyCode;
        }

        /**
         * Fields are compared in declaration order, and the first mismatch returns false.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CountrySelected)) {
                return false;
            } else {
                CountrySelected that = (CountrySelected) other;
                if (!Intrinsics.areEqual(this.country, that.country)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.preferredCurrencyCode, that.preferredCurrencyCode)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.currencies, that.currencies);
                }
            }
        }

        public int hashCode() {
            int countryHash = this.country.hashCode();
            int currencyCodeHash = this.preferredCurrencyCode.hashCode();
            // Standard 31-based combination: with field hashes 2, 3 and 5 the result is
            // (2*31+3)*31+5 = 2020.
            return (countryHash * 31 + currencyCodeHash) * 31 + this.currencies.hashCode();
        }

        public String toString() {
            CountryItem country = this.country;
            String preferredCurrencyCode = this.preferredCurrencyCode;
            List currencies = this.currencies;
            return "CountrySelected(country=" + country + ", preferredCurrencyCode=" + preferredCurrencyCode + ", currencies=" + currencies + ")";
        }
    }
}
