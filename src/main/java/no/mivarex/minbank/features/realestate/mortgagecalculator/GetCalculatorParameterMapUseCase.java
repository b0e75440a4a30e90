package no.mivarex.minbank.features.realestate.mortgagecalculator;

import ge.h0_2;
import ge.z;

import he.o0_2;

import java.util.Map;

import kotlin.coroutines.Continuation;

import app.mapping2.ObjectMapper;

import app.mortgage.MortgageCalculatorContract;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.models.aws.MortgageCalculatorParameterRequest;
import no.mivarex.minbank.models.aws.PurchaseType;

import sh.i0_2;

import status.Resource;

import ve.p_2;

import strings.StringLookup;

/**
 * Maps a PurchaseType to its calculator parameters and keeps the last result per type for the life
 * of this instance.
 */
public final class GetCalculatorParameterMapUseCase extends ObjectMapper {
    private final MortgageCalculatorContract contract;
    private final Map resultsByPurchaseType;

    public GetCalculatorParameterMapUseCase(MortgageCalculatorContract mortgageCalculatorContract, i0_2 ioDispatcher) {
        super(ioDispatcher);
        we.s_2.i(mortgageCalculatorContract, StringLookup.a(12640));
        we.s_2.i(ioDispatcher, "dispatcherIo");
        this.contract = mortgageCalculatorContract;
        // One entry per purchase type, where null means nothing has loaded yet. Any other key is
        // absent at first and is added by its first stored emission.
        this.resultsByPurchaseType = o0_2.m(z.a(PurchaseType.WITH_OTHERS, null), z.a(PurchaseType.ALONE, null));
    }

    public static final Map getResults(GetCalculatorParameterMapUseCase getCalculatorParameterMapUseCase) {
        return getCalculatorParameterMapUseCase.resultsByPurchaseType;
    }

    @Override
    public vh.i_2 map(Object obj) {
        return mapPurchaseType((PurchaseType) obj);
    }

    public vh.i_2 mapPurchaseType(PurchaseType purchaseType) {
        we.s_2.i(purchaseType, "parameters");
        Resource resource = (Resource) this.resultsByPurchaseType.get(purchaseType);
        // Reuse a result once it has loaded; otherwise load it and store each emission
        if (resource == null || !(resource.getStatus() == Status.PARTIAL_SUCCESS || resource.getStatus() == Status.SUCCESS)) {
            // Any other state, such as an error or a load still in progress, starts a new
            // observation. A failed load is therefore retried on the next call, and two calls
            // before the first success each observe the contract.
            return vh.k_2.T(this.contract.observeParameters(new MortgageCalculatorParameterRequest(purchaseType)), new StoreResultContinuation(purchaseType, null));
        }
        Object obj = this.resultsByPurchaseType.get(purchaseType);
        we.s_2.f(obj);
        return vh.k_2.J(obj);
    }

    final class StoreResultContinuation extends ne.l_2 implements p_2 {
        final PurchaseType $purchaseType;
        int label;
        Object value;

        public final Object invokeResource(Resource resource, Continuation continuation) {
            return ((StoreResultContinuation) create(resource, continuation)).invokeSuspend(h0_2.a);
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
            StoreResultContinuation storeResultContinuation = new StoreResultContinuation(this.$purchaseType, continuation);
            // Each emission gets its own instance holding that item, so label starts at 0 every
            // time.
            storeResultContinuation.value = obj;
            return storeResultContinuation;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            me.b_2.e();
            if (this.label != 0) {
                // The body never suspends and never changes label, so any value other than 0 means
                // a resume that cannot happen here.
                throw new IllegalStateException(StringLookup.a(4553));
            }
            ge.v.b(obj);
            Resource resource = (Resource) this.value;
            // Every emission overwrites the entry, so the map holds the latest status and a later
            // error replaces an earlier value.
            GetCalculatorParameterMapUseCase.getResults(GetCalculatorParameterMapUseCase.this).put(this.$purchaseType, resource);
            return h0_2.a;
        }
    }

    /**
     * May return null or a not-yet-successful Resource. This method never starts a load.
     */
    public final Resource getResource(PurchaseType purchaseType) {
        we.s_2.i(purchaseType, "purchaseType");
        return (Resource) this.resultsByPurchaseType.get(purchaseType);
    }
}
