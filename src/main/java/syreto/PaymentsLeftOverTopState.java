/*
 * The top section of the pending payments screen as a closed set of states. Two stateless
 * singletons stand for an empty or absent top. LeftOverTopInformation carries the account's
 * balance, the pending payment totals and the left-over amount as ready-to-show strings.
 * PaymentsMapper.toLeftOverTopInformation builds the information state, and
 * PaymentsUiState.Success holds it. Each variant defines equals and hashCode: the singletons
 * compare by class, and the information state compares field by field.
 */
package syreto;

import no.mivarex.common.data.dto.MoneyDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface PaymentsLeftOverTopState {

    /**
     * Singleton state with no data. Any EmptyLeftOverTop equals any other, and the private
     * constructor plus the static INSTANCE keep it to one object.
     */
    public final class EmptyLeftOverTop implements PaymentsLeftOverTopState {
        public static final EmptyLeftOverTop INSTANCE;

        private EmptyLeftOverTop() {
        }

        static {
            // Created once in the static initializer when the class first loads, so INSTANCE is
            // never null to callers.
            EmptyLeftOverTop emptyLeftOverTop = new EmptyLeftOverTop();
            INSTANCE = emptyLeftOverTop;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof EmptyLeftOverTop)) {
                return false;
            }
            EmptyLeftOverTop emptyLeftOverTop = (EmptyLeftOverTop) object;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash is enough because every instance is equal; it only has to stay
            // constant.
            return -1926997552;
        }

        @Override
        public String toString() {
            return StringLookup.lookup(12775);
        }
    }


    /**
     * Everything the top section shows for one account. The three identifiers name the account and
     * are the same three values NavigateToAccount takes. The two message/amount pairs hold already
     * formatted text, and positiveAmountLeft tells whether the left-over balance is zero or above.
     */
    public final class LeftOverTopInformation implements PaymentsLeftOverTopState {
        private final String accountIdentifier;
        /**
         * Nullable: the constructor does not check it, and PaymentsMapper passes null when the
         * account has no balance; hashCode counts it as 0 then.
         */
        private final MoneyDto currentBalance;
        private final String accountName;
        private final String providerType;
        private final String providerId;

        /**
         * Holds the pending payment count message, or the no-pending message when the count is
         * zero. It is shown beside amountToPay, the formatted total of pending payments.
         */
        private final String amountToPayDisplayMessage;
        private final String amountToPay;

        /**
         * The monthly or plain left-over label, chosen by the hero account's monthly flag. It is
         * shown beside amountLeft, the formatted hero balance.
         */
        private final String amountLeftDisplayMessage;
        private final String amountLeft;

        /**
         * True when the hero balance is zero or above, so a balance of 0 counts as positive and
         * -0.01 does not.
         */
        private final boolean positiveAmountLeft;

        /**
         * Parameter order differs from field order: balance and name come first, then identifier,
         * provider type and id, then the two message/amount pairs and the flag. All strings must
         * be non-null; only currentBalance may be null.
         */
        public LeftOverTopInformation(MoneyDto currentBalance, String accountName, String accountIdentifier, String providerType, String providerId, String amountToPayDisplayMessage, String amountToPay, String amountLeftDisplayMessage, String amountLeft, boolean positiveAmountLeft) {
            Intrinsics.checkNotNullParameter(accountName, StringLookup.lookup(12756));
            Intrinsics.checkNotNullParameter(accountIdentifier, "accountIdentifier");
            Intrinsics.checkNotNullParameter(providerType, "providerType");
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            Intrinsics.checkNotNullParameter(amountToPayDisplayMessage, "amountToPayDisplayMessage");
            Intrinsics.checkNotNullParameter(amountToPay, "amountToPay");
            Intrinsics.checkNotNullParameter(amountLeftDisplayMessage, "amountLeftDisplayMessage");
            Intrinsics.checkNotNullParameter(amountLeft, "amountLeft");
            this.currentBalance = currentBalance;
            this.accountName = accountName;
            this.accountIdentifier = accountIdentifier;
            this.providerType = providerType;
            this.providerId = providerId;
            this.amountToPayDisplayMessage = amountToPayDisplayMessage;
            this.amountToPay = amountToPay;
            this.amountLeftDisplayMessage = amountLeftDisplayMessage;
            this.amountLeft = amountLeft;
            this.positiveAmountLeft = positiveAmountLeft;
        }

        public final String getAccountIdentifier() {
            return this.accountIdentifier;
        }

        public final String getAccountName() {
            return this.accountName;
        }

        public final String getAmountLeft() {
            return this.amountLeft;
        }

        public final String getAmountLeftDisplayMessage() {
            return this.amountLeftDisplayMessage;
        }

        public final String getAmountToPay() {
            return this.amountToPay;
        }

        public final String getAmountToPayDisplayMessage() {
            return this.amountToPayDisplayMessage;
        }

        public final MoneyDto getCurrentBalance() {
            return this.currentBalance;
        }

        public final boolean isPositiveAmountLeft() {
            return this.positiveAmountLeft;
        }

        public final String getProviderId() {
            return this.providerId;
        }

        public final String getProviderType() {
            return this.providerType;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof LeftOverTopInformation)) {
                return false;
            }
            LeftOverTopInformation leftOverTopInformation = (LeftOverTopInformation) object;
            // Fields are compared in constructor order and the first difference returns false;
            // areEqual makes two null balances match.
            if (!Intrinsics.areEqual(this.currentBalance, ((LeftOverTopInformation) object).currentBalance)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.accountName, ((LeftOverTopInformation) object).accountName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.accountIdentifier, ((LeftOverTopInformation) object).accountIdentifier)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.providerType, ((LeftOverTopInformation) object).providerType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.providerId, ((LeftOverTopInformation) object).providerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.amountToPayDisplayMessage, ((LeftOverTopInformation) object).amountToPayDisplayMessage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.amountToPay, ((LeftOverTopInformation) object).amountToPay)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.amountLeftDisplayMessage, ((LeftOverTopInformation) object).amountLeftDisplayMessage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.amountLeft, ((LeftOverTopInformation) object).amountLeft)) {
                return false;
            }
            return this.positiveAmountLeft == ((LeftOverTopInformation) object).positiveAmountLeft;
        }

        @Override
        public int hashCode() {
            MoneyDto moneyDto = this.currentBalance;
            // A 31-based fold over the fields in constructor order, starting from 0 when the
            // balance is null.
            int hash = (((((((((moneyDto == null ? 0 : moneyDto.hashCode()) * 31 + this.accountName.hashCode()) * 31
                    + this.accountIdentifier.hashCode()) * 31 + this.providerType.hashCode()) * 31
                    + this.providerId.hashCode()) * 31 + this.amountToPayDisplayMessage.hashCode()) * 31
                    + this.amountToPay.hashCode()) * 31 + this.amountLeftDisplayMessage.hashCode()) * 31
                    + this.amountLeft.hashCode()) * 31;
            // The flag adds 1 when true and 0 when false, so two states that differ only in the
            // flag hash one apart.
            return hash + (this.positiveAmountLeft ? 1 : 0);
        }

        @Override
        public String toString() {
            MoneyDto moneyDto = this.currentBalance;
            String accountName = this.accountName;
            String accountIdentifier = this.accountIdentifier;
            String providerType = this.providerType;
            String providerId = this.providerId;
            String amountToPayDisplayMessage = this.amountToPayDisplayMessage;
            String amountToPay = this.amountToPay;
            String amountLeftDisplayMessage = this.amountLeftDisplayMessage;
            String amountLeft = this.amountLeft;
            boolean positiveAmountLeft = this.positiveAmountLeft;
            // Lists every field, with an absent balance printed as null.
            String response = "LeftOverTopInformation(currentBalance=" + moneyDto + ", accountName=" + accountName + ", accountIdentifier=" + accountIdentifier + ", providerType=" + providerType + ", providerId=" + providerId + ", amountToPayDisplayMessage=" + amountToPayDisplayMessage + ", amountToPay=" + amountToPay +
                    ", amountLeftDisplayMessage=" + amountLeftDisplayMessage + ", amountLeft=" + amountLeft + ", positiveAmountLeft=" + positiveAmountLeft + ")";
            return response;
        }
    }


    /**
     * A second data-free singleton, distinct from EmptyLeftOverTop; the two never equal each other
     * because each equals checks its own class.
     */
    public final class NoLeftOverTop implements PaymentsLeftOverTopState {
        public static final NoLeftOverTop INSTANCE;

        private NoLeftOverTop() {
        }

        static {
            NoLeftOverTop noLeftOverTop = new NoLeftOverTop();
            INSTANCE = noLeftOverTop;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof NoLeftOverTop)) {
                return false;
            }
            NoLeftOverTop noLeftOverTop = (NoLeftOverTop) object;
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed value, different from EmptyLeftOverTop's, so hashing tells the two
            // singletons apart.
            return 1101895428;
        }

        @Override
        public String toString() {
            return StringLookup.lookup(12760);
        }
    }
}
