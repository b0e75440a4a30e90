/*
 * Implements BalanceService over an AccountsApi obtained from ApiProvider. getBalance wraps the
 * API call in a suspendable lambda. It hands that lambda, with GetBalanceFunction and the caller's
 * continuation, to RemoteResponseMapper.getResponse2 and returns whatever that method returns.
 */
package app.balances;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import app.accounts2.AccountsApi;

import app.remote.response.RemoteResponseMapper;

import api.ApiProvider;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;

public final class RemoteBalanceService implements BalanceService {

    /**
     * Supplies the AccountsApi on each run of the call rather than once at construction.
     */
    private final ApiProvider api;

    public RemoteBalanceService(ApiProvider apiProvider) {
        Intrinsics.checkNotNullParameter(apiProvider, StringLookup.get(4062));
        this.api = apiProvider;
    }

    @Override
    public Object getBalance(final String balanceType, final String providerId, final String source, Continuation continuation) {
        // Coroutine body that runs with label 0 first. It fetches the API, sets label to 1 and
        // calls getBalance, returning the suspension marker if the call suspends. On resume the
        // label 1 branch rethrows any failure or returns the result.
        final class GetBalanceCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            GetBalanceCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.get(5317));
                    }
                    ResultKt.throwOnFailure(result);
                    return result;
                }
                ResultKt.throwOnFailure(result);
                // getApiUncached is called every time the body starts, so no AccountsApi instance
                // is kept between requests.
                AccountsApi accountsApi = (AccountsApi) api.getApiUncached(AccountsApi.class);
                this.label = 1;
                // Source precedes providerId here, matching AccountsApi's parameter order rather
                // than this method's signature.
                Object balance = accountsApi.getBalance(balanceType, source, providerId, this);
                return balance == suspended ? suspended : balance;
            }

            public final Continuation create(Continuation completion) {
                return new GetBalanceCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((GetBalanceCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The lambda starts with a null completion. Its invoke(Continuation) creates a fresh
        // instance for each run.
        return RemoteResponseMapper.instance.getResponse2(GetBalanceFunction.INSTANCE, new GetBalanceCall(null), continuation);
    }
}
