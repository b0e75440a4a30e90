/*
 * Receives each account resource from the accounts flow and turns it into output on the downstream
 * collector. A SUCCESS resource has its list narrowed to deposit accounts, which are handed with
 * the includeAll flag to RalriNexUseCase so that the prediction results are emitted to the same
 * collector. emit is a resumable state machine: it suspends while the prediction or the forwarded
 * emit runs, and on resume it re-enters itself through EmitContinuation with the saved label.
 */
package app.balance.prediction;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import no.mivarex.common.data.entity.type.account.AccountCategory;
import no.mivarex.minbank.models.dto.AccountDto;

import status.Resource;

import strings.StringLookup;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Forwards deposit accounts of a successful account resource to the balance prediction,
 * and any other resource state to the collector without data.
 */
public final class BalanceStateCollector implements FlowCollector {
    final BalanceParameters parameters;

    final RalriNexUseCase useCase;

    /**
     * Downstream collector shared by both branches: prediction results and resources without data
     * are both emitted to it.
     */
    final FlowCollector collector;

    public BalanceStateCollector(FlowCollector collector, RalriNexUseCase ralriNexUseCase, BalanceParameters balanceParameters) {
        this.useCase = ralriNexUseCase;
        this.parameters = balanceParameters;
        this.collector = collector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {

        // Continuation that re-enters emit() on resume with the result stored. The sign bit of label
        // marks that re-entry.
        final class EmitContinuation extends ContinuationImpl {
            Object result;
            int label;

            EmitContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The sign bit tells emit() that this continuation is resuming, not a new one
                // supplied by a caller.
                label |= Integer.MIN_VALUE;
                return BalanceStateCollector.this.emit(null, this);
            }
        }

        EmitContinuation continuationClass;
        // A caller's continuation can itself be an EmitContinuation from another emit call. Only
        // one with the sign bit set means this call is resuming; otherwise a new one wraps it, so
        // the caller is resumed afterwards.
        if (continuation instanceof EmitContinuation) {
            continuationClass = (EmitContinuation) continuation;

            // Clearing the sign bit restores the saved label. For example, 1 | MIN_VALUE becomes
            // 1, and the switch goes to case 1.
            if ((continuationClass.label & Integer.MIN_VALUE) != 0) {
                continuationClass.label -= Integer.MIN_VALUE;
            } else {
                continuationClass = new EmitContinuation(continuation);
            }
        } else {
            continuationClass = new EmitContinuation(continuation);
        }

        Object dataResult = continuationClass.result;
        Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

        switch (continuationClass.label) {
            case 0:

                ResultKt.throwOnFailure(dataResult);

                FlowCollector collector = this.collector;

                Resource resource = (Resource) value;

                // Only SUCCESS reads the data; every other status takes the default branch.
                switch (resource.getStatus()) {
                    case SUCCESS:
                        List list = (List) resource.getData();
                        List filtered;

                        if (list != null) {
                            filtered = new ArrayList<>();

                            // Keeps only DEPOSIT accounts, in their original order. For example, a
                            // list of DEPOSIT, another category and DEPOSIT yields two entries.
                            // Each element must be an AccountDto, or the cast throws.
                            for (Object element : list) {
                                AccountDto account = (AccountDto) element;

                                if (CollectionsKt.listOf(AccountCategory.DEPOSIT)
                                        .contains(account.getCategory())) {
                                    filtered.add(element);
                                }
                            }

                        } else {
                            filtered = null;
                        }

                        RalriNexUseCase predictionUseCase = this.useCase;
                        // Null data is replaced by CollectionsKt.emptyList(), so the prediction is still requested
                        // and null is never passed on.
                        if (filtered == null)
                            filtered = CollectionsKt.emptyList();

                        List accountsList = filtered;
                        BalanceParameters predictionParameters = this.parameters;

                        // Label 1 is stored before the call, so a suspended prediction resumes at
                        // case 1 rather than filtering and requesting again.
                        continuationClass.label = 1;

                        // Suspends until the whole prediction flow has completed, so the next
                        // account resource is not processed before then.
                        if (RalriNexUseCase.collectWithState(predictionUseCase, collector, accountsList, predictionParameters.getIncludeAll(), continuationClass)
                                == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        break;
                    default:
                        // Status and message are kept and the data is dropped, so no account list
                        // reaches the downstream collector.
                        Resource error = new Resource(resource.getStatus(), null, resource.getMessage());

                        continuationClass.label = 2;
                        if (collector.emit(error, continuationClass) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                }
                break;
            // Cases 1 and 2 are resumptions after the prediction or after the forwarded emit.
            // throwOnFailure rethrows any exception carried in the result; otherwise emit
            // completes with Unit.
            case 1:

                ResultKt.throwOnFailure(dataResult);
                break;
            case 2:

                ResultKt.throwOnFailure(dataResult);
                break;
            // Any other label is a state this machine never sets, so it throws.
            default:

                throw new IllegalStateException(StringLookup.get(9507));
        }
        return Unit.INSTANCE;
    }
}
