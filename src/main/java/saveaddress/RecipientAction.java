/*
 * Action values with three implementations: Dismissed and Skipped are data-free singletons
 * compared by identity, while SaveAddress carries a recipient address and its country and compares
 * by value.
 */
package saveaddress;

import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem;
import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface RecipientAction {

    /**
     * Data-free singleton; use INSTANCE, because the constructor is private.
     */
    final class Dismissed implements RecipientAction {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
        }
    }

    /**
     * Both fields must be non-null and are checked in argument order, address first.
     */
    final class SaveAddress implements RecipientAction {
        private final CountryItem countryItem;
        private final RecipientAddress recipientAddress;

        public SaveAddress(RecipientAddress recipientAddress, CountryItem countryItem) {
            Intrinsics.checkNotNullParameter(recipientAddress, StringLookup.lookup(798));
            Intrinsics.checkNotNullParameter(countryItem, "countryItem");
            this.recipientAddress = recipientAddress;
            this.countryItem = countryItem;
        }

        public final CountryItem getCountryItem() {
            return this.countryItem;
        }

        public final RecipientAddress getRecipientAddress() {
            return this.recipientAddress;
        }

        /**
         * Two SaveAddress values are equal when both the address and the country are equal by
         * equals.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SaveAddress)) {
                return false;
            }
            SaveAddress saveAddress = (SaveAddress) obj;
            if (!Intrinsics.areEqual(this.recipientAddress, saveAddress.recipientAddress)) {
                return false;
            }
            return Intrinsics.areEqual(this.countryItem, saveAddress.countryItem);
        }

        public int hashCode() {
            // Example: address hash a and country hash c give a * 31 + c.
            return (this.recipientAddress.hashCode() * 31) + this.countryItem.hashCode();
        }

        public String toString() {
            RecipientAddress recipientAddress = this.recipientAddress;
            CountryItem countryItem = this.countryItem;
            return "SaveAddress(recipientAddress=" + recipientAddress + ", countryItem=" + countryItem + ")";
        }
    }

    /**
     * Data-free singleton like Dismissed but a separate type, so the two never compare equal.
     */
    final class Skipped implements RecipientAction {
        public static final Skipped INSTANCE = new Skipped();

        private Skipped() {
        }
    }
}
