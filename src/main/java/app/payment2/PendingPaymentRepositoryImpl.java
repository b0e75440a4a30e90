/*
 * Serves pending payments by joining an API client with a shared cache. The three reads choose
 * their own flag: the two list reads use the cache's hasPendingPayments together with
 * forceRefresh, and the single read uses forceRefresh alone. Only the two load methods pass a
 * writer that puts fetched data back into the cache. Edit, stop, reactivate and delete pass true
 * with no reader or writer, so this class stores nothing from their replies. Each step is a local
 * class that captures the method's arguments and reaches the private fields through the static
 * access$ accessors.
 */
package app.payment2;

import kotlinx.coroutines.flow.Flow;
import app.remote.response.RemoteResponseMapper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.ActiveStatus;
import no.mivarex.minbank.models.aws.PaymentEditRequest;
import no.mivarex.minbank.models.aws.PendingPaymentResponse;
import no.mivarex.minbank.models.aws.PendingPaymentResponseData;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.dto.PaymentDtoMapperKt;
import no.mivarex.minbank.models.dto.PaymentFlowUIState;
import no.mivarex.minbank.models.dto.PendingPaymentCache;
import no.mivarex.minbank.models.dto.PendingPaymentDto;
import no.mivarex.minbank.models.dto.PendingPaymentsDtoMapperKt;
import payment.PendingPaymentApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import strings.StringLookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Each operation returns a Flow built by RemoteResponseMapper. The parts passed in are a cache
 * reader, a suspending API call, a response mapper and a cache writer; some operations pass only
 * some of them.
 */
public final class PendingPaymentRepositoryImpl implements PendingPaymentRepository {
    /**
     * Used for the network calls by every API step, including ReactivatePaymentCoroutine, which
     * lives outside this class and reads it through access$getApi.
     */
    private final PendingPaymentApi api;
    /**
     * Read by the cache-reader steps and by the flag checks; SavePendingPayments and
     * SavePendingPayment write to it.
     */
    private final CacheService cache;
    
    public PendingPaymentRepositoryImpl(PendingPaymentApi api, CacheService cache) {
        // A null api or cache fails here, at construction, instead of at the first request.
        Intrinsics.checkNotNullParameter(api, StringLookup.lookup(10844));
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.api = api;
        this.cache = cache;
    }
    
