/*
 * Coroutine state machine behind a flow body: FlowKt.flow calls invoke with the collector, which
 * creates a fresh instance holding that collector and starts invokeSuspend. The label records how
 * far the body got, so a suspended emit resumes in the right branch.
 */
package no.mivarex.minbank.features.recipients;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import status.Resource;

import strings.StringLookup;

/**
 * Flow body used when international recipients are off. It emits one successful Resource over
 * CollectionsKt.emptyList() and then finishes.
 */
final class InitialRecipientsEmitter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 before the emit, 1 once it has started; any other value makes invokeSuspend throw.
     */
    int label;
    private Object collector;

    @Override
    public Object invoke(Object flowCollector, Object continuation) {
        return emitInitial((kotlinx.coroutines.flow.FlowCollector) flowCollector, (Continuation) continuation);
    }


    @Override
    public final Continuation create(Object value, Continuation completion) {
        InitialRecipientsEmitter emitInitial = new InitialRecipientsEmitter(completion);
        emitInitial.collector = value;
        return emitInitial;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        Object suspendReturn = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(it);
                kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) this.collector;
                Resource emptyState = Resource.companion.success(CollectionsKt.emptyList());
                // Advanced before calling emit so that, if emit suspends, the later resume enters
                // case 1 and just finishes.
                this.label = 1;
                // COROUTINE_SUSPENDED means the collector has not finished with the value;
                // returning it yields until the continuation is resumed.
                if (flowCollector.emit(emptyState, this) == suspendReturn) {
                    return suspendReturn;
                }
                break;
            case 1:
                // On resume, a failure raised by emit is rethrown here instead of completing.
                ResultKt.throwOnFailure(it);
                break;
            default:
                throw new IllegalStateException(StringLookup.lookup(14752));
        }
        return Unit.INSTANCE;
    }


    public final Object emitInitial(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation) {
        return ((InitialRecipientsEmitter) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    InitialRecipientsEmitter(Continuation continuation) {
        super(2, continuation);
    }
}
