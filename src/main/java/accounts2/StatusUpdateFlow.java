/*
 * Suspend body that applies one external providers resource to the shared state and then emits
 * that state. LOADING and ERROR only set the provider loading flag and, for ERROR, the External
 * provider error; SUCCESS and PARTIAL_SUCCESS set or clear that error, mark providers loaded and
 * first run filterAndEmit, which merges the accounts flows of every matching provider. So on
 * success the final emit follows all those accounts flows; the label moves to 1 across that wait
 * and to 2 across the final emit.
 */
package accounts2;

import kotlin.Unit;
import kotlin.ResultKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.features.accounts.LoadingState;
import no.mivarex.minbank.models.dto.ErrorType;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import strings.StringLookup;

import status.Resource;

final class StatusUpdateFlow extends SuspendLambda implements Function2<Object, Object, Object> {
    final Resource resource;
    final ExternalAccountsSync sync;
    final ExternalAccountsParams params;
    /**
     * 0 on entry, 1 while waiting for filterAndEmit, 2 while the final emit is suspended.
     */
    int label;
    /**
     * Saved across the wait for filterAndEmit and cleared before the final emit.
     */
    private Object collector;

    StatusUpdateFlow(
            Resource resource,
            ExternalAccountsSync sync,
            ExternalAccountsParams params,
            Continuation continuation
    ) {
        super(2, continuation);
        this.resource = resource;
        this.sync = sync;
        this.params = params;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return invoke((FlowCollector) collector, (Continuation) continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StatusUpdateFlow copy = new StatusUpdateFlow(resource, sync, params, continuation);
        copy.collector = value;
        return copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        FlowCollector collectorVal;
        DataLoadingState loadingState;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                collectorVal = (FlowCollector) this.collector;
                Status status = this.resource.getStatus();
                switch (status) {
                    case LOADING: {
                        // The state is read through the accessor at each step, so these writes
                        // land in the instance observeAccounts last created.
                        AccountData currentState = ExternalAccountsSync.getState(this.sync);
                        if (currentState != null) {
                            loadingState = currentState.getDataLoadingState();
                        } else {
                            loadingState = null;
                        }

                        if (loadingState != null) {
                            loadingState.setExternalAccountProviders(LoadingState.LOADING);
                        }
                        break;
                    }
                    case SUCCESS:
                    case PARTIAL_SUCCESS: {
                        // Partial success records PARTIAL_SUCCESS under External; a full success
                        // removes any External entry, including a consent error handleConsent
                        // wrote earlier.
                        if (this.resource.getStatus() == Status.PARTIAL_SUCCESS) {
                            AccountData partialState = ExternalAccountsSync.getState(this.sync);
                            if (partialState != null) {
                                Map<String, ErrorType> providerErrors = partialState.getProviderError();
                                if (providerErrors != null) {
                                    providerErrors.put("External", ErrorType.PARTIAL_SUCCESS);
                                }
                            }
                        } else {
                            AccountData successState = ExternalAccountsSync.getState(this.sync);
                            if (successState != null) {
                                HashMap providerErrors = successState.getProviderError();
                                if (providerErrors != null) {
                                    // The removed value is not used; only the removal matters.
                                    ErrorType removed = (ErrorType) providerErrors.remove("External");
                                }
                            }
                        }

                        AccountData currentState = ExternalAccountsSync.getState(this.sync);
                        if (currentState != null) {
                            loadingState = currentState.getDataLoadingState();
                        } else {
                            loadingState = null;
                        }

                        if (loadingState != null) {
                            loadingState.setExternalAccountProviders(LoadingState.SUCCESS);
                        }

                        // The provider list goes to filterAndEmit; a null or empty list makes it
                        // emit null before the state below.
                        List resList = (List) this.resource.getData();
                        ExternalAccountsSync owner = this.sync;
                        ExternalAccountsParams accountsParams = this.params;
                        // Kept in the field because the local collectorVal does not survive a
                        // suspension.
                        this.collector = collectorVal;
                        // With label 1 a resume takes case 1, which restores the collector and
                        // falls through to the final emit.
                        this.label = 1;
                        if (ExternalAccountsSync.collectFiltered(owner, collectorVal, resList, accountsParams, (Continuation) this) == suspended) {
                            return suspended;
                        }
                        break;
                    }
                    case ERROR: {
                        AccountData currentState = ExternalAccountsSync.getState(this.sync);
                        if (currentState != null) {
                            loadingState = currentState.getDataLoadingState();
                        } else {
                            loadingState = null;
                        }

                        if (loadingState != null) {
                            loadingState.setExternalAccountProviders(LoadingState.FAILED);
                        }

                        AccountData errorState = ExternalAccountsSync.getState(this.sync);
                        if (errorState != null) {
                            Map providerErrors = errorState.getProviderError();
                            if (providerErrors != null) {
                                // The code is mapped as for account errors, so a listed code gets
                                // its own type and anything else FAILED.
                                providerErrors.put("External", ExternalAccountsSync.errorTypeOf(this.sync, this.resource.getError()));
                            }
                        }
                        break;
                    }
                    default:
                        // Other statuses change nothing but still reach the final emit.
                        break;
                }
                break;
            case 1:
                collectorVal = (FlowCollector) this.collector;
                ResultKt.throwOnFailure(result);
                break;
            // After the final emit resumes, only the failure check is left.
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringLookup.lookup(14330));
        }

        // Cases 0 and 1 both end here, emitting the current state once.
        AccountData finalState = ExternalAccountsSync.getState(this.sync);
        // Cleared before the emit so a suspended body no longer holds the collector.
        this.collector = null;
        this.label = 2;
        if (collectorVal.emit(finalState, (Continuation) this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }

    public final Object invoke(FlowCollector collector, Continuation continuation) {
        return ((StatusUpdateFlow) create(collector, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
