/*
 * Loads widget balances by handing DataSourceManager.RemoteCallHelper.call a function reference to
 * BalanceApi.getWidgetBalances together with a suspend block that does the actual request. The
 * block asks ApiProvider for a BalanceApi and awaits getWidgetBalances on it. What the helper does
 * with the block and the reference decides when, or whether, the request runs.
 */
package app.equity.usecase;

import api.ApiProvider;

import app.balance2.BalanceApi;

import app.remote.DataSourceManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class BalanceFetcherImpl implements BalanceFetcher {

    private final ApiProvider api;
    private final DataSourceManager dataSourceManager;

    public BalanceFetcherImpl(ApiProvider apiProvider, DataSourceManager dataSourceManager) {
        Intrinsics.checkNotNullParameter(apiProvider, StringLookup.a(11342));
        Intrinsics.checkNotNullParameter(dataSourceManager, "dataSourceManager");
        this.api = apiProvider;
        this.dataSourceManager = dataSourceManager;
    }

    /**
     * Static accessor that lets the inner suspend block read the private api field.
     */
    public static final ApiProvider access$getApi(BalanceFetcherImpl fetcher) {
        return fetcher.api;
    }

    @Override
    public Object fetchBalances(Continuation continuation) {
        // Suspend block: creates the balance API and awaits its widget balances.
        final class FetchBalancesLambda extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchBalancesLambda(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation) o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                // Resumption path: label 1 means getWidgetBalances already suspended and the
                // incoming result is its outcome; throwOnFailure rethrows a failure, otherwise the
                // value falls through and is returned. Any other label is an invalid state.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(9316));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // A new BalanceApi is requested from the provider on every run of the block
                    // rather than kept in a field.
                    BalanceApi balanceApi = BalanceFetcherImpl.access$getApi(BalanceFetcherImpl.this).create(BalanceApi.class);
                    // The label must be set before the call, so that if the call suspends, the
                    // resumed invokeSuspend takes the label 1 branch instead of starting the
                    // request again.
                    this.label = 1;
                    result = balanceApi.getWidgetBalances(this);
                    // Returning the suspension marker hands control back to the caller; the real
                    // value arrives later through a fresh invokeSuspend call.
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            /**
             * invoke(Continuation) always runs a fresh copy built here, starting at label 0, never
             * the receiver itself.
             */
            public final Continuation create(Continuation completion) {
                return new FetchBalancesLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((FetchBalancesLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return DataSourceManager.RemoteCallHelper.call(this.dataSourceManager, WidgetBalancesRef.INSTANCE, new String[0], false, new FetchBalancesLambda(null), continuation, 4, null);
    }
}
