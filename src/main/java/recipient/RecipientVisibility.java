/*
 * Describes whether recipient details are shown. Visible carries name, currency, bank account and
 * address, while Hidden is a stateless singleton. Visible behaves as a value: its equality,
 * hashing and text form are all built from its four fields.
 */
package recipient;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public interface RecipientVisibility {
    final class Visible implements RecipientVisibility {
        private final String recipientName;
        private final String currency;
        private final String bankAccount;
        private final String recipientAddress;

        /**
         * Name and bank account are required and checked for null; currency and address may be
         * null, and equals, hashCode and toString each handle that.
         */
        public Visible(String recipientName, String currency, String bankAccount, String recipientAddress) {
            Intrinsics.checkNotNullParameter(recipientName, StringLookup.lookup(9141));
            Intrinsics.checkNotNullParameter(bankAccount, "bankAccount");
            this.recipientName = recipientName;
            this.currency = currency;
            this.bankAccount = bankAccount;
            this.recipientAddress = recipientAddress;
        }

        public final String getBankAccount() { return this.bankAccount; }
        public final String getCurrency() { return this.currency; }
        public final String getRecipientAddress() { return this.recipientAddress; }
        public final String getRecipientName() { return this.recipientName; }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RecipientVisibility.Visible)) return false;
            RecipientVisibility.Visible o = (RecipientVisibility.Visible) other;
            // Compares fields in declaration order and stops at the first difference; areEqual
            // treats two nulls as equal.
            if (!Intrinsics.areEqual(this.recipientName, o.recipientName)) return false;
            if (!Intrinsics.areEqual(this.currency, o.currency)) return false;
            if (!Intrinsics.areEqual(this.bankAccount, o.bankAccount)) return false;
            if (!Intrinsics.areEqual(this.recipientAddress, o.recipientAddress)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the field hashes with the usual multiplier 31, counting a null optional
            // field as 0. For example, name hash 1, a null currency, account hash 2 and a null
            // address give 1, then 31, then 963, then 29853.
            int result = this.recipientName.hashCode();
            int c = this.currency == null ? 0 : this.currency.hashCode();
            result = result * 31 + c;
            result = result * 31 + this.bankAccount.hashCode();
            int a = this.recipientAddress == null ? 0 : this.recipientAddress.hashCode();
            result = result * 31 + a;
            return result;
        }

        @Override
        public String toString() {
            return "Visible(recipientName=" + this.recipientName
                    + ", currency=" + this.currency
                    + ", bankAccount=" + this.bankAccount
                    + ", recipientAddress=" + this.recipientAddress + ")";
        }
    }

    /**
     * Single shared instance; the private constructor means identity is enough to recognise it.
     */
    final class Hidden implements RecipientVisibility {
        public static final Hidden INSTANCE = new Hidden();
        private Hidden() {}
    }
}
