/*
 * Closed set of results for loading saving accounts: three stateless singletons for loading, idle
 * and empty, and two value classes holding an error code or an account list. The value classes
 * compare, hash and print by their single field, so results with equal content count as equal.
 */
package no.mivarex.minbank.features.savings.accounts;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface SavingAccountsDataState {

    final class LoadingResult implements SavingAccountsDataState {

        /**
         * No equals() is declared, so comparison is by identity; the private constructor makes
         * INSTANCE the only object.
         */
        public static final LoadingResult INSTANCE = new LoadingResult();

        private LoadingResult() {}
    }

    final class IdleResult implements SavingAccountsDataState {

        public static final IdleResult INSTANCE = new IdleResult();

        private IdleResult() {}
    }

    final class EmptyResult implements SavingAccountsDataState {

        public static final EmptyResult INSTANCE = new EmptyResult();

        private EmptyResult() {}
    }

    final class ErrorResult implements SavingAccountsDataState {

        private final String errorCode;

        public ErrorResult(String errorCode) {
            // A null code fails here with Kotlin's parameter exception, so hashCode() and equals()
            // never see a null field.
            Intrinsics.checkNotNullParameter(errorCode, StringLookup.get(1227));

            this.errorCode = errorCode;
        }

        public final String getErrorCode() {
            return this.errorCode;
        }

        @Override
        public String toString() {
            // Prints as Error(...) rather than using the class name.
            return "Error(errorCode=" + this.errorCode + ")";
        }

        @Override
        public int hashCode() {
            return this.errorCode.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof ErrorResult)) {
                return false;
            } else {
                ErrorResult other = (ErrorResult) o;
                return Intrinsics.areEqual(this.errorCode, other.errorCode);
            }
        }
    }

    final class AccountsResult implements SavingAccountsDataState {

        /**
         * Raw List stored as passed, not copied, so later changes by the caller change equals(),
         * hashCode() and toString().
         */
        private final List accounts;

        public AccountsResult(List accounts) {
            Intrinsics.checkNotNullParameter(accounts, StringLookup.get(1247));

            this.accounts = accounts;
        }

        public final List getAccounts() {
            return this.accounts;
        }

        @Override
        public String toString() {
            return "Accounts(accounts=" + this.accounts + ")";
        }

        @Override
        public int hashCode() {
            // Uses the List hash, so results holding equal elements in the same order hash alike.
            return this.accounts.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof AccountsResult)) {
                return false;
            } else {
                AccountsResult other = (AccountsResult) o;
                return Intrinsics.areEqual(this.accounts, other.accounts);
            }
        }
    }
}
