/*
 * Loads internal accounts: map takes a boxed Boolean force-update flag and returns the
 * repository's accounts flow for it unchanged.
 */
package account.balance;

import accounts.AccountRepository;

import core.FlowUseCase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

import strings.StringLookup;

public final class InternalAccountsUseCase extends FlowUseCase {
    private final CoroutineDispatcher dispatcher;
    private final AccountRepository internalAccountRepository;

    public InternalAccountsUseCase(CoroutineDispatcher ioDispatcher, AccountRepository accountRepository) {
        super(ioDispatcher);
        Intrinsics.checkNotNullParameter(ioDispatcher, StringLookup.get(13141));
        Intrinsics.checkNotNullParameter(accountRepository, "internalAccountRepository");
        this.dispatcher = ioDispatcher;
        this.internalAccountRepository = accountRepository;
    }

    public Flow loadAccounts(boolean forceUpdate) {
        return this.internalAccountRepository.getAccounts(forceUpdate);
    }

    @Override
    public Flow map(Object obj) {
        // The input must be a non-null Boolean; null makes the unboxing throw a
        // NullPointerException, and any other type makes the cast throw a ClassCastException.
        return loadAccounts(((Boolean) obj).booleanValue());
    }
}
