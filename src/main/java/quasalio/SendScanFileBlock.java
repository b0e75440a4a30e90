/*
 * The body of the flow returned by scanInvoice. Once its collector is known, it collects the
 * submit-info flow with a SendScanFileCollector that carries the use case and the input stream. As
 * a suspend lambda it has two steps: label 0 starts that collection, and label 1 resumes when the
 * collection finishes, after which the flow completes.
 */
package quasalio;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import strings.StringLookup;

public final class SendScanFileBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    /**
     * The FlowCollector of the outer flow, set only by create.
     */
    private Object collector;
    final Flow submitFlow;
    final QuasaLioUseCase useCase;
    final InputStream inputStream;

    public SendScanFileBlock(Flow flow, Continuation continuation, QuasaLioUseCase quasaLioUseCase, InputStream inputStream) {
        super(2, continuation);
        this.submitFlow = flow;
        this.useCase = quasaLioUseCase;
        this.inputStream = inputStream;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendScanFileBlock sendScanFileBlock = new SendScanFileBlock(this.submitFlow, continuation, this.useCase, this.inputStream);
        sendScanFileBlock.collector = obj;
        return sendScanFileBlock;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((FlowCollector) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(result);
            FlowCollector flowCollector = (FlowCollector) this.collector;
            Flow flow = this.submitFlow;
            SendScanFileCollector sendScanFileCollector = new SendScanFileCollector(flowCollector, this.useCase, this.inputStream);
            // label is set to 1 before collecting, so a suspended collection resumes into the
            // branch that only checks for failure.
            this.label = 1;
            if (flow.collect(sendScanFileCollector, this) == suspended) {
                return suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException(StringLookup.get(14380));
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(FlowCollector flowCollector, Continuation continuation) {
        // Starts the new instance with Unit as its first result, which label 0 accepts after
        // throwOnFailure.
        return ((SendScanFileBlock) create(flowCollector, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
