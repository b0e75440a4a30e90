package app.balance.prediction;

import ge.h0_2;
import ge.v;

import kotlin.coroutines.Continuation;

import ne.l_2;

import status.Resource;

import strings.StringLookup;

import ve.p_2;

import app.flow.j_2;

/**
 * Suspend lambda that emits each received Resource to collector. label records how far it got
 * before suspending.
 */
final class BalanceCollectLambda extends l_2 implements p_2 {
    int label;
    Object value;
    final j_2 collector;

    BalanceCollectLambda(j_2 collector, Continuation continuation) {

        super(2, continuation);
        this.collector = collector;
    }

    @Override
    public Object W0(Object p1, Object p2) {

        return invokeCollect((Resource) p1, (Continuation) p2);
    }

    @Override
    public final Continuation c(Object value1, Continuation continuation) {

        BalanceCollectLambda lambda = new BalanceCollectLambda(this.collector, continuation);
        lambda.value = value1;
        return lambda;
    }

    @Override
    public final Object r(Object $result) {
        Object coroutineSuspended = me.b_2.e();

        // Label 0 means first run and 1 means resumed after the emit suspended. Any other value is
        // an invalid state.
        if (this.label != 0) {
            if (this.label != 1) {
                throw new IllegalStateException(StringLookup.get(13814));
            } else {
                v.b($result);
            }
        } else {
            v.b($result);
            Resource value = (Resource) this.value;
            j_2 collector = this.collector;
            // Set before emitting, so a resume lands in the label 1 branch and the value is not
            // emitted twice.
            this.label = 1;
            if (collector.a(value, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return h0_2.a;
    }

    /**
     * Each call works on a fresh copy, so label and value are never shared between invocations.
     */
    public final Object invokeCollect(Resource resource, Continuation continuation) {

        return ((BalanceCollectLambda) c(resource, continuation)).r(h0_2.a);
    }
}
