package vh;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

abstract class x_2 {

    /**
     * Returns the shared x_2$e.q, whose invoke() always returns null. Every combine below passes it as
     * the third argument to CombineKt.combineInternal.
     */
    public static final kotlin.jvm.functions.Function0 a() {
        return f();
    }

    public static final Flow b(Flow initialFlow, Flow flow2, kotlin.jvm.functions.Function3 transform) {
        return kotlinx.coroutines.flow.FlowKt.combine(initialFlow, flow2, transform);
    }

    // Collects the three flows together and emits what callback returns for their values.
    public static final Flow c(Flow initialFlow, Flow flow2, Flow flow3, kotlin.jvm.functions.Function4 callback) {
        // Array order fixes index order: the lambda reads objResult[0], [1] and [2] as
        // initialFlow, flow2 and flow3.
        Flow[] flows = new Flow[]{
                initialFlow, flow2, flow3
        };
        return new Flow() {
            @Override
            public Object collect(FlowCollector flowCollector, Continuation continuation) {
                Object collect = kotlinx.coroutines.flow.internal.CombineKt.combineInternal(flowCollector, flows, x_2.a(), new x_2$a$a(null, callback), continuation);
                // A result identical to kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() is handed back as is. Any other result is
                // replaced by kotlin.Unit.INSTANCE.
                if (collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                }
                return kotlin.Unit.INSTANCE;
            }
        };
    }

    // Collects the four flows together and emits what callback returns for their values.
    public static final Flow d(Flow initialFlow, Flow flow2, Flow flow3, Flow flow4, kotlin.jvm.functions.Function5 callback) {
        // Order matters here too: objResult[3] is flow4.
        Flow[] flows = new Flow[]{
                initialFlow, flow2, flow3, flow4
        };
        return new Flow() {
            @Override
            public Object collect(FlowCollector flowCollector, Continuation continuation) {
                Object collect = kotlinx.coroutines.flow.internal.CombineKt.combineInternal(flowCollector, flows, x_2.a(), new x_2$b$a(null, callback), continuation);
                if (collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                }
                return kotlin.Unit.INSTANCE;
            }
        };
    }

    /**
     * Two-flow form, built the same way as c and d, with transform taking the two values.
     */
    public static final Flow e(Flow initialFlow, Flow flow2, kotlin.jvm.functions.Function3 transform) {
        return new Flow() {
            @Override
            public Object collect(FlowCollector flowCollector, Continuation continuation) {
                Object collect = kotlinx.coroutines.flow.internal.CombineKt.combineInternal(flowCollector, new Flow[]{initialFlow, flow2}, x_2.a(), new x_2$d(transform, null), continuation);
                if (collect == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                }
                return kotlin.Unit.INSTANCE;
            }
        };
    }

    private static final kotlin.jvm.functions.Function0 f() {
        return x_2$e.q;
    }
}
