/*
 * Polls a receipt's upload status by URL and exposes the outcome as a cold Flow of PollingStatus.
 * poll reads the attempt limit from the feature-toggle store and builds a flow whose block fetches
 * the status again and again. Each response goes to a PollingCollector, which emits mapped
 * statuses, waits the returned interval, or cancels the job to stop. The attempts counter lives on
 * the poller, so every flow it creates shares it, and it is reset only when poll is called with
 * resetAttempts true. When the loop ends by reaching the limit, MAX_NUMBER_OF_ATTEMPTS is emitted.
 */
package app.receipt2;

import app.pagination.ReceiptServiceAsync;
import app.remoteconfig2.MaxPollingAttempts;
import app.store.ItemStateStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import no.mivarex.minbank.features.transactiondetails.receipt.polling.PollingStatus;
import no.mivarex.minbank.models.dto.ReceiptUploadStatus;
import no.mivarex.minbank.models.dto.ReceiptUploadStatusDto;

import status.Resource;

import strings.StringLookup;

public final class ReceiptPoller {
    private final ReceiptServiceAsync receiptService;
    private final ItemStateStore featureTogglingService;
    /**
     * Counts the requests made so far. It survives across poll calls and collections, and the
     * polling coroutine reads and increments it on dispatcherIo.
     */
    private int attempts;
    private final CoroutineDispatcher dispatcherIo;

    public ReceiptPoller(final ReceiptServiceAsync receiptService, final ItemStateStore featureTogglingService, final CoroutineDispatcher dispatcherIo) {
        Intrinsics.checkNotNullParameter(receiptService, StringLookup.get(6365));
        Intrinsics.checkNotNullParameter(featureTogglingService, "featureTogglingService");
        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        this.receiptService = receiptService;
        this.featureTogglingService = featureTogglingService;
        this.dispatcherIo = dispatcherIo;
    }

    // Accessors used by the polling coroutine and its collector.
    public static final int getAttempts(final ReceiptPoller poller) {
        return poller.attempts;
    }

    public static final ReceiptServiceAsync getReceiptService(final ReceiptPoller poller) {
        return poller.receiptService;
    }

    public static final PollingStatus pollingStatusOf(final ReceiptPoller poller, final Resource<ReceiptUploadStatusDto> resource) {
        return poller.toPollingStatus(resource);
    }

    public static final void setAttempts(final ReceiptPoller poller, final int attempts) {
        poller.attempts = attempts;
    }

    public final Flow<PollingStatus> poll(final String url, final boolean resetAttempts) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The limit is read once, when poll is called rather than when the flow is collected. The
        // stored value must be a Number and is narrowed from long to int.
        Object value = this.featureTogglingService.load(MaxPollingAttempts.INSTANCE);
        final int maxNumberOfAttempts = (int) ((Number) value).longValue();
        // Without a reset, counting continues from earlier polls. For example, with a limit of 5
        // and 5 attempts already made, the loop is skipped and MAX_NUMBER_OF_ATTEMPTS is emitted
        // at once.
        if (resetAttempts) {
            this.attempts = 0;
        }
        final class PollingBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;
            private Object collector;

            PollingBlock(Continuation continuation) {
                super(2, continuation);
            }

            public final Object invokeFlow(FlowCollector collector, Continuation continuation) {
                // Each collection creates a fresh block instance bound to its collector and starts
                // it at label 0.
                return ((PollingBlock) create(collector, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation create(final Object value, final Continuation<?> completion) {
                final PollingBlock pollingBlock = new PollingBlock(completion);
                pollingBlock.collector = value;
                return pollingBlock;
            }

            @Override
            public Object invoke(Object flowCollector, Object completion) {
                return invokeFlow((FlowCollector) flowCollector, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(final Object resource) {
                final Object coroutine_SUSPENDED;
                Flow<Resource<ReceiptUploadStatusDto>> flow;
                FlowCollector flowCollector;
                coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Label 1 resumes inside the loop after one response flow has finished. Label 2
                // resumes after the final MAX_NUMBER_OF_ATTEMPTS emit.
                switch (this.label) {
                    default: {
                        throw new IllegalStateException(StringLookup.get(11500));
                    }
                    case 2: {
                        ResultKt.throwOnFailure(resource);
                        return Unit.INSTANCE;
                    }
                    case 1: {
                        flowCollector = (FlowCollector) this.collector;
                        ResultKt.throwOnFailure(resource);
                        break;
                    }
                    case 0: {
                        ResultKt.throwOnFailure(resource);
                        flowCollector = (FlowCollector) this.collector;
                        break;
                    }
                }

                // The loop stops when the job is cancelled, as PollingCollector does on an error
                // or on a response without polling info, or when the limit is reached. For
                // example, with limit 3 and a fresh count, attempts go 1, 2, 3, and the loop exits
                // on the fourth check.
                while (JobKt.isActive(this.getContext()) && ReceiptPoller.getAttempts(ReceiptPoller.this) < maxNumberOfAttempts) {
                    ReceiptPoller.setAttempts(ReceiptPoller.this, ReceiptPoller.getAttempts(ReceiptPoller.this) + 1);
                    flow = ReceiptPoller.getReceiptService(ReceiptPoller.this).getReceiptUploadStatusAsync(url);
                    final PollingCollector pollingCollector = new PollingCollector(flowCollector, ReceiptPoller.this);
                    // The collector is stored before suspending because label 1 restores it from
                    // this field.
                    this.collector = flowCollector;
                    this.label = 1;
                    if (flow.collect(pollingCollector, this) == coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED;
                    }
                }

                // A loop ended by cancellation below the limit emits nothing more; only exhausting
                // the attempts reports MAX_NUMBER_OF_ATTEMPTS.
                if (ReceiptPoller.getAttempts(ReceiptPoller.this) >= maxNumberOfAttempts) {
                    final PollingStatus pollingStatus = PollingStatus.MAX_NUMBER_OF_ATTEMPTS;
                    this.collector = null;
                    this.label = 2;
                    if (flowCollector.emit(pollingStatus, this) == coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED;
                    }
                }

                return Unit.INSTANCE;
            }

        }

        // flowOn moves the polling block, including its requests and delays, onto dispatcherIo,
        // while downstream collection stays in the caller's context.
        return FlowKt.flowOn(FlowKt.flow(new PollingBlock(null)), this.dispatcherIo);
    }

    public static Flow poll$default(final ReceiptPoller poller, final String url, boolean resetAttempts, final int index, final Object receiver$0) {
        // Bit 0x2 of the mask marks resetAttempts as omitted. In that case it defaults to false
        // and the count carries over.
        if ((index & 0x2) != 0x0) {
            resetAttempts = false;
        }

        return poller.poll(url, resetAttempts);
    }

    /**
     * A missing payload or status counts as ERROR, as does any upload state not listed.
     */
    private final PollingStatus toPollingStatus(final Resource<ReceiptUploadStatusDto> resource) {
        final ReceiptUploadStatus status;
        ReceiptUploadStatusDto data = resource.getData();
        if (data != null) {
            status = data.getStatus();
        } else {
            status = null;
        }

        if (status == null) {
            return PollingStatus.ERROR;
        }

        switch (status) {
            case UPLOADING:
                return PollingStatus.UPLOADING;
            case CONTENT_DOES_NOT_EXIST:
                return PollingStatus.NO_CONTENT;
            case VALIDATION_IN_PROGRESS:
                return PollingStatus.VALIDATING;
            case SUCCESSFULLY_UPLOADED:
                return PollingStatus.SUCCESS;
            default:
                return PollingStatus.ERROR;
        }
    }

}
