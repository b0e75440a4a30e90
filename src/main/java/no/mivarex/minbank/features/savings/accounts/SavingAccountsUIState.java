/*
 * Loading, loaded and error states for the savings-accounts screen. Loading is a singleton
 * compared by identity; the loaded and error states are value types compared, hashed and printed
 * by their one non-null field.
 */
package no.mivarex.minbank.features.savings.accounts;

import no.mivarex.minbank.models.dto.SavingAccountsDto;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface SavingAccountsUIState {

    final class LoadingState implements SavingAccountsUIState {

        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {}
    }

    final class LoadedState implements SavingAccountsUIState {

        private final SavingAccountsDto accountsDto;

        public LoadedState(SavingAccountsDto accountsDto) {
            // A null DTO is rejected with Kotlin's parameter exception, so hashCode() never
            // dereferences null.
            Intrinsics.checkNotNullParameter(accountsDto, StringLookup.get(3580));

            this.accountsDto = accountsDto;
        }

        public final SavingAccountsDto getAccountsDto() {
            return this.accountsDto;
        }

        /**
         * Returns a new instance and leaves this one unchanged.
         */
        public final LoadedState copy(SavingAccountsDto accountsDto) {
            Intrinsics.checkNotNullParameter(accountsDto, "accountsDto");
            return new LoadedState(accountsDto);
        }

        /**
         * Equality defers to SavingAccountsDto.equals, so two loaded states match only as far as
         * that DTO defines equality.
         */
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof LoadedState)) {
                return false;
            } else {
                LoadedState other = (LoadedState) o;
                return Intrinsics.areEqual(this.accountsDto, other.accountsDto);
            }
        }

        public int hashCode() {
            return this.accountsDto.hashCode();
        }

        @Override
        public String toString() {
            // Prints as SavingAccounts(...) rather than the class name LoadedState.
            return "SavingAccounts(accountsDto=" + this.accountsDto + ")";
        }
    }

    final class ErrorState implements SavingAccountsUIState {

        private final String errorCode;

        public ErrorState(String errorCode) {
            Intrinsics.checkNotNullParameter(errorCode, StringLookup.get(3592));

            this.errorCode = errorCode;
        }

        public final String getErrorCode() {
            return this.errorCode;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof ErrorState)) {
                return false;
            } else {
                ErrorState other = (ErrorState) o;
                return Intrinsics.areEqual(this.errorCode, other.errorCode);
            }
        }

        public int hashCode() {
            return this.errorCode.hashCode();
        }

        @Override
        public String toString() {
            // Prints the same Error(...) text as SavingAccountsDataState.ErrorResult, so printed
            // output alone does not tell the two apart.
            return "Error(errorCode=" + this.errorCode + ")";
        }
    }
}
