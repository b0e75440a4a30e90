package app.equity.usecase;

import app.remote.DataSourceManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import strings.StringLookup;

public final class BalanceFlowRepository implements BalanceFlowSource {

    private final BalanceFetcher fetcher;
    private final DataSourceManager dataSourceManager;

    public BalanceFlowRepository(BalanceFetcher balanceFetcher, DataSourceManager dataSourceManager) {
        Intrinsics.checkNotNullParameter(balanceFetcher, StringLookup.a(11355));
        Intrinsics.checkNotNullParameter(dataSourceManager, "dataSourceManager");
        this.fetcher = balanceFetcher;
        this.dataSourceManager = dataSourceManager;
    }

    /**
     * Static accessor that lets the inner suspend block read the private fetcher field.
     */
    public static final BalanceFetcher access$getFetcher(BalanceFlowRepository repository) {
        return repository.fetcher;
    }

    @Override
    public Flow balanceFlow() {
        // Suspend block: fetches the balances once per flow collection.
        final class BalanceFlowLambda extends SuspendLambda implements Function1<Object, Object> {
            int label;

            BalanceFlowLambda(Continuation completion) {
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
                // Label 1 means fetchBalances suspended earlier; throwOnFailure rethrows its
                // failure, otherwise the delivered result is returned.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.a(720));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    BalanceFetcher balanceFetcher = BalanceFlowRepository.access$getFetcher(BalanceFlowRepository.this);
                    // Setting the label before the call sends a later resumption to the label 1
                    // branch instead of fetching again.
                    this.label = 1;
                    result = balanceFetcher.fetchBalances(this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            /**
             * Builds a new block bound to the given completion; invoke(Continuation) runs that
             * copy rather than the receiver.
             */
            public final Continuation create(Continuation completion) {
                return new BalanceFlowLambda(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((BalanceFlowLambda) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // ResponseListMapper.INSTANCE is a shared singleton with no state, so every call reuses
        // the same mapper.
        return this.dataSourceManager.fetch(new BalanceFlowLambda(null), ResponseListMapper.INSTANCE);
    }
}
