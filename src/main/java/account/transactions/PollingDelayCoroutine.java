package account.transactions;

import c2.b1_2;

import ge.h0_2;
import ge.v;

import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import ne.l_2;

import no.mivarex.common.data.entity.response.PollingInfo;

import sh.m0_2;
import sh.w0_2;

import status.Resource;

import strings.StringLookup;

import ve.p_2;

import app.flow.i_2;

/**
 * retryPolling launches this when a response still carries polling info. It waits the interval,
 * reloads the polling URL, and hands each result to PollingResultCollector.
 */
final class PollingDelayCoroutine extends l_2 implements p_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    int label;
    final PollingInfo $pollingInfo;
    final TransactionPagingSource this$0;
    final b1_2.a_2 $callback;

    PollingDelayCoroutine(PollingInfo pollingInfo, TransactionPagingSource transactionPagingSource, b1_2.a_2 callback, Continuation continuation) {
        super(2, continuation);
        this.$pollingInfo = pollingInfo;
        this.this$0 = transactionPagingSource;
        this.$callback = callback;
    }

    @Override
    public Object W0(Object scope, Object continuation) {
        return invoke((m0_2) scope, (Continuation) continuation);
    }

    @Override
    public final Continuation c(Object value, Continuation continuation) {
        return new PollingDelayCoroutine(this.$pollingInfo, this.this$0, this.$callback, continuation);
    }

    @Override
    public final Object r(Object obj) {
        PollingInfo pollingInfo;
        b1_2.a_2 callback;
        TransactionPagingSource transactionPagingSource;
        Object coroutineSuspended = me.b_2.e();
        switch (this.label) {
            case 0:
                v.b(obj);
                pollingInfo = this.$pollingInfo;
                transactionPagingSource = this.this$0;
                callback = this.$callback;
                // Set before the wait so that k skips loads meanwhile. PollingResultCollector
                // clears it after each emission.
                TransactionPagingSource.setPolling(transactionPagingSource, true);
                // The bottom state is settled as success rather than loading while waiting.
                TransactionPagingSource.getBottomNetworkState(transactionPagingSource).m(Resource.Companion.success(null));
                // intervalSeconds "3" waits 3000 ms. A non-numeric value throws
                // NumberFormatException here.
                long millis = TimeUnit.SECONDS.toMillis(Long.parseLong(pollingInfo.getIntervalSeconds()));
                // Locals are saved in L$0 to L$2 so that case 1 can restore them when the delay
                // resumes.
                this.L$0 = transactionPagingSource;
                this.L$1 = pollingInfo;
                this.L$2 = callback;
                this.label = 1;
                if (w0_2.a(millis, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                callback = (b1_2.a_2) this.L$2;
                pollingInfo = (PollingInfo) this.L$1;
                transactionPagingSource = (TransactionPagingSource) this.L$0;
                v.b(obj);
                break;
            case 2:
                v.b(obj);
                return h0_2.a;
            default:
                throw new IllegalStateException(StringLookup.get(9401));
        }
        i_2 networkFlow = TransactionPagingSource.getTransactionApi(transactionPagingSource).getNextPage(pollingInfo.getUrl());
        PollingResultCollector pollingResultCollector = new PollingResultCollector(transactionPagingSource, callback);
        // Cleared before the second suspension so the frame no longer holds the source or the
        // callback.
        this.L$0 = null;
        this.L$1 = null;
        this.L$2 = null;
        this.label = 2;
        if (networkFlow.b(pollingResultCollector, this) == coroutineSuspended) {
            return coroutineSuspended;
        }
        return h0_2.a;
    }

    public final Object invoke(m0_2 scope, Continuation continuation) {
        return ((PollingDelayCoroutine) c(scope, continuation)).r(h0_2.a);
    }
}
