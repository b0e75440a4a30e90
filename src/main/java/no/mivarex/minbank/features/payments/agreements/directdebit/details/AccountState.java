/*
 * Models the account section of the direct-debit details screen as one of two states: Account,
 * which wraps an AccountSummary, or the EmptyAccountState singleton used whenever there is no
 * account to show. DetailsMapper.toAccountState picks the state, and UiState holds it.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public interface AccountState
{
    /**
     * Value holder whose equality and hash come only from its summary, so two wrappers of equal
     * summaries compare equal.
     */
    public final class Account implements AccountState
    {
        private final AccountSummary item;

        public Account( AccountSummary item )
        {
            Intrinsics.checkNotNullParameter( item, StringLookup.get(14939) );
            this.item = item;
        }

        public final AccountSummary getItem()
        {
            return this.item;
        }

        @Override
        public boolean equals( Object other )
        {
            if( this == other )
            {
                return true;
            }
            if( other instanceof AccountState.Account == false )
            {
                return false;
            }
            AccountState.Account account = (AccountState.Account)other;
            if( Intrinsics.areEqual( this.item, account.item ) == false )
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            return this.item.hashCode();
        }

        @Override
        public String toString()
        {
            return "Account(item=" + this.item + ")";
        }
    }

    public final class EmptyAccountState implements AccountState
    {
        /**
         * This is the only instance, since the constructor is private, so equality falls back to
         * identity.
         */
        public static final AccountState.EmptyAccountState INSTANCE = new AccountState.EmptyAccountState();

        private EmptyAccountState()
        {
        }
    }
}
