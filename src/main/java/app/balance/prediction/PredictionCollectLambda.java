package app.balance.prediction;

import ge.h0_2;
import ge.v;

import kotlin.coroutines.Continuation;

import ne.l_2;

import strings.StringLookup;

import ve.p_2;

import app.flow.i_2;
import app.flow.j_2;

/**
 * Suspend block that collects the accounts flow into a BalanceStateCollector that writes to the
 * collector it is started with.
 */
public final class PredictionCollectLambda extends l_2 implements p_2 {
    final i_2 flow;
    int label;
    private Object result;

    final BalanceParameters parameters;

    final RalriNexUseCase useCase;

    public PredictionCollectLambda(i_2 flow, Continuation continuation, RalriNexUseCase ralriNexUseCase, BalanceParameters balanceParameters) {
        super(2, continuation);

        this.flow = flow;
        this.useCase = ralriNexUseCase;
        this.parameters = balanceParameters;
    }

    @Override
    public final Continuation c(Object obj, Continuation continuation) {
        // Each invocation gets its own instance holding its collector. The flow, use case and
        // parameters are shared.
        PredictionCollectLambda lambda = new PredictionCollectLambda(this.flow, continuation, this.useCase, this.parameters);
        lambda.result = obj;
        return lambda;
    }

    @Override
    public Object W0(Object p1, Object p2) {

        return invokeCollect((j_2) p1, (Continuation) p2);
    }

    @Override
    public final Object r(Object obj) {
        Object coroutineSuspended = me.b_2.e();

        if (this.label != 0) {
            if (this.label != 1) {
                throw new IllegalStateException(StringLookup.get(13818));
            }
            v.b(obj);
        } else {
            v.b(obj);
            // result holds the collector passed to invokeCollect.
            j_2 collector = (j_2) this.result;
            i_2 source = this.flow;
            BalanceStateCollector stateCollector = new BalanceStateCollector(collector, this.useCase, this.parameters);

            // Set before collecting, so a resume after suspension only finishes and does not
            // collect the flow a second time.
            this.label = 1;

            if (source.b(stateCollector, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return h0_2.a;
    }

    public final Object invokeCollect(j_2 collector, Continuation continuation) {

        return ((PredictionCollectLambda) c(collector, continuation)).r(h0_2.a);
    }
}
