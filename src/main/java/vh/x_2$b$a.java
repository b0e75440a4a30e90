/*
 * Suspend lambda that acts as the step for x_2.d, where four flows are combined. It takes a
 * collector and the latest-value array, hands elements 0 to 3 to a five-argument suspend callback,
 * then emits the callback's result to the collector. The integer q tracks progress across
 * suspensions: 0 means not started, 1 means waiting on the callback, 2 means waiting on emit. u
 * copies the callback into a new instance, so each emission runs with separate state.
 */
package vh;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import strings.StringLookup;

public final class x_2$b$a
        extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    final kotlin.jvm.functions.Function5 val$t;
    private Object r;
    Object s;
    int q;


    /**
     * Arity 3 matches the collector, values and continuation that combineInternal passes through
     * invoke.
     */
    public x_2$b$a(Continuation continuation, kotlin.jvm.functions.Function5 callback) {
        super(3, continuation);
        this.val$t = callback;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        Object e = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.q;
        FlowCollector flowCollector;
        if (i == 0) {
            kotlin.ResultKt.throwOnFailure(obj);
            flowCollector = (FlowCollector) this.r;
            // The array holds one latest value per combined flow, in flow order, so index 3 is the
            // fourth flow's value.
            Object[] objResult = (Object[]) this.s;
            kotlin.jvm.functions.Function5 callback = this.val$t;
            Object obj2 = objResult[0];
            Object obj3 = objResult[1];
            Object obj4 = objResult[2];
            Object obj5 = objResult[3];
            // The collector is stored in r before the callback runs, so state 1 can recover it
            // after a suspension.
            this.r = flowCollector;
            this.q = 1;
            kotlin.jvm.internal.InlineMarker.mark(6);
            obj = callback.invoke(obj2, obj3, obj4, obj5, this);
            kotlin.jvm.internal.InlineMarker.mark(7);
            // A suspended callback returns the marker now. Its eventual value arrives as obj when
            // the lambda is resumed with q = 1.
            if (obj == e) {
                return e;
            }
        } else if (i == 1) {
            flowCollector = (FlowCollector) this.r;
            kotlin.ResultKt.throwOnFailure(obj);
        } else {
            if (i != 2) {
                // Reaching here means q held something other than 0, 1 or 2.
                throw new IllegalStateException(StringLookup.get(4477));
            }
            kotlin.ResultKt.throwOnFailure(obj);
            return kotlin.Unit.INSTANCE;
        }
        this.r = null;
        // Moving to state 2 before emit means that a resumption after emit suspends just checks
        // the result and returns Unit.
        this.q = 2;
        if (flowCollector.emit(obj, this) == e) {
            return e;
        }
        return kotlin.Unit.INSTANCE;
    }


    public final Object u(FlowCollector flowCollector, Object[] objArr, Continuation continuation) {
        // Each call builds its own instance, so r, s and q never leak between emissions.
        x_2$b$a lambda = new x_2$b$a(continuation, this.val$t);
        lambda.r = flowCollector;
        lambda.s = objArr;
        return lambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }


    @Override
    public Object invoke(Object f1, Object f2, Object f3) {
        return u((FlowCollector) f1, (Object[]) f2, (Continuation) f3);
    }
}
