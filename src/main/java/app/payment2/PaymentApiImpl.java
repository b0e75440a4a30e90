/*
 * Turns each StandingOrderApi call of the payment area into a flow from
 * RemoteResponseMapper.instance.remoteFlow. Each public method checks its arguments and builds a
 * one-shot SuspendLambda block that makes the call. It passes that block to remoteFlow with a
 * mapper object for the response and, for some operations, a callback that changes CacheService.
 * Arguments reach the api call by being captured from the enclosing method by local classes. The
 * api and cache fields are the only shared state, read by those classes through the static
 * getCache and getApi accessors. Standing order writes to the cache go through
 * storeStandingOrders: the fetch writes a whole list, while edit and delete go through
 * updateCachedOrder.
 */
package app.payment2;

import android.content.Context;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.UpdateType;
import no.mivarex.minbank.models.aws.CreatePaymentStandingOrderRequest;
import no.mivarex.minbank.models.aws.CreateRecurringTransferRequest;
import no.mivarex.minbank.models.aws.DomesticPaymentConfirmRequest;
import no.mivarex.minbank.models.aws.DomesticPaymentInitiateRequest;
import no.mivarex.minbank.models.aws.ExternalPaymentInitiateRequest;
import no.mivarex.minbank.models.aws.QuasaLioFeedbackRequest;
import no.mivarex.minbank.models.aws.StandingOrderEditRequest;
import no.mivarex.minbank.models.aws.StandingOrderResponse;
import no.mivarex.minbank.models.aws.TransferRequestV4;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.dto.AgreementsDtoMapperKt;
import no.mivarex.minbank.models.dto.StandingOrderDto;
import no.mivarex.minbank.models.dto.StandingOrdersCache;
import no.mivarex.minbank.models.dto.StandingOrdersMapperKt;

import kotlinx.coroutines.flow.Flow;

import app.remote.response.RemoteResponseMapper;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import payment.StandingOrderApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

/**
 * Implements PaymentApi by wrapping each StandingOrderApi call in a RemoteResponseMapper flow.
 * Each method builds a one-shot suspend block for the call and a mapper for the response. Where
 * needed it also adds a callback that rewrites or clears CacheService entries.
 */
public final class PaymentApiImpl implements PaymentApi {

    /**
     * The remote service that every suspend block calls. It is set once in the constructor and
     * reached from the local classes through getApi.
     */
    private final StandingOrderApi api;
    /**
     * The shared cache. The fetch supplier and updateCachedOrder read standing orders from it, and
     * several suspend blocks and callbacks clear parts of it.
     */
    private final CacheService cache;

    /**
     * Both arguments must be non-null: checkNotNullParameter throws a NullPointerException before
     * either field is assigned.
     */
    public PaymentApiImpl(StandingOrderApi api, CacheService cache) {
        // The parameter name used in the failure message comes from StringLookup.a rather than a
        // literal.
        Intrinsics.checkNotNullParameter(api, StringLookup.a(10833));
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.api = api;
        this.cache = cache;
    }

    /**
     * Applies an edit or delete of the standing order with the given agreement id to the cached list.
     */
    private void updateCachedOrder(UpdateType type, String agreementId, StandingOrderEditRequest request) {
        List<StandingOrderDto> cachedOrders;
        // getStandingOrdersCache can return null when nothing has been stored, so the list is read
        // only when the holder exists.
        StandingOrdersCache standingOrdersCache = cache.getStandingOrdersCache();
        if (standingOrdersCache != null) {
            // The raw data is cast to the DTO list type without a check. A null result takes the
            // same no-write path as a missing cache.
            cachedOrders = (List<StandingOrderDto>) standingOrdersCache.getData();
        } else {
            cachedOrders = null;
        }
        // Only the first order whose agreement id matches is used. With no cache, no data or no
        // match, nothing is written back.
        StandingOrderDto orderToModify = null;
        // A linear scan in list order, stopping at the first hit. For agreementId "A2" over [A1,
        // A2, A3], orderToModify becomes the order at position 1.
        if (cachedOrders != null) {
            for (StandingOrderDto order : cachedOrders) {
                // Intrinsics.areEqual is null-aware, so a null agreementId matches an order whose
                // id is also null.
                if (Intrinsics.areEqual(order.getAgreementId(), agreementId)) {
                    orderToModify = order;
                    break;
                }
            }
        }
        if (orderToModify != null) {
            // The EDIT index is looked up in cachedOrders and then used on updatedOrders, so
            // updatedOrders must keep cachedOrders' element order.
            List updatedOrders = CollectionsKt.toMutableList(cachedOrders);
            // Java's switch on an enum throws NullPointerException when type is null. This can
            // only happen here, after a match has been found, since the switch sits inside the
            // match check.
            switch (type) {
                case DELETE:
                    // This removes by element, not by index.
                    updatedOrders.remove(orderToModify);
                    break;
                case EDIT:
                    // An EDIT with no request leaves the list unchanged, but the list is still
                    // written back below.
                    if (request != null) {
                        // Example: with [A1, A2, A3] and A2 matched, indexOf returns 1. Position 1
                        // then gets the order that applyEditRequest builds from A2 and the
                        // request, giving [A1, A2', A3]. The other positions keep their objects.
                        updatedOrders.set(cachedOrders.indexOf(orderToModify), StandingOrdersMapperKt.applyEditRequest(orderToModify, request));
                        break;
                    }
                    break;
                default:
                    // Update types other than DELETE and EDIT reach this branch. The list is then
                    // copied and written back with its content unchanged.
                    break;
            }
            // This runs for every type once a match is found, including an unchanged EDIT, and
            // replaces the stored standing order list.
            cache.storeStandingOrders(updatedOrders);
        }
    }

