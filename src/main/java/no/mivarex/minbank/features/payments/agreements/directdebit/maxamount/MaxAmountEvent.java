/*
 * Models the two actions on the max amount form. SaveChanges carries the entered value as a string
 * and compares by it; DiscardChanges is a single shared instance compared by identity.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.maxamount;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface MaxAmountEvent {

    public static final class SaveChanges implements MaxAmountEvent {
        private final String value;

        public SaveChanges(String value) {
            // Rejects a null value here, so equals, hashCode and toString can use it without null
            // checks.
            Intrinsics.checkNotNullParameter(value, StringLookup.get(12268));
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SaveChanges)) {
                return false;
            }
            SaveChanges saveChanges = (SaveChanges) obj;
            return Intrinsics.areEqual(this.value, saveChanges.value);
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            return "SaveChanges(value=" + this.value + ")";
        }
    }

    public static final class DiscardChanges implements MaxAmountEvent {
        /**
         * Private constructor and no equals override, so this INSTANCE is the only value and
         * comparison is by identity.
         */
        public static final DiscardChanges INSTANCE = new DiscardChanges();

        private DiscardChanges() {
        }
    }
}
