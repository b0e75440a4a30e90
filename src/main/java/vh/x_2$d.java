/*
 * Suspend lambda that serves as the step for x_2.e, which combines two flows. It takes the
 * latest-value array, passes its first two entries to a three-argument suspend transform, and
 * emits the transform's result to the collector. q drives a resumable state machine: 0 runs the
 * transform, 1 resumes after the transform suspended, 2 resumes after emit suspended. u spawns a
 * new instance for every invocation, so each emission keeps its own collector, values and state.
 */
package vh;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import strings.StringLookup;

final class x_2$d extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    final kotlin.jvm.functions.Function3 val$t;
    private Object r;
    Object s;
    int q;

    /**
     * Unlike the three- and four-flow variants, this constructor takes the transform before the
     * continuation.
     */
    x_2$d(kotlin.jvm.functions.Function3 transform, Continuation continuation) {
        super(3, continuation);
        this.val$t = transform;
    }

    @Override
    public Object invoke(Object f1, Object f2, Object f3) {
        return u((FlowCollector) f1, (Object[]) f2, (Continuation) f3);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object e = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.q;
        FlowCollector flowCollector;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            flowCollector = (FlowCollector) this.r;
            // Entry 0 holds the first flow's latest value and entry 1 the second's.
            Object[] objResult = (Object[]) this.s;
            kotlin.jvm.functions.Function3 transform = this.val$t;
            Object obj2 = objResult[0];
            Object obj3 = objResult[1];
            // The collector is kept in r across a possible suspension of the transform.
            this.r = flowCollector;
            this.q = 1;
            obj = transform.invoke(
                    obj2, obj3, this);
            // If the transform suspends, the marker is returned. The transform's value is
            // delivered later as obj with q = 1.
            if (obj == e) {
                return e;
            }
        } else if (i == 1) {
            flowCollector = (FlowCollector) this.r;
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            if (i != 2) {
                // Only q values of 0, 1 and 2 are valid.
                throw new IllegalStateException(StringLookup.get(15081));
            }
            kotlin.ResultKt.throwOnFailure(obj);
            return kotlin.Unit.INSTANCE;
        }
        this.r = null;
        // State 2 marks emit as in progress, so a resumption after it only rethrows a failure or
        // returns Unit.
        this.q = 2;
        if (flowCollector.emit(obj, this) == e) {
            return e;
        }
        return kotlin.Unit.INSTANCE;
    }

    public final Object u(FlowCollector flowCollector, Object[] objArr, Continuation continuation) {
        // A fresh instance carries the transform and the caller's continuation, which leaves the
        // template built in x_2.e unchanged.
        x_2$d lambda = new x_2$d(this.val$t, continuation);
        lambda.r = flowCollector;
        lambda.s = objArr;
        return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
