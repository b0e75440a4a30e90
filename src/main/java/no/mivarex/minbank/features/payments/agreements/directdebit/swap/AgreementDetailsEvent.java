/*
 * Event type with four nested implementations. Close and Reload carry no data and exist as single
 * shared instances. NavigateAfterMove carries a bank name, an agreement name and an agreement cid,
 * and EditMaxAmount carries a MoneyDto transaction limit. Handlers can tell the cases apart with
 * instanceof. The data-carrying cases compare by value, while the two singletons fall back to
 * identity, which works because each has only its INSTANCE.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap;

import no.mivarex.common.data.dto.MoneyDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface AgreementDetailsEvent {
    final class Close implements AgreementDetailsEvent {
        public static final Close INSTANCE = new Close();
        /**
         * The private constructor keeps INSTANCE the only Close, so == and Object.equals agree.
         */
        private Close() {}
    }

    final class NavigateAfterMove implements AgreementDetailsEvent {
        private final String bankName;
        private final String agreementName;
        private final String agreementCid;

        public NavigateAfterMove(
                String bankName,
                String agreementName,
                String agreementCid
        ) {
            // All three strings are null-checked up front, which lets equals and hashCode call
            // methods on them directly.
            Intrinsics.checkNotNullParameter(bankName, StringLookup.get(804));
            Intrinsics.checkNotNullParameter(agreementName, "agreementName");
            Intrinsics.checkNotNullParameter(agreementCid, "agreementCid");
            this.bankName = bankName;
            this.agreementName = agreementName;
            this.agreementCid = agreementCid;
        }

        public String getBankName() {
            return bankName;
        }

        public String getAgreementName() {
            return agreementName;
        }

        public String getAgreementCid() {
            return agreementCid;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof NavigateAfterMove)) return false;

            NavigateAfterMove that = (NavigateAfterMove) obj;
            if (!bankName.equals(that.bankName)) return false;
            if (!agreementName.equals(that.agreementName)) return false;

            return agreementCid.equals(that.agreementCid);
        }

        @Override
        public int hashCode() {
            int hash = bankName.hashCode();
            hash = 31 * hash + agreementName.hashCode();
            // The hash chains bank, then agreement name, then cid with a multiplier of 31,
            // covering the same fields that equals compares.
            hash = 31 * hash + agreementCid.hashCode();
            return hash;
        }

        @Override
        public String toString() {
            return "NavigateAfterMove(bankName=" + bankName + ", agreementName=" + agreementName + ", agreementCid=" + agreementCid + ")";
        }
    }

    final class EditMaxAmount implements AgreementDetailsEvent {
        private final MoneyDto transactionLimit;

        public EditMaxAmount(final MoneyDto transactionLimit) {
            Intrinsics.checkNotNullParameter(transactionLimit, StringLookup.get(791));
            this.transactionLimit = transactionLimit;
        }

        public MoneyDto getTransactionLimit() {
            return transactionLimit;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof EditMaxAmount)) return false;

            EditMaxAmount that = (EditMaxAmount) obj;
            // Equality and hashCode both delegate wholly to MoneyDto, so whether two edits match
            // depends on how MoneyDto compares its values.
            return transactionLimit.equals(that.transactionLimit);
        }

        @Override
        public int hashCode() {
            return this.transactionLimit.hashCode();
        }

        @Override
        public String toString() {
            return "EditMaxAmount(transactionLimit=" + transactionLimit + ")";
        }
    }

    final class Reload implements AgreementDetailsEvent {
        public static final Reload INSTANCE = new Reload();
        /**
         * As with Close, the private constructor leaves INSTANCE as the single Reload.
         */
        private Reload() {}
    }
}
