/*
 * Exposes three remote operations as flows built by RemoteResponseMapper.remoteFlow. Each one
 * pairs a suspend fetcher, which calls the payment API, with a mapper that shapes the
 * BaseResponse. fetchFee gets validation rules for a credit account, calculateFee gets the fee for
 * a request, and fetchFeeEstimate gets bank identifiers. Only fetchFeeEstimate uses the cache:
 * CachedBankIdentifiers reads it and StoreBankIdentifiers writes the converted list back. The
 * inner classes read api and cache through the enclosing instance, while ValidationRulesFetcher
 * reaches api through accessApi.
 */
package app.payment2;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.BankIdentifierResponse;
import no.mivarex.minbank.models.aws.BankIdentifierResponseKt;
import no.mivarex.minbank.models.aws.DomesticInstantPaymentFeeRequest;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.dto.BankIdentifiersCache;

import app.remote.response.RemoteResponseMapper;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.collections.CollectionsKt;

import payment.InstantPaymentFeeApi;

import strings.StringLookup;

public final class PaymentRepository implements app.payment2.InstantPaymentFeeApi {
    private final InstantPaymentFeeApi api;
    private final CacheService cache;

    public PaymentRepository(InstantPaymentFeeApi api, CacheService cache) {
        Intrinsics.checkNotNullParameter(api, StringLookup.get(10823));
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.api = api;
        this.cache = cache;
    }

    /**
     * These static accessors hand the private fields to code outside this class, for example
     * ValidationRulesFetcher, which calls accessApi.
     */
    public static final CacheService accessCache(PaymentRepository repository) {
        return repository.cache;
    }

    public static final InstantPaymentFeeApi accessApi(PaymentRepository repository) {
        return repository.api;
    }

    @Override
    public Flow fetchFee(String accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "creditAccountNumber");
        // 19 leaves the first, second and fifth remoteFlow arguments at their defaults
        return RemoteResponseMapper.instance.remoteFlow(true, null, new ValidationRulesFetcher(accountNumber, this, null), PaymentValidationRulesMapper.instance, null);
    }

    @Override
    public Flow fetchFeeEstimate(boolean forceRefresh) {
        // The first argument is false only when the cache already holds bank identifiers and no
        // refresh is forced. For example, with a cached list and forceRefresh false, it is false.
        // forceRefresh is also passed on to the API call.
        return RemoteResponseMapper.instance.remoteFlow(
                !cache.hasBankIdentifiers() || forceRefresh,
                new CachedBankIdentifiers(), new FetchBankIdentifiers(forceRefresh, null),
                BankIdentifiersMapper.instance, new StoreBankIdentifiers()
        );
    }

    /**
     * This suspend fetcher for fetchFeeEstimate calls getInstantPaymentAvailability, and
     * BankIdentifiersMapper maps its result.
     */
    final class FetchBankIdentifiers extends SuspendLambda implements Function1<Object, Object> {
        int label;
        final boolean forceRefresh;

        FetchBankIdentifiers(boolean forceRefresh, Continuation completion) { super(1, completion); this.forceRefresh = forceRefresh; }

        @Override
        public Object invoke(Object object) {
            return invoke((Continuation) object);
        }

        /**
         * This is a two-state resumable body. Label 0 starts the call, and label 1 handles the
         * resume with the call's result.
         */
        @Override public final Object invokeSuspend(Object obj) {
            Continuation continuation;
            Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int vocabulary = label;
            switch (vocabulary) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    InstantPaymentFeeApi instantPaymentFeeApi = api;
                    continuation = this;
                    // The label is set before the call so that a resume after suspension enters
                    // case 1 instead of calling again.
                    label = 1;
                    Object object1 = instantPaymentFeeApi.getInstantPaymentAvailability(forceRefresh, continuation);
                    // If the API suspended, the marker is returned so the caller waits. Otherwise
                    // the result is returned at once.
                    return object1 == object ? object : object1;
                case 1:
                    // On resume, this rethrows a failure carried in obj. Otherwise obj is the API
                    // result.
                    ResultKt.throwOnFailure(obj);
                    return obj;
                default:
                    throw new IllegalStateException(StringLookup.get(7340));
            }
        }

        /**
         * Each invocation gets a fresh instance whose label starts at 0, so the shared template is
         * never advanced.
         */
        public final Continuation create(Continuation continuation) {
            return new FetchBankIdentifiers(forceRefresh, continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchBankIdentifiers)(this.create(continuation))).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * This suspend fetcher for calculateFee sends the stored request to getInstantPaymentFee,
     * using the same two-state resume pattern as FetchBankIdentifiers.
     */
    final class FetchInstantPaymentFee extends SuspendLambda implements Function1<Object, Object> {
        int label;
        final DomesticInstantPaymentFeeRequest request;

        FetchInstantPaymentFee(DomesticInstantPaymentFeeRequest request, Continuation continuation) {
            super(1, continuation);
            this.request = request;
        }

        @Override
        public Object invoke(Object object) { return invoke((Continuation) object); }

        @Override public final Object invokeSuspend(Object obj) {
            Continuation continuation;
            Object object = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int vocabulary = label;
            switch (vocabulary) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    InstantPaymentFeeApi instantPaymentFeeApi = api;
                    continuation = this;
                    label = 1;
                    Object object1 = instantPaymentFeeApi.getInstantPaymentFee(request, continuation);
                    return object1 == object ? object : object1;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    return obj;
                default:
                    throw new IllegalStateException(StringLookup.get(7354));
            }
        }

        public final Continuation create(Continuation continuation) {
            return new FetchInstantPaymentFee(request, continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchInstantPaymentFee)(this.create(continuation))).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * This store step writes the bank identifiers from a fresh response into the cache, converted
     * the same way as BankIdentifiersMapper does.
     */
    final class StoreBankIdentifiers extends Lambda implements Function1 {
        StoreBankIdentifiers() { super(1); }

        public final void store(BaseResponse baseResponse) {
            List list;
            // A null response or null data stores nothing, so the existing cache contents stay
            // untouched.
            if (baseResponse != null && (list = (List)baseResponse.getData()) != null) {
                CacheService cacheservice = cache;
                Iterable iterable = list;
                // The list variable is reused to hold the converted DTOs, sized to the response
                // data.
                list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object item : iterable) {
                    list.add(BankIdentifierResponseKt.toBankIdentifierDto((BankIdentifierResponse)item));
                }
                cacheservice.storeBankIdentifiers(CollectionsKt.toMutableList(list));
            }
        }

        @Override
        public Object invoke(Object object) {
            this.store((BaseResponse)object);
            return Unit.INSTANCE;
        }
    }

    /**
     * This supplies the cached bank identifiers to remoteFlow.
     */
    final class CachedBankIdentifiers extends Lambda implements Function0 {
        CachedBankIdentifiers() { super(0); }

        @Override
        public final List  invoke() {
            BankIdentifiersCache bankIdentifiersCache = cache.getBankIdentifiersCache();
            List list;
            if (bankIdentifiersCache != null && (list = bankIdentifiersCache.getItems()) != null) {
                return list;
            }
            // With no cache object or no items, this returns a new empty mutable list rather than
            // null.
            return new ArrayList();
        }
    }

    @Override
    public Flow calculateFee(DomesticInstantPaymentFeeRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // 19 leaves the first, second and fifth remoteFlow arguments at their defaults
        return RemoteResponseMapper.instance.remoteFlow(true, null, new FetchInstantPaymentFee(request, null), new InstantPayFeeMapper(request), null);
    }
}
