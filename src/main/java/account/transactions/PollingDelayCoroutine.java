/*
 * Suspendable task that retries an appended page while the server answers with a polling hint. It
 * marks the source as polling, clears the bottom progress state and waits the hinted interval. It
 * then requests the polling URL and hands the results to PollingResultCollector with the original
 * append callback. It is a resumable state machine whose label records where to continue: 0 before
 * the wait, 1 after the wait, 2 after the page request has been collected.
 */
package account.transactions;

import androidx.paging.PageKeyedDataSource;

import kotlin.Unit;
import kotlin.ResultKt;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.PollingInfo;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import status.Resource;

import strings.StringLookup;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

final class PollingDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Locals saved across the wait suspension: the paging source, the polling info and the
     * callback.
     */
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    final PollingInfo $pollingInfo;
    final TransactionPagingSource this$0;
    final PageKeyedDataSource.LoadCallback $callback;

    PollingDelayCoroutine(PollingInfo pollingInfo, TransactionPagingSource transactionPagingSource, PageKeyedDataSource.LoadCallback callback, Continuation continuation) {
        super(2, continuation);
        this.$pollingInfo = pollingInfo;
        this.this$0 = transactionPagingSource;
        this.$callback = callback;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets a fresh copy bound to the given continuation, carrying the same polling
        // info, source and callback.
        return new PollingDelayCoroutine(this.$pollingInfo, this.this$0, this.$callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PollingInfo pollingInfo;
        PageKeyedDataSource.LoadCallback callback;
        TransactionPagingSource transactionPagingSource;
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                pollingInfo = this.$pollingInfo;
                transactionPagingSource = this.this$0;
                callback = this.$callback;
                // While the flag is set, the source ignores further append requests, so no second
                // load starts during the wait.
                TransactionPagingSource.setPolling(transactionPagingSource, true);
                TransactionPagingSource.getBottomNetworkState(transactionPagingSource).postValue(Resource.Companion.success(null));
                // The interval arrives as text and is parsed as whole seconds, so "5" becomes a
                // 5000 ms delay; a non-numeric value throws NumberFormatException before any
                // waiting.
                long millis = TimeUnit.SECONDS.toMillis(Long.parseLong(pollingInfo.getIntervalSeconds()));
                this.L$0 = transactionPagingSource;
                this.L$1 = pollingInfo;
                this.L$2 = callback;
                this.label = 1;
                if (DelayKt.delay(millis, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                callback = (PageKeyedDataSource.LoadCallback) this.L$2;
                pollingInfo = (PollingInfo) this.L$1;
                transactionPagingSource = (TransactionPagingSource) this.L$0;
                ResultKt.throwOnFailure(obj);
                break;
            case 2:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringLookup.get(9401));
        }
        Flow networkFlow = TransactionPagingSource.getTransactionApi(transactionPagingSource).getNextPage(pollingInfo.getUrl());
        PollingResultCollector pollingResultCollector = new PollingResultCollector(transactionPagingSource, callback);
        // The saved locals are released before the final suspension because nothing after the
        // request needs them.
        this.L$0 = null;
        this.L$1 = null;
        this.L$2 = null;
        this.label = 2;
        if (networkFlow.collect(pollingResultCollector, this) == coroutineSuspended) {
            return coroutineSuspended;
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((PollingDelayCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
