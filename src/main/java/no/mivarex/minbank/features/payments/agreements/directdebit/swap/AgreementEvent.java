/*
 * Event type with two cases. Agreement pairs a DirectDebitOtherBanksAgreementDto with a MoneyDto
 * transaction limit, and None is a data-free singleton. Agreement is immutable, and changed values
 * come from copy or copy$default, which build a new instance through the null-checking
 * constructor.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.minbank.models.dto.DirectDebitOtherBanksAgreementDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface AgreementEvent {
    final class Agreement implements AgreementEvent {
        private final DirectDebitOtherBanksAgreementDto agreement;
        private final MoneyDto transactionLimit;

        public Agreement(
                final DirectDebitOtherBanksAgreementDto agreement,
                final MoneyDto transactionLimit
        ) {
            Intrinsics.checkNotNullParameter(agreement, StringLookup.get(4431));
            Intrinsics.checkNotNullParameter(transactionLimit, "transactionLimit");
            this.agreement = agreement;
            this.transactionLimit = transactionLimit;
        }

        /** Copies {@code source}; a set bit in {@code mask} keeps the source's value for that field. */
        public static Agreement copy$default(
                Agreement source,
                DirectDebitOtherBanksAgreementDto agreement,
                MoneyDto transactionLimit,
                int mask,
                Object unused
        ) {
            // Bit 1 selects the agreement and bit 2 the limit. Example: mask 2 with a new
            // agreement returns that agreement paired with source.transactionLimit, and mask 3
            // returns a value equal to source. A cleared bit passes the argument through, so that
            // argument must be non-null or copy throws.
            return source.copy(
                    (mask & 1) != 0 ? source.agreement : agreement,
                    (mask & 2) != 0 ? source.transactionLimit : transactionLimit);
        }

        public final Agreement copy(
                final DirectDebitOtherBanksAgreementDto agreement,
                final MoneyDto transactionLimit
        ) {
            // These checks repeat the constructor's, so a null fails here before any object is
            // built.
            Intrinsics.checkNotNullParameter(agreement, "agreement");
            Intrinsics.checkNotNullParameter(transactionLimit, "transactionLimit");
            return new Agreement(agreement, transactionLimit);
        }

        public final DirectDebitOtherBanksAgreementDto getAgreement() {
            return agreement;
        }

        public final MoneyDto getTransactionLimit() {
            return transactionLimit;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Agreement)) return false;

            Agreement that = (Agreement) obj;
            // Equality needs both the agreement DTO and the limit to match by their own equals
            // methods.
            if (!agreement.equals(that.agreement)) return false;

            return transactionLimit.equals(that.transactionLimit);
        }

        @Override
        public int hashCode() {
            int hash = agreement.hashCode();
            hash = 31 * hash + transactionLimit.hashCode();
            return hash;
        }

        @Override
        public String toString() {
            return "Agreement(agreement=" + agreement + ", transactionLimit=" + transactionLimit + ")";
        }
    }

    final class None implements AgreementEvent {
        public static final None INSTANCE = new None();
        /**
         * With a private constructor, None.INSTANCE is the only None, so it compares by identity.
         */
        private None() {}
    }
}
