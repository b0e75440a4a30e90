/*
 * Suspend lambda behind fetchAccounts that picks one of two account-list endpoints from a feature
 * flag. When FlagSettingH is on, it wraps InternalAccountsFunction and InternalAccountsFetcher in
 * getResponse2; otherwise it wraps AccountsFunction and AccountsFetcher. Both paths pass the same
 * forceRefresh value and cast the outcome to Resource. Label 1 marks the internal path and label 2
 * marks the general one, so a resumed run knows which call it is finishing.
 */
package accounts;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.flags.FlagSettingH;
import app.remote.response.RemoteResponseMapper;

import status.Resource;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

final class AccountsListFetcher extends SuspendLambda implements Function1<Object, Object> {
    final boolean forceRefresh;
    int label;
    final AccountsRepositoryImpl repository;

    AccountsListFetcher(AccountsRepositoryImpl accountsRepositoryImpl, boolean forceRefresh, Continuation continuation) {
        super(1, continuation);
        this.repository = accountsRepositoryImpl;
        this.forceRefresh = forceRefresh;
    }

    public final Continuation create(Continuation continuation) {
        return new AccountsListFetcher(this.repository, this.forceRefresh, continuation);
    }

    @Override
    public Object invoke(Object completion) {
        return invokeCoroutine((Continuation) completion);
    }

    public final Object invokeCoroutine(Continuation continuation) {
        return ((AccountsListFetcher) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            // A failed start result is rethrown before the flag is read.
            ResultKt.throwOnFailure(result);
            // The feature flag selects the internal-accounts endpoint over the general accounts endpoint.
            if (AccountsRepositoryImpl.access$getFeatureFlags$p(this.repository).getValue(FlagSettingH.INSTANCE)) {
                // Label 1 lets a resumed run return directly, so the flag is not read a second
                // time for the same request.
                this.label = 1;
                // The nested fetcher is built with a null continuation and carries this run's
                // repository and forceRefresh value.
                result = RemoteResponseMapper.instance.getResponse2(InternalAccountsFunction.INSTANCE, new InternalAccountsFetcher(this.repository, this.forceRefresh, null), this);
                if (result == coroutine_suspended) {
                    return coroutine_suspended;
                }
                // Without suspension the internal result returns here, so the general branch below
                // is skipped.
                return (Resource) result;
            }
            // Reached only when the flag is off; label 2 routes the resumed result to its own
            // branch.
            this.label = 2;
            result = RemoteResponseMapper.instance.getResponse2(AccountsFunction.INSTANCE, new AccountsFetcher(this.repository, this.forceRefresh, null), this);
            if (result == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(result);
            // Resumption of the internal path; the value is returned as a Resource, as it is on
            // the direct path.
            return (Resource) result;
        } else if (i == 2) {
            ResultKt.throwOnFailure(result);
        } else {
            // Any label other than 0, 1 or 2 is rejected.
            throw new IllegalStateException(StringLookup.lookup(2997));
        }
        return (Resource) result;
    }
}
