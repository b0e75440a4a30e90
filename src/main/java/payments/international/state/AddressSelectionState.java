/*
 * Models the recipient-address choice as one of two states: a chosen address paired with a country
 * that may be absent, or a cleared choice held as one shared object. Both classes compare by
 * value. SelectedAddress compares its two fields, and any Cleared equals any other Cleared, so
 * code holding this state can test for a change with equals instead of identity.
 */
package payments.international.state;

import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem;
import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Marker type with no methods, so callers tell the states apart by instanceof or class checks.
 */
public interface AddressSelectionState {

    final class SelectedAddress implements AddressSelectionState {
        private final RecipientAddress recipientAddress;
        private final CountryItem country;

        /**
         * The address is required and the null check throws on a null argument, but the country is
         * stored unchecked and may be null.
         */
        public SelectedAddress(RecipientAddress recipientAddress, CountryItem country) {
            Intrinsics.checkNotNullParameter(recipientAddress, StringLookup.get(5151));
            this.recipientAddress = recipientAddress;
            this.country = country;
        }

        public final CountryItem getCountry() {
            return country;
        }

        public final RecipientAddress getRecipientAddress() {
            return recipientAddress;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SelectedAddress)) return false;

            SelectedAddress other = (SelectedAddress) o;
            // Intrinsics.areEqual is null-safe, so two selections that both lack a country still
            // compare equal.
            if (!Intrinsics.areEqual(recipientAddress, other.recipientAddress)) return false;
            if (!Intrinsics.areEqual(country, other.country)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // The hash is 31 times the address hash plus the country hash, with 0 for a missing
            // country: an address hash of 2 and a null country give 62.
            int i = 31 * recipientAddress.hashCode();
            CountryItem countryItem = country;
            return i + (countryItem == null ? 0 : countryItem.hashCode());
        }

        @Override
        public String toString() {
            RecipientAddress recipientAddress = this.recipientAddress;
            CountryItem countryItem = this.country;
            return "Selected(recipientAddress=" + recipientAddress + ", country=" + countryItem + ")";
        }

    }

    /**
     * The constructor is private, so INSTANCE is the only Cleared created here.
     */
    final class Cleared implements AddressSelectionState {
        public static final Cleared INSTANCE = new Cleared();

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Cleared)) return false;
            Cleared other = (Cleared) o;
            return true;
        }

        @Override
        public int hashCode() {
            // The value is fixed so that it agrees with equals, which treats every Cleared as
            // equal.
            return 879110294;
        }

        @Override
        public String toString() {
            return StringLookup.get(5158);
        }

        private Cleared() {}
    }

}