    /**
     * Emits standing orders for customerId. remoteFlow gets, in this order: the refresh flag, a
     * supplier of the cached list, the remote fetch, StandingOrderListMapper for the response, and
     * StoreStandingOrders to write fetched orders back.
     */
    @Override
    public Flow fetchPayments(String customerId, boolean forceRefresh) {
        // Never returns null. When there is no cache or no data, it returns a new empty ArrayList.
        final class CachedStandingOrders extends Lambda implements Function0 {
            /**
             * Lambda is given arity 0, which matches the no-argument supplier that Function0
             * describes.
             */
            CachedStandingOrders() {
                super(0);
            }

            @Override
            public final List<StandingOrderDto> invoke() {
                // The cache is read each time remoteFlow invokes the supplier, not when the
                // supplier is built. It therefore sees whatever was stored most recently,
                // including lists written by StoreStandingOrders or updateCachedOrder.
                StandingOrdersCache standingOrdersCache = getCache(PaymentApiImpl.this).getStandingOrdersCache();
                List data = standingOrdersCache != null ? standingOrdersCache.getData() : null;
                List<StandingOrderDto> resolvedCache = data;
                // Example: with no stored cache, data is null and the supplier returns a fresh
                // empty list. With a cached list of three orders, that same list object is
                // returned.
                return resolvedCache == null ? new ArrayList() : resolvedCache;
            }
        }

        final class FetchStandingOrdersSuspend extends SuspendLambda implements Function1<Object, Object> {
            /**
             * Resume state of the block: 0 before the api call, 1 once the call has been made and
             * the block may be resumed with its result.
             */
            int label;

            /**
             * The constructor keeps none of its arguments. invokeSuspend and create() read
             * customerId from the enclosing method instead.
             */
            FetchStandingOrdersSuspend(String customerId, Continuation continuation) {
                // The arity of 1 is the single Continuation argument that the typed invoke
                // receives. The continuation handed to super is the one the block reports its
                // result to.
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                // This untyped Function1 entry point casts its argument to Continuation and
                // delegates to the typed invoke below, which starts a fresh run.
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // This holds the suspension marker. It is compared by identity with the api call's
                // return value to tell a suspended call from a finished one.
                Object FETCH_CURRENCY_USEING = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // On label 0 the block makes the call. On label 1 it is being resumed, and result
                // already holds the call's outcome. Any other label throws.
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.a(13703));
                    }
                    // On resumption the result may carry a failure from the api call.
                    // throwOnFailure rethrows it here, so the error leaves the block instead of
                    // being returned as data.
                    ResultKt.throwOnFailure(result);
                } else {
                    // On a fresh run the argument is Unit.INSTANCE, passed by invoke, so this
                    // check does not throw.
                    ResultKt.throwOnFailure(result);
                    StandingOrderApi api = PaymentApiImpl.getApi(PaymentApiImpl.this);
                    // The label is set before the call. If the call returns the IntrinsicsKt.getCOROUTINE_SUSPENDED()
                    // marker and the block is resumed later, it then takes the label 1 branch.
                    this.label = 1;
                    // customerId is captured from fetchPayments. The block itself passes it to
                    // getStandingOrders as given, without checking it for null.
                    result = api.getStandingOrders(customerId, this);
                    if (result == FETCH_CURRENCY_USEING) {
                        return FETCH_CURRENCY_USEING;
                    }
                }
                // The value returned, whether immediate or resumed, is the raw api result.
                // remoteFlow then receives it for StandingOrderListMapper and StoreStandingOrders.
                return result;
            }

            /**
             * Each call to create builds a new block with label 0 and the given continuation. The
             * null continuation passed at construction in fetchPayments is therefore not the one a
             * run reports to.
             */
            public final Continuation create(Continuation continuation) {
                return new FetchStandingOrdersSuspend(customerId, continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Every invocation goes through create(), so each run starts with a new instance
                // at label 0.
                return ((FetchStandingOrdersSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        final class StoreStandingOrders extends Lambda<Object> implements Function1<Object, Object> {
            StoreStandingOrders() {
                // Arity 1: the callback takes the single BaseResponse that remoteFlow passes it.
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                // A null response or null data leaves the cache as it is. An empty list is still
                // stored and replaces the cached orders.
                List<StandingOrderResponse> storeCurrencyDynamicCategory = baseResponse != null ? (List) baseResponse.getData() : null;
                if (storeCurrencyDynamicCategory != null) {
                    CacheService cache = PaymentApiImpl.getCache(PaymentApiImpl.this);
                    // collectionSizeOrDefault returns the list's size, since it is a Collection,
                    // so the array is sized exactly. Example: four responses give capacity 4 and
                    // four DTOs in the same order.
                    Collection dtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(storeCurrencyDynamicCategory, 10));
                    for (StandingOrderResponse response : storeCurrencyDynamicCategory) {
                        // Each StandingOrderResponse is converted by toStandingOrderDto in turn,
                        // so the cached list keeps the server's order. That is the order
                        // updateCachedOrder later searches and indexes.
                        dtos.add(AgreementsDtoMapperKt.toStandingOrderDto(response));
                    }
                    // Stored through storeStandingOrders, the same call updateCachedOrder uses
                    // for its writes.
                    cache.storeStandingOrders(CollectionsKt.toMutableList(dtos));
                }
            }

            @Override
            public Object invoke(Object obj) {
                // The untyped entry point casts the argument to BaseResponse. A value of another
                // type throws ClassCastException here. After the typed callback runs, it returns
                // Unit.INSTANCE.
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }

        // The first argument is true whenever forceRefresh is set. Otherwise it follows
        // cache.hasBankIdentifiers().
        return RemoteResponseMapper.instance.remoteFlow(cache.hasBankIdentifiers() || forceRefresh, new CachedStandingOrders(), new FetchStandingOrdersSuspend(customerId, null), StandingOrderListMapper.INSTANCE, new StoreStandingOrders());
    }

    /**
     * Posts the initiate request and touches no cache. The response goes through a new
     * DomesticInitiateResultMapper built from this request, because the mapper reads the request's
     * immediate-payment value.
     */
    @Override
    public Flow initiateDomesticPayment(DomesticPaymentInitiateRequest domesticPaymentInitiateRequest) {
        // A null request fails here with a NullPointerException naming "request", before any block
        // or mapper is built.
        Intrinsics.checkNotNullParameter(domesticPaymentInitiateRequest, "request");
        final class InitiateDomesticPaymentSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            /**
             * Neither argument is stored. The block reads domesticPaymentInitiateRequest captured
             * from initiateDomesticPayment, so every instance made by create sends the same
             * request.
             */
            InitiateDomesticPaymentSuspend(DomesticPaymentInitiateRequest payload, Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Suspension marker, compared by identity with the return value of
                // postDomesticPaymentInitiate.
                Object FETCH_CURRENCY_USEING = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.a(13356));
                    }
                    // A resumed failure from the initiate call is rethrown here rather than
                    // returned as a result.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    StandingOrderApi api = PaymentApiImpl.getApi(PaymentApiImpl.this);
                    // The label is set first, so a run that suspends inside the call continues at
                    // the label 1 branch when resumed.
                    this.label = 1;
                    // No cache is cleared before or after this call. The raw result goes back to
                    // remoteFlow for DomesticInitiateResultMapper.
                    result = api.postDomesticPaymentInitiate(domesticPaymentInitiateRequest, this);
                    if (result == FETCH_CURRENCY_USEING) {
                        return FETCH_CURRENCY_USEING;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new InitiateDomesticPaymentSuspend(domesticPaymentInitiateRequest, continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Each invocation makes a fresh copy through create and starts it with
                // Unit.INSTANCE, so one block instance can be run more than once.
                return ((InitiateDomesticPaymentSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // All methods share the single RemoteResponseMapper.instance. This class creates no mapper
        // state of its own except the per-request DomesticInitiateResultMapper.
        RemoteResponseMapper remoteResponseMapper = RemoteResponseMapper.instance;
        // Mask 19 is 1 + 2 + 16, marking the first, second and fifth arguments. Those take
        // remoteFlow's own defaults, so the false and nulls given in those positions are not used.
        return remoteResponseMapper.remoteFlow(true, null, new InitiateDomesticPaymentSuspend(domesticPaymentInitiateRequest, null), new DomesticInitiateResultMapper(domesticPaymentInitiateRequest), null);
    }

    /**
     * Sends api.updateStandingOrder; api.editStandingOrder is what changeStandingOrder sends.
     * Unlike changeStandingOrder, this leaves the cached standing order list as it is.
     */
    @Override
    public Flow editStandingOrder(String agreementId, StandingOrderEditRequest request) {
        // Both checks run before anything else. A null agreementId or request throws before the
        // hero is cleared.
        Intrinsics.checkNotNullParameter(agreementId, "agreementId");
        Intrinsics.checkNotNullParameter(request, "request");
        final class EditStandingOrderSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            /**
             * As in the other blocks, the arguments are not kept. agreementId and request come
             * from the enclosing editStandingOrder.
             */
            EditStandingOrderSuspend(String agreementId, StandingOrderEditRequest standingOrderEditRequest, Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Suspension marker for the updateStandingOrder call.
                Object FETCH_CURRENCY_USEING = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.a(13702));
                    }
                    // A failure on resumption is rethrown here. The hero has already been cleared
                    // in the earlier label 0 run by then.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // clearHero runs before the request goes out, so the hero is cleared even if
                    // the update then fails.
                    getCache(PaymentApiImpl.this).clearHero();
                    StandingOrderApi api = PaymentApiImpl.getApi(PaymentApiImpl.this);
                    this.label = 1;
                    // updateStandingOrder receives the captured agreementId and request. Its raw
                    // result goes to StandingOrderEditMapper.
                    result = api.updateStandingOrder(agreementId, request, this);
                    if (result == FETCH_CURRENCY_USEING) {
                        return FETCH_CURRENCY_USEING;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                // create passes the same captured values, so a repeated run clears the hero again
                // and sends the same update.
                return new EditStandingOrderSuspend(agreementId, request, continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Each invocation starts a new block at label 0 with Unit.INSTANCE as its first
                // result.
                return ((EditStandingOrderSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // No callback is built in this method, so the cached standing order list is left to a
        // later fetch or to changeStandingOrder.
        RemoteResponseMapper remoteResponseMapper = RemoteResponseMapper.instance;
        // Same mask 19 as above, so no success callback is passed from here.
        return remoteResponseMapper.remoteFlow(true, null, new EditStandingOrderSuspend(agreementId, request, null), StandingOrderEditMapper.INSTANCE, null);
    }

    /**
     * Sends api.editStandingOrder. When ApplyEditCallback runs, it applies the same request to the
     * cached copy of the order.
     */
    @Override
    public Flow changeStandingOrder(String agreementId, StandingOrderEditRequest request) {
        // Argument checks come first, so a null argument does not reach clearHero or the callback.
        Intrinsics.checkNotNullParameter(agreementId, "agreementId");
        Intrinsics.checkNotNullParameter(request, "request");
        final class ChangeStandingOrderSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            /**
             * The constructor stores nothing. The block uses agreementId and request captured from
             * changeStandingOrder.
             */
            ChangeStandingOrderSuspend(String agreementId, StandingOrderEditRequest standingOrderEditRequest, Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Suspension marker for the editStandingOrder call.
                Object FETCH_CURRENCY_USEING = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.a(13652));
                    }
                    // A resumed failure is rethrown here. In that case the block returns no result
                    // for the mapper.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // As in editStandingOrder, this is cleared before the call, whatever its
                    // outcome.
                    getCache(PaymentApiImpl.this).clearHero();
                    StandingOrderApi api = PaymentApiImpl.getApi(PaymentApiImpl.this);
                    this.label = 1;
                    // api.editStandingOrder, not updateStandingOrder, is the endpoint here. Its
                    // raw result goes to EditUpdateTypeMapper.
                    result = api.editStandingOrder(agreementId, request, this);
                    if (result == FETCH_CURRENCY_USEING) {
                        return FETCH_CURRENCY_USEING;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                // A fresh block per run, carrying the same captured agreementId and request.
                return new ChangeStandingOrderSuspend(agreementId, request, continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((ChangeStandingOrderSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // Callback that mirrors the server edit in the local list through applyUpdate with
        // UpdateType.EDIT.
        final class ApplyEditCallback extends Lambda<Object> implements Function1<Object, Object> {
            ApplyEditCallback() {
                // Arity 1 for the BaseResponse argument.
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Casts to BaseResponse, runs the typed callback and returns Unit.INSTANCE to
                // satisfy Function1.
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }

            /**
             * Example: with cached [A1, A2, A3] and agreementId A2, the cached list becomes [A1,
             * A2', A3], where A2' is applyEditRequest(A2, request). With no cached match, the
             * cache is not written.
             */
            public final void invoke(BaseResponse baseResponse) {
                // The cached order is rewritten from the request captured by the method; the
                // response body is not read.
                PaymentApiImpl.applyUpdate(PaymentApiImpl.this, UpdateType.EDIT, agreementId, request);
            }
        }

        // Here both a mapper and a callback are passed, unlike editStandingOrder, which passes
        // only a mapper.
        RemoteResponseMapper remoteResponseMapper = RemoteResponseMapper.instance;
        // Mask 3 is 1 + 2, so only the first two arguments take defaults. The mapper and
        // ApplyEditCallback are both used.
        return remoteResponseMapper.remoteFlow(true, null, new ChangeStandingOrderSuspend(agreementId, request, null), EditUpdateTypeMapper.INSTANCE, new ApplyEditCallback());
    }

    /**
     * Posts through postTransferStandingOrder and changes no cache. CreateStandingOrderMapper
     * throws when the response has no data.
     */
    @Override
    public Flow createRecurringTransfer(final CreateRecurringTransferRequest request) {
        // The request parameter is declared final so the local block can capture it. A null
        // request throws before the block is built.
        Intrinsics.checkNotNullParameter(request, "request");
        final class CreateRecurringTransferSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            /**
             * apiRequest is not stored. The block sends the captured request.
             */
            CreateRecurringTransferSuspend(CreateRecurringTransferRequest apiRequest, Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Suspension marker for the postTransferStandingOrder call.
                Object FETCH_CURRENCY_USEING = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.a(13789));
                    }
                    // Rethrows a resumed failure from the transfer call.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    StandingOrderApi api = PaymentApiImpl.getApi(PaymentApiImpl.this);
                    this.label = 1;
                    // The captured request is posted unchanged. Its raw result goes to
                    // CreateStandingOrderMapper.
                    result = api.postTransferStandingOrder(request, this);
                    if (result == FETCH_CURRENCY_USEING) {
                        return FETCH_CURRENCY_USEING;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                // Each run gets a new block that carries the same request.
                return new CreateRecurringTransferSuspend(request, continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Starts the new copy at label 0 with Unit.INSTANCE.
                return ((CreateRecurringTransferSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        RemoteResponseMapper remoteResponseMapper = RemoteResponseMapper.instance;
        // The callback argument is null, so this method adds no cache step of its own.
        return remoteResponseMapper.remoteFlow(true, null, new CreateRecurringTransferSuspend(request, null), CreateStandingOrderMapper.INSTANCE, null);
    }

    /**
     * Posts through createStandingOrder and changes no cache. StandingOrderInitiateMapper throws
     * when the response has no data.
     */
    @Override
    public Flow createStandingOrder(final CreatePaymentStandingOrderRequest request) {
        // A null request throws here with the name "request".
        Intrinsics.checkNotNullParameter(request, "request");
        final class CreateStandingOrderSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            /**
             * The block does not keep apiRequest. It uses the request captured from
             * createStandingOrder.
             */
            CreateStandingOrderSuspend(CreatePaymentStandingOrderRequest apiRequest, Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Suspension marker for api.createStandingOrder.
                Object FETCH_CURRENCY_USEING = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.a(13774));
                    }
                    // A resumed failure from the create call is rethrown here.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    StandingOrderApi api = PaymentApiImpl.getApi(PaymentApiImpl.this);
                    this.label = 1;
                    // Sends the captured request. The raw result goes to
                    // StandingOrderInitiateMapper.
                    result = api.createStandingOrder(request, this);
                    if (result == FETCH_CURRENCY_USEING) {
                        return FETCH_CURRENCY_USEING;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                // create passes the captured request to each new block.
                return new CreateStandingOrderSuspend(request, continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Each invocation runs a fresh block from label 0.
                return ((CreateStandingOrderSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        RemoteResponseMapper remoteResponseMapper = RemoteResponseMapper.instance;
        // Passes StandingOrderInitiateMapper and a null callback, so no cache is touched by this
        // method.
        return remoteResponseMapper.remoteFlow(true, null, new CreateStandingOrderSuspend(request, null), StandingOrderInitiateMapper.INSTANCE, null);
    }

    /**
     * Posts the transfer. The callback clears cards, heroes and pending payments, but not invoice
     * forwards; confirmDomesticPayment clears those as well.
     */
    @Override
    public Flow submitTransfer(final TransferRequestV4 transferRequest) {
        // A null transferRequest throws before the block or callback is built.
        Intrinsics.checkNotNullParameter(transferRequest, "transferRequest");
        final class SubmitTransferSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            /**
             * The block reads the captured transferRequest, not this parameter.
             */
            SubmitTransferSuspend(TransferRequestV4 apiRequest, Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Suspension marker for api.postTransfer.
                Object FETCH_CURRENCY_USEING = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.a(8412));
                    }
                    // A resumed failure is rethrown, and the block returns nothing to remoteFlow.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    StandingOrderApi api = PaymentApiImpl.getApi(PaymentApiImpl.this);
                    this.label = 1;
                    // Posts the captured transfer request. The raw result goes to
                    // TransferResultMapper.
                    result = api.postTransfer(transferRequest, this);
                    if (result == FETCH_CURRENCY_USEING) {
                        return FETCH_CURRENCY_USEING;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                // Every new block carries the same transfer request.
                return new SubmitTransferSuspend(transferRequest, continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Each invocation starts a new block at label 0.
                return ((SubmitTransferSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        final class SubmitTransferCallback extends Lambda<Object> implements Function1<Object, Object> {
            SubmitTransferCallback() {
                // Arity 1 for the BaseResponse the callback receives.
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Casts the argument to BaseResponse before the typed callback runs.
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }

            /**
             * The response is ignored. The three caches are cleared whenever remoteFlow invokes
             * this callback.
             */
            public final void invoke(BaseResponse baseResponse) {
                // Cards are cleared first, then heroes, then pending payments. Each clear is a
                // separate CacheService call.
                getCache(PaymentApiImpl.this).clearCards();
                getCache(PaymentApiImpl.this).clearHeroes();
                getCache(PaymentApiImpl.this).clearPendingPaymentsCache();
            }
        }

        RemoteResponseMapper remoteResponseMapper = RemoteResponseMapper.instance;
        // Unlike confirmDomesticPayment, SubmitTransferCallback leaves invoice forwards in the
        // cache.
        return remoteResponseMapper.remoteFlow(true, null, new SubmitTransferSuspend(transferRequest, null), TransferResultMapper.INSTANCE, new SubmitTransferCallback());
    }

    /**
     * Sends deleteStandingOrder for agreementId after clearing the hero. DeleteCallback then drops
     * that order from the cached list.
     */
    @Override
    public Flow fetchPaymentStatus(String agreementId) {
        // A null agreementId throws before clearHero can run.
        Intrinsics.checkNotNullParameter(agreementId, "agreementId");
        final class DeleteStandingOrderSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            /**
             * The agreementId parameter is not stored. The block and the callback both use the one
             * captured from fetchPaymentStatus.
             */
            DeleteStandingOrderSuspend(String agreementId, Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Suspension marker for api.deleteStandingOrder.
                Object FETCH_CURRENCY_USEING = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.a(13801));
                    }
                    // A resumed failure from the delete call is rethrown here. The hero has
                    // already been cleared by the label 0 run.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    // The hero is cleared before the delete request goes out, so it stays cleared
                    // even if the delete fails.
                    getCache(PaymentApiImpl.this).clearHero();
                    StandingOrderApi api = PaymentApiImpl.getApi(PaymentApiImpl.this);
                    this.label = 1;
                    // Deletes the order with the captured agreementId. The raw result goes to
                    // DeleteUpdateTypeMapper.
                    result = api.deleteStandingOrder(agreementId, this);
                    if (result == FETCH_CURRENCY_USEING) {
                        return FETCH_CURRENCY_USEING;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                // create builds a new block per run, so each run clears the hero and sends the
                // delete again.
                return new DeleteStandingOrderSuspend(agreementId, continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((DeleteStandingOrderSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // Callback that removes the deleted order from the cached standing order list.
        final class DeleteCallback extends Lambda<Object> implements Function1<Object, Object> {
            DeleteCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Casts the argument to BaseResponse and returns Unit.INSTANCE after the typed
                // callback.
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }

            /**
             * The response is not read. Example: cached [A1, A2, A3] with agreementId A2 becomes
             * [A1, A3]. When no cached order matches, nothing is written.
             */
            public final void invoke(BaseResponse baseResponse) {
                // No edit request is passed, since DELETE never reads it.
                PaymentApiImpl.this.updateCachedOrder(UpdateType.DELETE, agreementId, null);
            }
        }

        RemoteResponseMapper remoteResponseMapper = RemoteResponseMapper.instance;
        // Here both a mapper and DeleteCallback are given, matching the pattern of
        // changeStandingOrder.
        return remoteResponseMapper.remoteFlow(true, null, new DeleteStandingOrderSuspend(agreementId, null), DeleteUpdateTypeMapper.INSTANCE, new DeleteCallback());
    }

    /**
     * The callback clears four caches: cards, heroes, invoice forwards and pending payments.
     * PaymentApproveMapper throws when the response has no data.
     */
    @Override
    public Flow confirmDomesticPayment(final Context context, final String authHeaderBearer, final String authorizationId, final DomesticPaymentConfirmRequest domesticPaymentConfirmRequest) {
        // All four arguments are checked in declaration order. The first null one throws with its
        // own name.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authHeaderBearer, "authHeaderBearer");
        Intrinsics.checkNotNullParameter(authorizationId, "authorizationId");
        Intrinsics.checkNotNullParameter(domesticPaymentConfirmRequest, "domesticPaymentConfirmRequest");
        final class ConfirmDomesticPaymentSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            /**
             * None of the four arguments is stored. The block uses the values captured from
             * confirmDomesticPayment.
             */
            ConfirmDomesticPaymentSuspend(Context context, String authHeaderBearer, String authorizationId, DomesticPaymentConfirmRequest domesticPaymentConfirmRequest, Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Despite its name, this variable holds the suspension marker that the confirm
                // call's return value is compared with.
                Object clearHero = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.a(13545));
                    }
                    // A resumed failure from the confirm call is rethrown here.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    StandingOrderApi api = PaymentApiImpl.getApi(PaymentApiImpl.this);
                    this.label = 1;
                    // Passes context, bearer header, authorization id and request to the api in
                    // that order. The raw result goes to PaymentApproveMapper.
                    result = api.confirmDomesticPayment(context, authHeaderBearer, authorizationId, domesticPaymentConfirmRequest, this);
                    if (result == clearHero) {
                        return clearHero;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                // Each new block captures the same four values.
                return new ConfirmDomesticPaymentSuspend(context, authHeaderBearer, authorizationId, domesticPaymentConfirmRequest, continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Each invocation starts a new block from label 0.
                return ((ConfirmDomesticPaymentSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        final class ConfirmDomesticCallback extends Lambda<Object> implements Function1<Object, Object> {
            ConfirmDomesticCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }

            /**
             * Clears cards, heroes, invoice forwards and pending payments, in that order. This is
             * one more cache than SubmitTransferCallback clears.
             */
            public final void invoke(BaseResponse baseResponse) {
                getCache(PaymentApiImpl.this).clearCards();
                getCache(PaymentApiImpl.this).clearHeroes();
                getCache(PaymentApiImpl.this).clearInvoiceForwards();
                getCache(PaymentApiImpl.this).clearPendingPaymentsCache();
            }
        }

        RemoteResponseMapper remoteResponseMapper = RemoteResponseMapper.instance;
        // PaymentApproveMapper and ConfirmDomesticCallback are both passed to remoteFlow.
        return remoteResponseMapper.remoteFlow(true, null, new ConfirmDomesticPaymentSuspend(context, authHeaderBearer, authorizationId, domesticPaymentConfirmRequest, null), PaymentApproveMapper.INSTANCE, new ConfirmDomesticCallback());
    }

    /**
     * Mask 27 is 1 + 2 + 8 + 16, marking every argument except the suspend block. So mapper and
     * callback also take remoteFlow's defaults, and the null mapper given here is not used.
     */
    @Override
    public Flow sendInvoiceFeedback(final QuasaLioFeedbackRequest quasaLioFeedbackRequestData) {
        // A null request throws with the name "quasaLioFeedbackRequestData".
        Intrinsics.checkNotNullParameter(quasaLioFeedbackRequestData, "quasaLioFeedbackRequestData");
        final class SendInvoiceFeedbackSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            /**
             * The request argument is not stored. The block sends the captured
             * quasaLioFeedbackRequestData.
             */
            SendInvoiceFeedbackSuspend(QuasaLioFeedbackRequest quasaLioFeedbackRequest, Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Suspension marker for sendQuasaLioPaymentInfo.
                Object FETCH_CURRENCY_USEING = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.a(7975));
                    }
                    // Rethrows a resumed failure from the feedback call.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    StandingOrderApi api = PaymentApiImpl.getApi(PaymentApiImpl.this);
                    this.label = 1;
                    // Sends the captured feedback request. No mapper object from this class is
                    // applied to the result.
                    result = api.sendQuasaLioPaymentInfo(quasaLioFeedbackRequestData, this);
                    if (result == FETCH_CURRENCY_USEING) {
                        return FETCH_CURRENCY_USEING;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                // A fresh block per run, carrying the same request.
                return new SendInvoiceFeedbackSuspend(quasaLioFeedbackRequestData, continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Each invocation starts at label 0 with Unit.INSTANCE.
                return ((SendInvoiceFeedbackSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        RemoteResponseMapper remoteResponseMapper = RemoteResponseMapper.instance;
        // Both the mapper and callback arguments are null here, and no cache is touched.
        return remoteResponseMapper.remoteFlow(true, null, new SendInvoiceFeedbackSuspend(quasaLioFeedbackRequestData, null), null, null);
    }

    /**
     * Only invoice forwards are cleared by this method's callback. The other caches the payment
     * confirmations clear are kept.
     */
    @Override
    public Flow initiateExternalPayment(String providerId, ExternalPaymentInitiateRequest externalPaymentInitiateRequest) {
        // providerId is checked first, then the request, which is reported under the name
        // "request".
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(externalPaymentInitiateRequest, "request");
        final class InitiateExternalPaymentSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            /**
             * Neither argument is stored. The block uses providerId and the request captured from
             * initiateExternalPayment.
             */
            InitiateExternalPaymentSuspend(String providerId, ExternalPaymentInitiateRequest externalPaymentInitiateRequest, Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Suspension marker for api.initiateExternalPayment.
                Object FETCH_CURRENCY_USEING = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.a(8698));
                    }
                    // A resumed failure from the initiate call is rethrown here.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    StandingOrderApi api = PaymentApiImpl.getApi(PaymentApiImpl.this);
                    this.label = 1;
                    // Sends providerId and the request. The raw result goes to
                    // ExternalInitiateMapper.
                    result = api.initiateExternalPayment(providerId, externalPaymentInitiateRequest, this);
                    if (result == FETCH_CURRENCY_USEING) {
                        return FETCH_CURRENCY_USEING;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                // create passes the same captured providerId and request to each run.
                return new InitiateExternalPaymentSuspend(providerId, externalPaymentInitiateRequest, continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Each invocation runs a new block from label 0.
                return ((InitiateExternalPaymentSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        final class InitiateExternalCallback extends Lambda<Object> implements Function1<Object, Object> {
            InitiateExternalCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }

            /**
             * The response is ignored, and clearInvoiceForwards is the only CacheService call
             * made.
             */
            public final void invoke(BaseResponse baseResponse) {
                getCache(PaymentApiImpl.this).clearInvoiceForwards();
            }
        }

        RemoteResponseMapper remoteResponseMapper = RemoteResponseMapper.instance;
        // ExternalInitiateMapper and InitiateExternalCallback are both supplied.
        return remoteResponseMapper.remoteFlow(true, null, new InitiateExternalPaymentSuspend(providerId, externalPaymentInitiateRequest, null), ExternalInitiateMapper.INSTANCE, new InitiateExternalCallback());
    }

    /**
     * Calls getPaymentReceipt and maps the result with RecurringApproveMapper, which throws on
     * missing data. The callback clears the same four caches as confirmDomesticPayment.
     */
    @Override
    public Flow downloadReceipt(final Context context, final String authHeaderBearer, final String authorizationId) {
        // The three arguments are checked in order before any block is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authHeaderBearer, "authHeaderBearer");
        Intrinsics.checkNotNullParameter(authorizationId, "authorizationId");
        final class DownloadReceiptSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            /**
             * None of the three arguments is kept. The block uses the captured context, bearer
             * header and authorization id.
             */
            DownloadReceiptSuspend(Context context, String authHeaderBearer, String authorizationId, Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Despite its name, this holds the suspension marker for getPaymentReceipt.
                Object invoiceUrl = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.a(13564));
                    }
                    // A resumed failure from the receipt call is rethrown here.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    StandingOrderApi api = PaymentApiImpl.getApi(PaymentApiImpl.this);
                    this.label = 1;
                    // Requests the receipt with the captured context, bearer header and
                    // authorization id. The raw result goes to RecurringApproveMapper.
                    result = api.getPaymentReceipt(context, authHeaderBearer, authorizationId, this);
                    if (result == invoiceUrl) {
                        return invoiceUrl;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                // Each new block carries the same three captured values.
                return new DownloadReceiptSuspend(context, authHeaderBearer, authorizationId, continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Each invocation starts at label 0.
                return ((DownloadReceiptSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        final class DownloadReceiptCallback extends Lambda<Object> implements Function1<Object, Object> {
            DownloadReceiptCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }

            /**
             * Same four clears in the same order as ConfirmDomesticCallback: cards, heroes,
             * invoice forwards, pending payments.
             */
            public final void invoke(BaseResponse baseResponse) {
                getCache(PaymentApiImpl.this).clearCards();
                getCache(PaymentApiImpl.this).clearHeroes();
                getCache(PaymentApiImpl.this).clearInvoiceForwards();
                getCache(PaymentApiImpl.this).clearPendingPaymentsCache();
            }
        }

        RemoteResponseMapper remoteResponseMapper = RemoteResponseMapper.instance;
        // RecurringApproveMapper and DownloadReceiptCallback are both passed to remoteFlow.
        return remoteResponseMapper.remoteFlow(true, null, new DownloadReceiptSuspend(context, authHeaderBearer, authorizationId, null), RecurringApproveMapper.INSTANCE, new DownloadReceiptCallback());
    }

    /**
     * Requests getExternalPaymentStatus for providerId and paymentId and changes no cache.
     */
    @Override
    public Flow cancelPayment(String providerId, String paymentId) {
        // providerId and paymentId are checked in that order. Either one being null throws here.
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        Intrinsics.checkNotNullParameter(paymentId, "paymentId");
        final class CancelPaymentSuspend extends SuspendLambda implements Function1<Object, Object> {
            int label;

            /**
             * The constructor stores nothing. The block uses the captured providerId and
             * paymentId.
             */
            CancelPaymentSuspend(String providerId, String paymentId, Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Despite its name, this holds the suspension marker for getExternalPaymentStatus.
                Object resultSize = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.a(13346));
                    }
                    // A resumed failure from the status call is rethrown here.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    StandingOrderApi api = PaymentApiImpl.getApi(PaymentApiImpl.this);
                    this.label = 1;
                    // Requests getExternalPaymentStatus with providerId and paymentId. The raw
                    // result goes to ExternalStatusMapper.
                    result = api.getExternalPaymentStatus(providerId, paymentId, this);
                    if (result == resultSize) {
                        return resultSize;
                    }
                }
                return result;
            }

            public final Continuation create(Continuation continuation) {
                // Every new block carries the same two ids.
                return new CancelPaymentSuspend(providerId, paymentId, continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Each invocation starts a new block at label 0.
                return ((CancelPaymentSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        RemoteResponseMapper remoteResponseMapper = RemoteResponseMapper.instance;
        // The callback is null, so this method leaves every cache as it is.
        return remoteResponseMapper.remoteFlow(true, null, new CancelPaymentSuspend(providerId, paymentId, null), ExternalStatusMapper.INSTANCE, null);
    }

    /**
     * Static accessors used by the local classes above. DeleteCallback calls updateCachedOrder
     * directly, while ApplyEditCallback goes through applyUpdate.
     */
    public static final CacheService getCache(PaymentApiImpl paymentRepository) {
        // Returns the instance's cache field as is.
        return paymentRepository.cache;
    }

    /**
     * Returns the instance's api field. The blocks fetch it on each run rather than holding their
     * own reference.
     */
    public static final StandingOrderApi getApi(PaymentApiImpl paymentRepository) {
        return paymentRepository.api;
    }

    /**
     * Passes its arguments to updateCachedOrder unchanged. The same match, switch and write-back
     * rules hold for any updateType it receives.
     */
    public static final void applyUpdate(PaymentApiImpl paymentRepository, UpdateType updateType, String agreementId, StandingOrderEditRequest standingOrderEditRequest) {
        paymentRepository.updateCachedOrder(updateType, agreementId, standingOrderEditRequest);
    }
}
