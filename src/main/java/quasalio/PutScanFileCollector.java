/*
 * Watches the file-upload flow and passes on only its failures, as a resumable suspend state
 * machine. For SUCCESS and PARTIAL_SUCCESS, emit logs and forwards nothing. For ERROR it builds a
 * new error Resource with the original error code and emits it to downstream, and other statuses
 * are ignored. Whatever the status, Unit is then emitted to collector, the one supplied by
 * PutScanFileFlow.collect. The continuation label tracks whether the pending suspension was the
 * downstream emit or the Unit emit.
 */
package quasalio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

import log.Logger;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.models.aws.QuasaLioPredictionsResponse;

import status.Resource;

import strings.StringLookup;

public final class PutScanFileCollector implements FlowCollector {
    /**
     * Receives one Unit per upload value.
     */
    final FlowCollector collector;
    /**
     * The scan flow's collector, reached here only by upload errors.
     */
    final FlowCollector downstream;

    public PutScanFileCollector(FlowCollector flowCollector, FlowCollector flowCollector2) {
        this.collector = flowCollector;
        this.downstream = flowCollector2;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Keeps the resumed result, the step label and the Unit sink across suspensions;
        // invokeSuspend marks a resume by setting the sign bit of label and calls emit again with
        // a null value.
        final class PutScanFileContinuation extends ContinuationImpl {
            Object result;
            int label;
            Object sink;

            public PutScanFileContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return PutScanFileCollector.this.emit(null, this);
            }
        }
        PutScanFileContinuation putScanFileContinuation;
        // Reuse the continuation when this call resumes an earlier suspension
        reuse: {
            // For example, a suspension at label 1 resumes with label 1 | MIN_VALUE; the sign bit
            // is found, and subtracting MIN_VALUE gives back 1 before the state machine reads it.
            if (continuation instanceof PutScanFileContinuation) {
                putScanFileContinuation = (PutScanFileContinuation) continuation;
                int pending = putScanFileContinuation.label;
                if ((pending & Integer.MIN_VALUE) != 0) {
                    putScanFileContinuation.label = pending - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            putScanFileContinuation = new PutScanFileContinuation(continuation);
        }
        Object result = putScanFileContinuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = putScanFileContinuation.label;
        FlowCollector sink;
        Unit mapped;
        // Only a fresh call, at label 0, reads value; it must be a Resource, or the cast throws
        // ClassCastException.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            sink = this.collector;
            Resource resource = (Resource) value;
            Status status = resource.getStatus();
            switch (status) {
                case PARTIAL_SUCCESS:
                case SUCCESS:
                    Logger.INSTANCE.info("PutQuasaLioFile() - Done");
                    mapped = Unit.INSTANCE;
                    break;
                case ERROR: {
                    FlowCollector target = this.downstream;
                    // The error is rebuilt through Resource.Companion.error instead of being
                    // forwarded as it arrived.
                    Resource.Companion companion = Resource.Companion;
                    Resource.ErrorCode errorCode = resource.getErrorCode();
                    Object data = resource.getData();
                    // Keeps the data only when it is an QuasaLioPredictionsResponse; any other
                    // data becomes null while the error code is kept.
                    Resource failure = companion.error(errorCode,
                            data instanceof QuasaLioPredictionsResponse ? (QuasaLioPredictionsResponse) data : null);
                    putScanFileContinuation.sink = sink;
                    // Label 1 is stored before the emit so that a suspended downstream resumes
                    // into the branch that restores sink and goes on to the Unit emit.
                    putScanFileContinuation.label = 1;
                    if (target.emit(failure, putScanFileContinuation) == suspended) {
                        return suspended;
                    }
                    mapped = Unit.INSTANCE;
                    break;
                }
                default:
                    mapped = Unit.INSTANCE;
                    break;
            }
        } else {
            // Label 1 resumes after the downstream emit and continues to the Unit emit; label 2
            // resumes after the Unit emit and finishes; other labels are an illegal state.
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringLookup.get(4609));
                }
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            }
            sink = (FlowCollector) putScanFileContinuation.sink;
            ResultKt.throwOnFailure(result);
            mapped = Unit.INSTANCE;
        }
        // sink is cleared before the last emit because the label 2 resume needs nothing but the
        // result.
        putScanFileContinuation.sink = null;
        putScanFileContinuation.label = 2;
        if (sink.emit(mapped, putScanFileContinuation) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

}
