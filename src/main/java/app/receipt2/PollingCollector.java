/*
 * Turns each Resource from one receipt-status request into PollingStatus values for the downstream
 * collector that ReceiptPoller's loop hands over. handleResult is a resumable state machine:
 * HandleResultContinuation keeps the label of the suspension point, the pending result and the
 * saved resource. A SUCCESS response is mapped through ReceiptPoller and emitted, then the method
 * waits the returned interval. Any status other than SUCCESS or LOADING emits ERROR. That failure
 * case, or a response without polling info, cancels the current job, which ends the loop in
 * ReceiptPoller.poll.
 */
package app.receipt2;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;

import no.mivarex.minbank.features.transactiondetails.receipt.polling.PollingStatus;
import no.mivarex.minbank.models.dto.PollingDto;
import no.mivarex.minbank.models.dto.ReceiptUploadStatusDto;

import status.Resource;

import strings.StringLookup;

final class PollingCollector implements FlowCollector {
    final FlowCollector flowCollector;
    final ReceiptPoller receiptPoller;

    PollingCollector(final FlowCollector flowCollector, final ReceiptPoller receiptPoller) {
        this.flowCollector = flowCollector;
        this.receiptPoller = receiptPoller;
    }

    /**
     * Returns COROUTINE_SUSPENDED whenever emit or delay suspends. On resumption this method is
     * entered again with a null resource, so the label 1 path reads the resource back from the
     * continuation.
     */
    public final Object handleResult(Resource<ReceiptUploadStatusDto> resultContext, final Continuation<? super Unit> successType) {
        final class HandleResultContinuation extends ContinuationImpl {
            Object resource;
            Object result;
            int label;

            HandleResultContinuation(final Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(final Object result) {
                this.result = result;
                // The sign bit marks a resume, so the re-entered call reuses this continuation
                // instead of wrapping it again.
                this.label |= Integer.MIN_VALUE;
                return PollingCollector.this.handleResult(null, this);
            }
        }

        HandleResultContinuation suspendType;
        // Reuse the continuation when resumed, otherwise start a new one.
        reuse: {
            // The bit is cleared to recover the real label. A call without the bit starts over at
            // label 0, even when its continuation is of this type.
            if (successType instanceof HandleResultContinuation) {
                suspendType = (HandleResultContinuation) successType;
                final int label = suspendType.label;
                if ((label & Integer.MIN_VALUE) != 0x0) {
                    suspendType.label = label - Integer.MIN_VALUE;
                    break reuse;
                }
            }
            suspendType = new HandleResultContinuation(successType);
        }

        final Object successType2 = suspendType.result;
        final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (suspendType.label) {
            default: {
                throw new IllegalStateException(StringLookup.get(7334));
            }
            case 3: {
                ResultKt.throwOnFailure(successType2);
                return Unit.INSTANCE;
            }
            // Resumed after the delay; control returns to the poller's loop for the next request.
            case 2: {
                ResultKt.throwOnFailure(successType2);
                return Unit.INSTANCE;
            }
            case 1: {
                resultContext = (Resource<ReceiptUploadStatusDto>) suspendType.resource;
                ResultKt.throwOnFailure(successType2);
                break;
            }
            case 0: {
                ResultKt.throwOnFailure(successType2);
                switch (resultContext.getStatus()) {
                    case SUCCESS: {
                        final FlowCollector flowCollector = this.flowCollector;
                        // The resource's SUCCESS only says that the request worked. The upload
                        // state inside it is mapped separately; for example,
                        // VALIDATION_IN_PROGRESS is emitted as VALIDATING.
                        final PollingStatus polingStatus = ReceiptPoller.pollingStatusOf(this.receiptPoller, resultContext);
                        // Saved before emitting, because emit may suspend and the label 1 path
                        // needs the resource afterwards.
                        suspendType.resource = resultContext;
                        suspendType.label = 1;
                        if (flowCollector.emit(polingStatus, suspendType) == coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED;
                        }
                        break;
                    }
                    case LOADING: {
                        // Loading states emit nothing and cause no delay.
                        return Unit.INSTANCE;
                    }
                    default: {
                        // Cancelling before emitting ERROR makes the poller's loop stop after this
                        // response instead of requesting again.
                        JobKt.cancel(suspendType.getContext(), (CancellationException) null);
                        final FlowCollector flowCollector2 = this.flowCollector;
                        final PollingStatus error = PollingStatus.ERROR;
                        suspendType.label = 3;
                        if (flowCollector2.emit(error, suspendType) == coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED;
                        }
                        return Unit.INSTANCE;
                    }
                }
                break;
            }
        }

        final ReceiptUploadStatusDto data = resultContext.getData();
        // With polling info, the method waits its interval, for example 2000 ms, before the loop
        // may request again. Without it, the job is cancelled and polling stops.
        if ((data != null ? data.getPollingDto() : null) != null) {
            final ReceiptUploadStatusDto data2 = resultContext.getData();
            final PollingDto pollingDto;
            if (data2 != null) {
                pollingDto = data2.getPollingDto();
            } else {
                pollingDto = null;
            }
            Intrinsics.checkNotNull(pollingDto);
            final long intervalMilliseconds = pollingDto.getIntervalMilliseconds();
            // Cleared before the delay so the suspended continuation no longer holds the resource.
            suspendType.resource = null;
            suspendType.label = 2;
            if (DelayKt.delay(intervalMilliseconds, suspendType) == coroutine_SUSPENDED) {
                return coroutine_SUSPENDED;
            }
        } else {
            JobKt.cancel(suspendType.getContext(), (CancellationException) null);
        }

        return Unit.INSTANCE;
    }

    @Override
    public Object emit(final Object resource, final Continuation suspendType) {
        return this.handleResult((Resource<ReceiptUploadStatusDto>) resource, suspendType);
    }

}
