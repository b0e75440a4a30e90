/*
 * Function-reference object for FlowCollector.emit. invoke casts the collector and continuation,
 * then calls emit with the value and returns whatever emit returns, the suspension marker
 * included. Emitters exposes INSTANCE as its emitter.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.FunctionReferenceImpl;

import strings.StringLookup;

final class EmitFunction extends FunctionReferenceImpl implements Function3 {

    public static final EmitFunction INSTANCE;

    public final Object emitTo(FlowCollector collector, Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }

    @Override
    public Object invoke(Object collector, Object value, Object continuation) {
        return this.emitTo((FlowCollector) collector, value, (Continuation) continuation);
    }

    EmitFunction() {
        // Arity 3 is the collector receiver, the value and the continuation.
        super(3, FlowCollector.class, StringLookup.a(14971), "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    static {
        INSTANCE=new EmitFunction();
    }

}
