/*
 * Keeps mortgage calculator parameters for each purchase type and hands them out as coroutine
 * flows. mapPurchaseType reads a mutable map keyed by PurchaseType. If the stored Resource is
 * missing or lacks a success status, it returns the contract's observeParameters flow with
 * StoreResultContinuation attached through onEach, which writes every emitted Resource back into
 * the map under that type. Once a SUCCESS or PARTIAL_SUCCESS resource is stored, later calls get a
 * one-item flow of it and the contract is not asked again. getResource and fetch read the map
 * directly, so they return null until a collected flow for that type has emitted.
 */
package no.mivarex.minbank.features.realestate.mortgagecalculator;

import kotlin.Unit;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.coroutines.Continuation;

import app.mapping2.ObjectMapper;

import app.mortgage.MortgageCalculatorContract;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.models.aws.MortgageCalculatorParameterRequest;
import no.mivarex.minbank.models.aws.PurchaseType;

import kotlinx.coroutines.CoroutineDispatcher;

import status.Resource;

import kotlin.jvm.functions.Function2;

import strings.StringLookup;

public final class GetCalculatorParameterMapUseCase extends ObjectMapper {
    private final MortgageCalculatorContract contract;
    /**
     * Holds the latest Resource seen for each purchase type; it is written only while a collector
     * runs a flow returned by the load branch.
     */
    private final Map resultsByPurchaseType;

    public GetCalculatorParameterMapUseCase(MortgageCalculatorContract mortgageCalculatorContract, CoroutineDispatcher ioDispatcher) {
        super(ioDispatcher);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mortgageCalculatorContract, StringLookup.a(12640));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ioDispatcher, "dispatcherIo");
        this.contract = mortgageCalculatorContract;
        // Both keys start as null, so the first call for either type takes the load branch and
        // getResource returns null before then.
        this.resultsByPurchaseType = MapsKt.mutableMapOf(TuplesKt.to(PurchaseType.WITH_OTHERS, null), TuplesKt.to(PurchaseType.ALONE, null));
    }

    /**
     * Static accessor through which the inner StoreResultContinuation reaches the outer map; it
     * returns the live map, so puts through it change this use case's cache.
     */
    public static final Map getResults(GetCalculatorParameterMapUseCase getCalculatorParameterMapUseCase) {
        return getCalculatorParameterMapUseCase.resultsByPurchaseType;
    }

    @Override
    public kotlinx.coroutines.flow.Flow map(Object purchaseType) {
        return mapPurchaseType((PurchaseType) purchaseType);
    }

    public kotlinx.coroutines.flow.Flow mapPurchaseType(PurchaseType purchaseType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseType, "parameters");
        Resource resource = (Resource) this.resultsByPurchaseType.get(purchaseType);
        // Reuse a result once it has loaded; otherwise load it and store each emission
        if (resource == null || !(resource.getStatus() == Status.PARTIAL_SUCCESS || resource.getStatus() == Status.SUCCESS)) {
            // Any emission is stored, whatever its status; one without a success status fails the
            // check above, so the next call loads again. Two calls made before either flow stores
            // a success both load, and whichever emits last holds the map entry.
            return kotlinx.coroutines.flow.FlowKt.onEach(this.contract.observeParameters(new MortgageCalculatorParameterRequest(purchaseType)), new StoreResultContinuation(purchaseType, null));
        }
        // Reads the map again instead of reusing resource; checkNotNull throws if the entry is
        // null at this point.
        Object storedResult = this.resultsByPurchaseType.get(purchaseType);
        kotlin.jvm.internal.Intrinsics.checkNotNull(storedResult);
        return kotlinx.coroutines.flow.FlowKt.flowOf(storedResult);
    }

    /**
     * onEach action that stores each Resource from the contract flow under the captured purchase
     * type; it returns Unit, so the emission passes downstream unchanged.
     */
    final class StoreResultContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
        final PurchaseType $purchaseType;
        int label;
        Object value;

        public final Object invokeResource(Resource resource, Continuation continuation) {
            // create makes a copy holding the emitted value, and invokeSuspend then runs the whole
            // body in one step, because it never suspends.
            return ((StoreResultContinuation) create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            return invokeResource((Resource) obj, (Continuation) obj2);
        }

        StoreResultContinuation(PurchaseType purchaseType, Continuation continuation) {
            super(2, continuation);
            this.$purchaseType = purchaseType;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            // A new instance for each emission keeps value and label separate per call, so no
            // emission sees an older one.
            StoreResultContinuation storeResultContinuation = new StoreResultContinuation(this.$purchaseType, continuation);
            storeResultContinuation.value = obj;
            return storeResultContinuation;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // The body has only state 0; any other label means this instance was resumed a second
            // time, and that is rejected.
            if (this.label != 0) {
                throw new IllegalStateException(StringLookup.a(4553));
            }
            // Rethrows a failure passed in as the resume value before the map is touched.
            kotlin.ResultKt.throwOnFailure(obj);
            Resource resource = (Resource) this.value;
            // Replaces any earlier entry for this purchase type.
            GetCalculatorParameterMapUseCase.getResults(GetCalculatorParameterMapUseCase.this).put(this.$purchaseType, resource);
            return Unit.INSTANCE;
        }
    }

    /**
     * The names the mortgage calculator's view model calls (written from it): the stored parameters of a purchase
     * type (getResource), and their flow, loading them when they are not loaded yet (mapPurchaseType).
     */
    @SuppressWarnings("unchecked")
    public final Resource<no.mivarex.minbank.models.dto.CalculatorParametersDto> fetch(PurchaseType purchaseType) {
        // The unchecked cast only narrows the generic type; the result is null when nothing has
        // been stored for the type.
        return (Resource<no.mivarex.minbank.models.dto.CalculatorParametersDto>) getResource(purchaseType);
    }

    @SuppressWarnings("unchecked")
    public final kotlinx.coroutines.flow.Flow<Resource<no.mivarex.minbank.models.dto.CalculatorParametersDto>> observe(PurchaseType purchaseType) {
        // Same flow as mapPurchaseType, with a typed element for callers.
        return mapPurchaseType(purchaseType);
    }

    public final Resource getResource(PurchaseType purchaseType) {
        // A plain map read that never starts a load.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseType, "purchaseType");
        return (Resource) this.resultsByPurchaseType.get(purchaseType);
    }
}
