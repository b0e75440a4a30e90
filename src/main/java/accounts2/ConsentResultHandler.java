/*
 * Three-argument suspend lambda used as the transform of a TransformFlow: for each Resource of
 * external accounts it calls ExternalAccountsSync.handleExternalResult with the downstream
 * collector and the provider dto fixed at construction, so each result is stored under that
 * provider's cache and error key.
 */
package accounts2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import status.Resource;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import strings.StringLookup;

final class ConsentResultHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Resource and collector are set only on the copy made by invoke, not on the instance handed
     * over as the transform.
     */
    Object resource;
    int label;
    private Object collector;
    final ExternalAccountsSync sync;
    final AccountsExternalProvidersDto dto;

    ConsentResultHandler(ExternalAccountsSync sync, AccountsExternalProvidersDto dto, Continuation continuation) {
        super(3, continuation);
        this.sync = sync;
        this.dto = dto;
    }

    @Override
    public Object invoke(Object collector, Object resource, Object continuation) {
        return invoke((FlowCollector) collector, (Resource) resource, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringLookup.lookup(3186));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            FlowCollector collectorVal = (FlowCollector) this.collector;
            Resource resourceVal = (Resource) this.resource;
            ExternalAccountsSync sync = this.sync;
            AccountsExternalProvidersDto dto = this.dto;
            // Cleared before the possibly suspending call, so this lambda no longer holds the
            // downstream collector.
            this.collector = null;
            this.label = 1;
            if (ExternalAccountsSync.handleExternalResult(sync, collectorVal, resourceVal, dto, (Continuation) this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a fresh handler per resource, carrying over sync and dto, so successive or concurrent
     * resources never share the collector and resource fields.
     */
    public final Object invoke(FlowCollector collector, Resource resource, Continuation continuation) {
        ConsentResultHandler consentResultHandler = new ConsentResultHandler(this.sync, this.dto, continuation);
        consentResultHandler.collector = collector;
        consentResultHandler.resource = resource;
        return consentResultHandler.invokeSuspend(Unit.INSTANCE);
    }
}