    @Override
    public Flow loadPendingPayments(final boolean forceRefresh) {
        // Cache reader: returns whatever the cache entry's getItems gives, or a new empty list
        // when there is no entry or it has no items, so the caller never gets null.
        final class CachedPendingPayments extends Lambda implements Function0 {
            CachedPendingPayments() {
                super(0);
            }

            @Override
            public final List invoke() {
                List items = null;
                PendingPaymentCache cached = PendingPaymentRepositoryImpl.access$getCache(PendingPaymentRepositoryImpl.this).getPendingPaymentCache();
                if (cached != null) {
                    items = cached.getItems();
                }
                if (items == null) {
                    items = new ArrayList<>();
                }
                return items;
            }
        }
        // API step: makes one suspending getPendingPayments call with the captured forceRefresh
        // and returns the response as it is, so that PendingPaymentListMapper can map it.
        final class FetchPendingPayments extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchPendingPayments(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o1) {
                return invoke((Continuation) o1);
            }

            // Coroutine state machine: label 1 resumes after the suspended API call.
            @Override
            public final Object invokeSuspend(Object result) {
                // COROUTINE_SUSPENDED is the marker the API call returns when it has not finished
                // yet; returning it tells the caller to wait for this continuation to be resumed.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        // The code sets only labels 0 and 1, so any other value is rejected as an
                        // impossible resume.
                        throw new IllegalStateException(StringLookup.lookup(8792));
                    }
                    // On resume, result holds the outcome of the API call: throwOnFailure rethrows
                    // its exception, and otherwise the value falls through and is returned.
                    ResultKt.throwOnFailure(result);
                } else {
                    // A fresh start must not carry a failure, so one is rethrown before any
                    // request goes out.
                    ResultKt.throwOnFailure(result);
                    PendingPaymentApi api = PendingPaymentRepositoryImpl.access$getApi(PendingPaymentRepositoryImpl.this);
                    boolean refresh = forceRefresh;
                    // Set before the call so that a later resume goes to the label-1 branch
                    // instead of sending the request again.
                    label = 1;
                    result = api.getPendingPayments(refresh, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            @Override
            public final Continuation create(Continuation continuation) {
                // Every invocation builds a new instance bound to its continuation, so the
                // template passed to remoteFlow with a null continuation starts each run at label
                // 0.
                return new FetchPendingPayments(continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Runs the new copy from the start, with Unit as the initial result.
                return ((FetchPendingPayments) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Cache writer: converts the fetched response into DTOs and stores them as a mutable list
        // through storePendingPayments.
        final class SavePendingPayments extends Lambda implements Function1 {
            SavePendingPayments() {
                super(1);
            }

            public final void save(PendingPaymentResponse response) {
                // A null response stores nothing and leaves the cache as it was.
                if (response != null) {
                    PendingPaymentRepositoryImpl.access$getCache(PendingPaymentRepositoryImpl.this).storePendingPayments(CollectionsKt.toMutableList((Collection) PendingPaymentsDtoMapperKt.toPendingPaymentDtos(response)));
                }
            }

            @Override
            public Object invoke(Object o1) {
                save((PendingPaymentResponse) o1);
                return Unit.INSTANCE;
            }
        }
        // The cache flag is true whenever forceRefresh is true, and also when the cache holds no
        // pending payments.
        return RemoteResponseMapper.INSTANCE.remoteFlow(!cache.hasPendingPayments() || forceRefresh, new CachedPendingPayments(), new FetchPendingPayments(null), PendingPaymentListMapper.INSTANCE, new SavePendingPayments());
    }
    
    @Override
    public Flow editPendingPayment(final String paymentId, final PaymentFlowUIState paymentFlowUIState) {
        // Both arguments are checked when the Flow is built, so a null fails right away and not
        // later when the Flow is collected.
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentFlowUIState, "paymentFlowUIState");
        // API step: builds a PaymentEditRequest from the UI state with no status and sends it with
        // editPendingPayment. Stop sends STOP through updatePendingPayment, and reactivate goes
        // through editPayment.
        final class EditPendingPaymentCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            EditPendingPaymentCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o1) {
                return invoke((Continuation) o1);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.lookup(8754));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PendingPaymentApi api = PendingPaymentRepositoryImpl.access$getApi(PendingPaymentRepositoryImpl.this);
                    String id = paymentId;
                    // The second parameter's default (no status).
                    PaymentEditRequest paymentEditRequestWithDefaults = PaymentDtoMapperKt.toPaymentEditRequest(paymentFlowUIState, null);
                    // Set before the call so that resuming returns the reply instead of sending
                    // the edit a second time.
                    label = 1;
                    result = api.editPendingPayment(id, paymentEditRequestWithDefaults, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            @Override
            public final Continuation create(Continuation continuation) {
                return new EditPendingPaymentCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((EditPendingPaymentCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Passes true and no cache reader or writer, so nothing here reads or updates the cached
        // list; EditResponseMapper turns the reply into a PaymentUpdateResponseDto.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new EditPendingPaymentCall(null), EditResponseMapper.INSTANCE, null);
    }
    
    @Override
    public Flow stopPendingPayment(final String paymentId, final PaymentFlowUIState paymentFlowUIState) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentFlowUIState, "paymentFlowUIState");
        // API step: shaped like the edit step, but the request carries ActiveStatus.STOP and goes
        // through updatePendingPayment instead.
        final class StopPendingPaymentCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            StopPendingPaymentCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o1) {
                return invoke((Continuation) o1);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.lookup(8747));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PendingPaymentApi api = PendingPaymentRepositoryImpl.access$getApi(PendingPaymentRepositoryImpl.this);
                    String id = paymentId;
                    PaymentEditRequest paymentEditRequest = PaymentDtoMapperKt.toPaymentEditRequest(paymentFlowUIState, ActiveStatus.STOP);
                    label = 1;
                    result = api.updatePendingPayment(id, paymentEditRequest, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            @Override
            public final Continuation create(Continuation continuation) {
                return new StopPendingPaymentCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((StopPendingPaymentCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // As with edit, no cache step is given, and StopResponseMapper maps the reply.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new StopPendingPaymentCall(null), StopResponseMapper.INSTANCE, null);
    }
    
    @Override
    public Flow fetchPendingPaymentsByIds(final List paymentIds, final String accountNumber, final boolean forceRefresh) {
        Intrinsics.checkNotNullParameter(paymentIds, "paymentIds");
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        // Cache reader: keeps the cached payments whose externalId appears in paymentIds, in cache
        // order. For example, ids [b, x] against cached [a, b, c] give [b]. An id listed twice
        // still matches only once, and with no cache entry the result is an empty list.
        final class CachedPaymentsByIds extends Lambda implements Function0 {
            CachedPaymentsByIds() {
                super(0);
            }

            @Override
            public final List invoke() {
                List items;
                PendingPaymentCache cached = PendingPaymentRepositoryImpl.access$getCache(PendingPaymentRepositoryImpl.this).getPendingPaymentCache();
                // The assignment inside the condition reads the items once and skips the filter
                // when the entry or its items are null.
                if (cached != null && (items = cached.getItems()) != null) {
                    ArrayList matchingPayments = new ArrayList();
                    for (Object payment : items) {
                        if (paymentIds.contains(((PendingPaymentDto) payment).getExternalId())) {
                            matchingPayments.add(payment);
                        }
                    }
                    return matchingPayments;
                }
                return new ArrayList();
            }
        }
        // API step: sends the ids as one comma-separated string, together with the account number
        // and forceRefresh.
        final class FetchPaymentsByIds extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchPaymentsByIds(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o1) {
                return invoke((Continuation) o1);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.lookup(8724));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PendingPaymentApi api = PendingPaymentRepositoryImpl.access$getApi(PendingPaymentRepositoryImpl.this);
                    // Uses a comma separator with empty prefix and postfix. A limit of -1 means no
                    // truncation, so the "..." marker is never added. For example, [p1, p2, p3]
                    // becomes "p1,p2,p3".
                    String joinedIds = CollectionsKt.joinToString((Iterable) paymentIds, ",", "", "", -1, "...", null);
                    String account = accountNumber;
                    boolean refresh = forceRefresh;
                    label = 1;
                    result = api.getPendingPaymentsFromIds(joinedIds, account, refresh, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            @Override
            public final Continuation create(Continuation continuation) {
                return new FetchPaymentsByIds(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((FetchPaymentsByIds) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The flag works as in loadPendingPayments: it is true when the cache has no pending
        // payments or when forceRefresh is set. No writer is passed, so this method stores nothing
        // from the fetched subset.
        return RemoteResponseMapper.INSTANCE.remoteFlow(!cache.hasPendingPayments() || forceRefresh, new CachedPaymentsByIds(), new FetchPaymentsByIds(null), PendingPaymentIdsListMapper.INSTANCE, null);
    }
    
    @Override
    public Flow reactivatePendingPayment(final String paymentId, final PaymentFlowUIState paymentFlowUIState) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        Intrinsics.checkNotNullParameter(paymentFlowUIState, "paymentFlowUIState");
        // The API step is ReactivatePaymentCoroutine, given the UI state, this repository and the
        // id. No cache step is passed, and ReactivateResponseMapper maps the reply.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new ReactivatePaymentCoroutine(paymentFlowUIState, this, paymentId, null), ReactivateResponseMapper.INSTANCE, null);
    }
    
    @Override
    public Flow loadPendingPayment(final String paymentId, final boolean forceRefresh) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        // Cache reader: returns the first cached payment whose externalId equals paymentId. It
        // returns null when there is no entry, no items or no match; areEqual also copes with a
        // null externalId.
        final class CachedPendingPayment extends Lambda implements Function0 {
            CachedPendingPayment() {
                super(0);
            }

            @Override
            public final PendingPaymentDto invoke() {
                List items;
                PendingPaymentCache cached = PendingPaymentRepositoryImpl.access$getCache(PendingPaymentRepositoryImpl.this).getPendingPaymentCache();
                if (cached != null && (items = cached.getItems()) != null) {
                    String id = paymentId;
                    for (Object item : items) {
                        if (Intrinsics.areEqual(((PendingPaymentDto) item).getExternalId(), id)) {
                            return (PendingPaymentDto) item;
                        }
                    }
                }
                return null;
            }
        }
        // API step: makes a single getPendingPayment call for the captured paymentId.
        final class FetchPendingPayment extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchPendingPayment(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o1) {
                return invoke((Continuation) o1);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.lookup(8772));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PendingPaymentApi api = PendingPaymentRepositoryImpl.access$getApi(PendingPaymentRepositoryImpl.this);
                    String id = paymentId;
                    label = 1;
                    result = api.getPendingPayment(id, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            @Override
            public final Continuation create(Continuation continuation) {
                return new FetchPendingPayment(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((FetchPendingPayment) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Cache writer: saves the one fetched payment through savePendingPayment. It does nothing
        // when the response, its payload or the converted DTO is null.
        final class SavePendingPayment extends Lambda implements Function1 {
            SavePendingPayment() {
                super(1);
            }

            public final void save(BaseResponse response) {
                if (response != null) {
                    PendingPaymentResponseData data = (PendingPaymentResponseData) response.getData();
                    if (data != null) {
                        PendingPaymentDto dto = PendingPaymentsDtoMapperKt.toPendingPaymentDto(data);
                        if (dto != null) {
                            PendingPaymentRepositoryImpl.access$getCache(PendingPaymentRepositoryImpl.this).savePendingPayment(dto);
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object o1) {
                save((BaseResponse) o1);
                return Unit.INSTANCE;
            }
        }
        // Here the flag is forceRefresh XOR true, its negation: true gives false, and false gives
        // true. Unlike the list reads, it does not look at hasPendingPayments.
        return RemoteResponseMapper.INSTANCE.remoteFlow(forceRefresh ^ true, new CachedPendingPayment(), new FetchPendingPayment(null), PendingPaymentMapper.INSTANCE, new SavePendingPayment());
    }
    
    @Override
    public Flow deletePendingPayment(final String paymentId) {
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        // API step: makes a single deletePendingPayment call for the captured id.
        final class DeletePendingPaymentCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeletePendingPaymentCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o1) {
                return invoke((Continuation) o1);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.lookup(8655));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    PendingPaymentApi api = PendingPaymentRepositoryImpl.access$getApi(PendingPaymentRepositoryImpl.this);
                    String id = paymentId;
                    label = 1;
                    result = api.deletePendingPayment(id, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }
                return result;
            }

            @Override
            public final Continuation create(Continuation continuation) {
                return new DeletePendingPaymentCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((DeletePendingPaymentCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Passes null for the reader, the mapper and the writer, so only the API step is supplied.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new DeletePendingPaymentCall(null), null, null);
    }
    
    @Override
    public void clearCache() {
        cache.clearStandingOrders();
    }
    
    /**
     * Static accessor that lets the local step classes read the private cache field.
     */
    public static final CacheService access$getCache(final PendingPaymentRepositoryImpl repository) {
        return repository.cache;
    }
    
    /**
     * Static accessor for the private api field; the local steps use it, and so does
     * ReactivatePaymentCoroutine, a separate class in this package.
     */
    public static final PendingPaymentApi access$getApi(final PendingPaymentRepositoryImpl repository) {
        return repository.api;
    }
}
