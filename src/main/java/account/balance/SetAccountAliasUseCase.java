/*
 * Sends an alias change for one account. The params become a SetAccountAliasRequest of account
 * number and alias, which is passed to the account repository, and the resulting flow is moved
 * onto the injected dispatcher.
 */
package account.balance;

import accounts.AccountRepository;

import core.FlowUseCase;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import no.mivarex.minbank.models.aws.SetAccountAliasRequest;

import strings.StringLookup;

public final class SetAccountAliasUseCase extends FlowUseCase {
    private final CoroutineDispatcher dispatcher;
    private final AccountRepository repository;

    public SetAccountAliasUseCase(CoroutineDispatcher ioDispatcher, AccountRepository accountRepository) {
        super(ioDispatcher);
        Intrinsics.checkNotNullParameter(ioDispatcher, StringLookup.get(13226));
        Intrinsics.checkNotNullParameter(accountRepository, "repository");
        this.dispatcher = ioDispatcher;
        this.repository = accountRepository;
    }

    public Flow setAccountAlias(SetupAccountAliasUseCaseParams params) {
        Intrinsics.checkNotNullParameter(params, "parameters");
        // flowOn makes the upstream repository flow run on the dispatcher given at construction,
        // while the collector stays in its own context.
        return FlowKt.flowOn(this.repository.setAccountAlias(new SetAccountAliasRequest(params.getAccountNumber(), params.getAccountAlias())), this.dispatcher);
    }

    @Override
    public Flow map(Object obj) {
        return setAccountAlias((SetupAccountAliasUseCaseParams) obj);
    }
}
