package app.flow2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.coroutines.CoroutineRunnersKt;

import kotlinx.coroutines.internal.ScopeCoroutine;

public abstract class FlowBuilders {

    /**
     * Runs the block in a new scope bound to the caller's context and continuation.
     */
    public static final Object collectScoped(Function2 block, Continuation continuation) {

        // The scope shares the caller's context and resumes the caller's continuation once the
        // block finishes.
        ScopeCoroutine scope = new ScopeCoroutine(continuation.getContext(), continuation);
        Object res = CoroutineRunnersKt.invokeInScope(scope, scope,  block);
        // The debug probe is told only about real suspensions; results returned straight away skip
        // it.
        if(res == IntrinsicsKt.getCOROUTINE_SUSPENDED()) DebugProbesKt.probeCoroutineSuspended(continuation);
        return res;
    }

    /**
     * Creates a flow whose collection runs the block with the scope and the collector.
     */
    public static final Flow buildFlow(Function3 block) {

        return new Flow() {

            @Override
            public Object collect(FlowCollector collector,  Continuation continuation) {
                 // A fresh block is built for each collect, so every collection gets its own scope
                 // and label state.
                 Object suspending = FlowBuilders.collectScoped(new CollectScopedBlock(block, collector, null),  continuation);
                // Any result other than the suspended marker becomes Unit, so the block's value
                // never reaches the caller.
                return suspending == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? suspending :  Unit.INSTANCE;
            }
        };
    }
}
