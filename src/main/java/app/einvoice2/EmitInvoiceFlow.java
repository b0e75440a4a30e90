/*
 * Supplies the body of a one-value flow: when collected, it emits the InvoiceDto it was built
 * with, wrapped as a successful Resource, and then completes. create copies the captured dto into
 * a fresh instance and stores the FlowCollector there. invokeSuspend then runs a two-state machine
 * keyed on label.
 */
package app.einvoice2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.minbank.models.dto.InvoiceDto;

import status.Resource;

import kotlin.jvm.functions.Function2;

import strings.StringLookup;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

final class EmitInvoiceFlow extends SuspendLambda implements Function2<Object, Object, Object> {

    final InvoiceDto dto;
    /**
     * Set only by create before invokeSuspend runs; an instance built by the constructor alone
     * keeps it null.
     */
    private Object collector;
    int label;

    EmitInvoiceFlow(InvoiceDto dto, Continuation continuation) {
        super(2, continuation);
        this.dto = dto;
    }

    @Override
    public Object invoke(Object flowCollector, Object continuation) {
        return invoke((FlowCollector) flowCollector, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> continuation) {
        EmitInvoiceFlow emitInvoiceFlow = new EmitInvoiceFlow(dto, continuation);
        emitInvoiceFlow.collector = value;
        return emitInvoiceFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // State 0 is the first run, state 1 is a resume after emit suspended, and any other value
        // throws.
        int state = this.label;
        if (state != 0) {
            if (state == 1) {
                ResultKt.throwOnFailure(result);
            } else {
                throw new IllegalStateException(StringLookup.get(415));
            }
        } else {
            ResultKt.throwOnFailure(result);
            FlowCollector flowCollector = (FlowCollector) this.collector;
            Resource success = Resource.Companion.success(this.dto);
            // label becomes 1 before emit, so a resume after a suspended emit goes straight to
            // completion instead of emitting a second time.
            this.label = 1;
            if (flowCollector.emit(success, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(FlowCollector flowCollector, Continuation continuation) {
        // Each invocation works on a fresh copy, so one template can be collected many times
        // without sharing label or collector.
        return ((EmitInvoiceFlow) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
