/*
 * Forwards the Resource values of the result-submission flow to the scan flow's collector and
 * signals each one to a second collector, as a resumable suspend state machine. For each Resource,
 * emit checks the status. SUCCESS and PARTIAL_SUCCESS are logged and passed on unchanged, ERROR is
 * passed on unchanged, and any other status is dropped. After that, Unit is emitted to the
 * collector supplied by PostScanResultFlow.collect. The continuation's label records which emit
 * was in flight, so a resumed call goes straight to the step after it.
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

import status.Resource;

import strings.StringLookup;

public final class PostScanResultCollector implements FlowCollector {
    /**
     * Receives one Unit after each handled value; PostScanResultFlow fills it with the collector
     * passed to its collect.
     */
    final FlowCollector collector;
    /**
     * Receives the Resource values themselves; in QuasaLioUseCase this is the collector of the
     * flow returned by scanInvoice.
     */
    final FlowCollector downstream;

    public PostScanResultCollector(FlowCollector flowCollector, FlowCollector flowCollector2) {
        this.collector = flowCollector;
        this.downstream = flowCollector2;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Holds what must survive a suspension: the resumed result, the step label and the Unit
        // sink. invokeSuspend sets the sign bit of label and calls emit again with a null value,
        // which works because value is read only at label 0.
        final class PostScanResultContinuation extends ContinuationImpl {
            Object result;
            int label;
            Object sink;

            public PostScanResultContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                this.label |= Integer.MIN_VALUE;
                return PostScanResultCollector.this.emit(null, this);
            }
        }
        PostScanResultContinuation postScanResultContinuation;
        // Reuse the continuation when this call resumes an earlier suspension
        reuse: {
            // For example, a suspension at label 1 comes back with label 1 | MIN_VALUE; the check
            // sees the sign bit, and subtracting MIN_VALUE restores 1. Without the bit, the
            // continuation belongs to the caller of a fresh call and gets wrapped.
            if (continuation instanceof PostScanResultContinuation) {
                postScanResultContinuation = (PostScanResultContinuation) continuation;
                int pending = postScanResultContinuation.label;
                if ((pending & Integer.MIN_VALUE) != 0) {
                    postScanResultContinuation.label = pending - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            postScanResultContinuation = new PostScanResultContinuation(continuation);
        }
        Object result = postScanResultContinuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = postScanResultContinuation.label;
        FlowCollector sink;
        Unit mapped;
        // Labels 1 and 2 resume after the downstream emit and fall through to the Unit emit; label
        // 3 resumes after that emit and ends; any other label is an illegal state.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    if (label != 3) {
                        throw new IllegalStateException(StringLookup.get(11596));
                    }
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                }
                sink = (FlowCollector) postScanResultContinuation.sink;
                ResultKt.throwOnFailure(result);
            } else {
                sink = (FlowCollector) postScanResultContinuation.sink;
                ResultKt.throwOnFailure(result);
            }
            mapped = Unit.INSTANCE;
        } else {
            ResultKt.throwOnFailure(result);
            // sink is read from collector only on a fresh call and is stored in the continuation
            // across each suspension, so the resumed branches restore it from there.
            sink = this.collector;
            Resource resource = (Resource) value;
            Status status = resource.getStatus();
            // Statuses other than the three named ones forward nothing, but the Unit emit below
            // still runs.
            switch (status) {
                case PARTIAL_SUCCESS:
                case SUCCESS: {
                    Logger.INSTANCE.info("postQuasaLioResult() - Done");
                    FlowCollector target = this.downstream;
                    postScanResultContinuation.sink = sink;
                    // label is set before the call so that, if the downstream suspends, the resume
                    // lands in the label 1 branch.
                    postScanResultContinuation.label = 1;
                    if (target.emit(resource, postScanResultContinuation) == suspended) {
                        return suspended;
                    }
                    mapped = Unit.INSTANCE;
                    break;
                }
                case ERROR: {
                    FlowCollector target = this.downstream;
                    postScanResultContinuation.sink = sink;
                    postScanResultContinuation.label = 2;
                    if (target.emit(resource, postScanResultContinuation) == suspended) {
                        return suspended;
                    }
                    mapped = Unit.INSTANCE;
                    break;
                }
                default:
                    mapped = Unit.INSTANCE;
                    break;
            }
        }
        // sink is cleared before the last emit because the label 3 resume only checks for failure
        // and returns.
        postScanResultContinuation.sink = null;
        postScanResultContinuation.label = 3;
        if (sink.emit(mapped, postScanResultContinuation) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

}
