/*
 * Suspend lambda that loads the general account list from AccountsApi.getAccounts, forwarding the
 * forceRefresh flag it was built with. AccountsListFetcher uses it, with AccountsFunction, when
 * the feature flag does not select the internal endpoint. create copies the repository and flag
 * into a new instance tied to the caller's continuation, and invoke starts that copy. Label 0
 * performs the call, and label 1 handles resumption after suspension.
 */
package accounts;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.accounts2.AccountsApi;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

final class AccountsFetcher extends SuspendLambda implements Function1<Object, Object> {
    final boolean forceRefresh;
    int label;
    final AccountsRepositoryImpl repository;

    AccountsFetcher(AccountsRepositoryImpl accountsRepositoryImpl, boolean forceRefresh, Continuation continuation) {
        super(1, continuation);
        this.repository = accountsRepositoryImpl;
        this.forceRefresh = forceRefresh;
    }

    public final Continuation create(Continuation continuation) {
        return new AccountsFetcher(this.repository, this.forceRefresh, continuation);
    }

    @Override
    public Object invoke(Object completion) {
        return invokeCoroutine((Continuation) completion);
    }

    public final Object invokeCoroutine(Continuation continuation) {
        return ((AccountsFetcher) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            // On first entry, a failed start result is rethrown before any network work is done.
            ResultKt.throwOnFailure(result);
            // The API object is fetched from the provider on each run, not kept in a field.
            AccountsApi accountsApi = (AccountsApi) AccountsRepositoryImpl.access$getApiServices$p(this.repository).getApiUncached(AccountsApi.class);
            // Setting label first ensures a resumed run returns the result instead of calling
            // getAccounts a second time.
            this.label = 1;
            // Passes forceRefresh, then null for the first String parameter and a looked-up
            // constant for the second, in the order of the descriptor in AccountsFunction.
            result = accountsApi.getAccounts(this.forceRefresh, null, StringLookup.lookup(11993), this);
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            // Reached only for a label other than 0 or 1, which this machine never sets.
            throw new IllegalStateException(StringLookup.lookup(6180));
        }
        return result;
    }
}
