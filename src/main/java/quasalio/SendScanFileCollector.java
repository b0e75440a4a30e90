/*
 * Drives the upload and result steps for each answer of the submit-info flow, as a resumable
 * suspend state machine. For SUCCESS or PARTIAL_SUCCESS, emit takes the QuasaLioInfoResponse from
 * the Resource and runs uploadScanFile and then postScanResult on the use case, both with the
 * outer collector. Any other status is sent on as a new Resource with the same status and error
 * code but null data. The continuation keeps this collector, the Resource and the sink across the
 * upload suspension, so the result step can use them after resuming.
 */
package quasalio;

import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import log.Logger;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.models.aws.QuasaLioInfoResponse;

import status.Resource;

import strings.StringLookup;

public final class SendScanFileCollector implements FlowCollector {
    final QuasaLioUseCase useCase;
    final InputStream inputStream;
    /**
     * The outer scan flow's collector, handed to both steps and used for the no-data failure.
     */
    final FlowCollector downstream;

    public SendScanFileCollector(FlowCollector flowCollector, QuasaLioUseCase quasaLioUseCase, InputStream inputStream) {
        this.useCase = quasaLioUseCase;
        this.inputStream = inputStream;
        this.downstream = flowCollector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Besides the result and label, keeps owner, resource and sink for the label 1 resume,
        // since the local variables are lost when emit returns the suspension marker;
        // invokeSuspend sets the sign bit of label and calls emit with a null value.
        final class SendScanFileContinuation extends ContinuationImpl {
            Object result;
            int label;
            Object owner;
            Object resource;
            Object sink;

            public SendScanFileContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return SendScanFileCollector.this.emit(null, this);
            }
        }
        SendScanFileContinuation sendScanFileContinuation;
        // Reuse the continuation when this call resumes an earlier suspension
        reuse: {
            // For example, a resume after the upload has label 1 | MIN_VALUE; the check finds the
            // sign bit, and subtracting MIN_VALUE leaves 1, so the state is read back from the
            // fields and no new continuation is made.
            if (continuation instanceof SendScanFileContinuation) {
                sendScanFileContinuation = (SendScanFileContinuation) continuation;
                int pending = sendScanFileContinuation.label;
                if ((pending & Integer.MIN_VALUE) != 0) {
                    sendScanFileContinuation.label = pending - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            sendScanFileContinuation = new SendScanFileContinuation(continuation);
        }
        Object result = sendScanFileContinuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = sendScanFileContinuation.label;
        FlowCollector sink;
        Resource resource;
        SendScanFileCollector owner;
        // Label 1 resumes after the upload and restores the saved state to run the result step;
        // labels 2 and 3 resume after the last call of their path and end; other labels are an
        // illegal state.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    if (label != 3) {
                        throw new IllegalStateException(StringLookup.get(5344));
                    }
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                }
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            sink = (FlowCollector) sendScanFileContinuation.sink;
            resource = (Resource) sendScanFileContinuation.resource;
            owner = (SendScanFileCollector) sendScanFileContinuation.owner;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            sink = this.downstream;
            resource = (Resource) value;
            Status status = resource.getStatus();
            switch (status) {
                case PARTIAL_SUCCESS:
                case SUCCESS: {
                    Logger.INSTANCE.info("Execute sendQuasaLioFile()");
                    QuasaLioUseCase quasaLioUseCase = this.useCase;
                    Object data = resource.getData();
                    // A successful submit must carry an QuasaLioInfoResponse; null data throws
                    // NullPointerException here.
                    Intrinsics.checkNotNull(data);
                    QuasaLioInfoResponse quasaLioInfoResponse = (QuasaLioInfoResponse) data;
                    InputStream stream = this.inputStream;
                    // All three fields are saved before the upload call; if the upload suspends,
                    // the label 1 branch reads them back.
                    sendScanFileContinuation.owner = this;
                    sendScanFileContinuation.resource = resource;
                    sendScanFileContinuation.sink = sink;
                    sendScanFileContinuation.label = 1;
                    if (QuasaLioUseCase.access$uploadScanFile(quasaLioUseCase, sink, quasaLioInfoResponse, stream,
                            sendScanFileContinuation) == suspended) {
                        return suspended;
                    }
                    // When the upload finishes without suspending, owner is set here, so both
                    // paths reach the result step with the same values.
                    owner = this;
                    break;
                }
                default: {
                    // Drops the data, so the downstream gets only the status and error code; label
                    // 3 then ends the step without a result call.
                    Resource failure = new Resource(resource.getStatus(), null, resource.getErrorCode());
                    sendScanFileContinuation.label = 3;
                    if (sink.emit(failure, sendScanFileContinuation) == suspended) {
                        return suspended;
                    }
                    return Unit.INSTANCE;
                }
            }
        }
        // Runs once the upload step is done, even if that step forwarded an upload error.
        Logger.INSTANCE.info("Execute sendPostQuasaLioResult()");
        QuasaLioUseCase quasaLioUseCase2 = owner.useCase;
        Object data2 = resource.getData();
        // The data was checked on the fresh path, but a resumed call reads it again from the saved
        // Resource, so the check is repeated.
        Intrinsics.checkNotNull(data2);
        QuasaLioInfoResponse quasaLioInfoResponse2 = (QuasaLioInfoResponse) data2;
        // The saved fields are cleared before the last call because the label 2 resume only checks
        // for failure and returns.
        sendScanFileContinuation.owner = null;
        sendScanFileContinuation.resource = null;
        sendScanFileContinuation.sink = null;
        sendScanFileContinuation.label = 2;
        if (QuasaLioUseCase.access$postScanResult(quasaLioUseCase2, sink, quasaLioInfoResponse2,
                sendScanFileContinuation) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
