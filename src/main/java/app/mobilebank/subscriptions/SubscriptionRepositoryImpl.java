/*
 * Serves subscription data and spending transactions by wrapping each remote call in a Flow built
 * by RemoteResponseMapper.remoteFlow, with a mapper object from this package as the conversion
 * step. Each Flow method defines a suspend lambda that runs one SubscriptionApi call, and some
 * also pass a cached-data supplier and a response callback that write through CacheService. Hiding
 * a subscription also strips it from the cached subscriptions via removeMatchingSubscriptions. The
 * transaction listing is paged instead, built from a data source factory over ApiProvider and
 * exposed as LiveData for pages and for network state.
 */
package app.mobilebank.subscriptions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import api.ApiProvider;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.TransactionListing;
import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest;
import no.mivarex.minbank.models.aws.SubscriptionHideRequest;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.cache.SubscriptionProvidersCache;
import no.mivarex.minbank.models.cache.SubscriptionsCache;
import no.mivarex.minbank.models.dto.SubscriptionDtoMapperKt;

import app.remote.response.RemoteResponseMapper;
import spending.transactions.SpendingTransactionsDataSourceFactory;

import strings.StringLookup;

import java.util.Collection;
import java.util.List;

/**
 * The three collaborators are fixed at construction and no other state is kept, so each call
 * builds its own fresh lambdas.
 */
public final class SubscriptionRepositoryImpl implements SpendingTransactionApi {
    /**
     * Source of every suspend request made here; each call lambda reads it through the outer
     * instance when it first runs.
     */
    private final SubscriptionApi api;
    /**
     * Used only to build the paged transaction data source in getTransactionListing.
     */
    private final ApiProvider apiServiceManager;
    /**
     * Shared cache read by the cached-data suppliers and written by the response callbacks and by
     * removeMatchingSubscriptions.
     */
    private final CacheService cacheService;

    public SubscriptionRepositoryImpl(SubscriptionApi api, ApiProvider apiServiceManager, CacheService cacheService) {
        // Each dependency is checked up front, so a null one throws here rather than on the first
        // request.
        Intrinsics.checkNotNullParameter(api, StringLookup.get(9819));
        Intrinsics.checkNotNullParameter(apiServiceManager, "apiServiceManager");
        Intrinsics.checkNotNullParameter(cacheService, "cacheService");
        this.api = api;
        this.apiServiceManager = apiServiceManager;
        this.cacheService = cacheService;
    }

    /**
     * Drops every cached subscription with this id and account identifier and stores the shortened
     * list. Example: a cache of (7, A), (7, B), (8, A) with id 7 and account A stores (7, B), (8,
     * A).
     */
    private final void removeMatchingSubscriptions(int subscriptionId, String accountIdentifier) {
        SubscriptionsCache subscriptionsCache = this.cacheService.getSubscriptionsCache();
        List mutableList = null;
        // A missing cache object or a null list leaves the cache untouched; an empty list is still
        // copied and stored back empty.
        List subscriptions = subscriptionsCache != null ? subscriptionsCache.getSubscriptions() : null;
        if (subscriptions != null) {
            // Removal works on a copy, so the cached list object is not changed in place and the
            // edit takes effect only through storeSubscriptions.
            mutableList = CollectionsKt.toMutableList((Collection) subscriptions);
        }
        if (mutableList != null) {
            CollectionsKt.removeAll(mutableList, (Function1) new SubscriptionMatcher(subscriptionId, accountIdentifier));
            this.cacheService.storeSubscriptions(mutableList);
        }
    }

    @Override
    public Flow getSubscriptionStatus() {
        // One-shot suspend request for the subscription status, started by remoteFlow through
        // invoke(Continuation).
        final class SubscriptionStatusCall extends SuspendLambda implements Function1<Object, Object> {
            /**
             * Resume point: 0 before the API call is issued, 1 after it.
             */
            int label;

            SubscriptionStatusCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // On first entry (label 0) any failure handed in is rethrown, label moves to 1,
                // the API is called and the suspension marker is returned if the call suspends. On
                // resumption with label 1, the delivered result is returned or its failure
                // rethrown. Any other label throws IllegalStateException.
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(8984));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    SubscriptionApi subscriptionApi = SubscriptionRepositoryImpl.this.api;
                    // The label is set before the call, so a resumption re-enters the label 1
                    // branch instead of calling the API a second time.
                    this.label = 1;
                    obj = subscriptionApi.getSubscriptionStatus(this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new SubscriptionStatusCall(continuation);
            }

            /**
             * Each invoke builds a new instance through create, so the lambda can be started more
             * than once without sharing label state.
             */
            public final Object invoke(Continuation continuation) {
                return ((SubscriptionStatusCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Passes true as the first flag and no cached-data supplier or response callback;
        // SubscriptionStatusMapper converts the envelope.
        return RemoteResponseMapper.instance.remoteFlow(true, null, new SubscriptionStatusCall(null), SubscriptionStatusMapper.INSTANCE, null);
    }

    @Override
    public Flow hideSubscription(final int subscriptionId, final String accountIdentifier, final SubscriptionHideRequest subscriptionHideRequest) {
        // Both arguments are checked before any request is built; the id and account identifier
        // are also captured by the response callback below.
        Intrinsics.checkNotNullParameter(accountIdentifier, "accountIdentifier");
        Intrinsics.checkNotNullParameter(subscriptionHideRequest, "subscriptionHideRequest");
        // Suspend request that sends the hide request through patchHideSubscription, using the
        // same label 0/1 resume scheme as the status call.
        final class HideSubscriptionCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            HideSubscriptionCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(9444));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    SubscriptionApi subscriptionApi = SubscriptionRepositoryImpl.this.api;
                    // The API takes the id as text, so 42 is sent as "42";
                    // updateSubscriptionStatus, by contrast, passes the int unchanged.
                    String valueOf = String.valueOf(subscriptionId);
                    SubscriptionHideRequest request = subscriptionHideRequest;
                    this.label = 1;
                    obj = subscriptionApi.patchHideSubscription(valueOf, accountIdentifier, request, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new HideSubscriptionCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((HideSubscriptionCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Callback handed to remoteFlow that removes the hidden subscription from the cached list,
        // so the cached-data supplier in getSubscriptionsByStatus no longer returns it.
        final class HideSubscriptionResultHandler extends Lambda<Object> implements Function1<Object, Object> {
            HideSubscriptionResultHandler() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                // The response itself is not read; only the captured id and account identifier
                // drive the removal.
                SubscriptionRepositoryImpl.this.removeMatchingSubscriptions(subscriptionId, accountIdentifier);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // SubscriptionHideMapper turns the response into a hide DTO, and the handler above is the
        // fifth argument.
        return RemoteResponseMapper.instance.remoteFlow(true, null, new HideSubscriptionCall(null), SubscriptionHideMapper.INSTANCE, new HideSubscriptionResultHandler());
    }

    @Override
    public TransactionListing getTransactionListing(SpendingTransactionDataRequest transactionDataRequest, Function1 onMapTransactionData, CoroutineScope transactionScope, CoroutineDispatcher dispatcherIo) {
        final TransactionListing transactionListing;
        Intrinsics.checkNotNullParameter(transactionDataRequest, "transactionDataRequest");
        Intrinsics.checkNotNullParameter(onMapTransactionData, "onMapTransactionData");
        Intrinsics.checkNotNullParameter(transactionScope, "transactionScope");
        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        SpendingTransactionsDataSourceFactory dataSourceFactory = new SpendingTransactionsDataSourceFactory(this.apiServiceManager, transactionDataRequest, onMapTransactionData, transactionScope, dispatcherIo);
        // Pages are requested 20 items at a time; the other Config values keep their library
        // defaults.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(20).build();
        LiveData pagedList = new LivePagedListBuilder(dataSourceFactory, config).build();
        // switchMap re-subscribes to the network state of each data source the factory publishes,
        // so after an invalidation the state follows the new source rather than the old one.
        transactionListing = new TransactionListing<>(pagedList, Transformations.switchMap(dataSourceFactory.getNetworkStateLiveData(), TransactionLiveDataMapper.INSTANCE));
        return transactionListing;
    }

    @Override
    public Flow loadSubscriptionsResponse() {
        // Same one-shot request pattern, calling loadSubscriptionsResponse on the API.
        final class SubscriptionsResponseCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            SubscriptionsResponseCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(9419));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    SubscriptionApi subscriptionApi = SubscriptionRepositoryImpl.this.api;
                    this.label = 1;
                    obj = subscriptionApi.loadSubscriptionsResponse(this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new SubscriptionsResponseCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SubscriptionsResponseCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The identity mapper keeps the full BaseResponse, and no cache supplier or callback is
        // given, so this path never touches the cache.
        return RemoteResponseMapper.instance.remoteFlow(true, null, new SubscriptionsResponseCall(null), IdentityResponseMapperForPaging.INSTANCE, null);
    }

    /**
     * Subscriptions list with a cache layer: a supplier for cached entries, the network call, the
     * list mapper and a callback that refreshes the cache.
     */
    @Override
    public Flow getSubscriptionsByStatus(boolean forceRefresh) {
        // Reads the cached subscriptions at call time and gives null when no cache object exists.
        final class CachedSubscriptions extends Lambda implements Function0 {
            CachedSubscriptions() {
                super(0);
            }

            @Override
            public final List invoke() {
                SubscriptionsCache subscriptionsCache = SubscriptionRepositoryImpl.this.cacheService.getSubscriptionsCache();
                if (subscriptionsCache != null) {
                    return subscriptionsCache.getSubscriptions();
                }
                return null;
            }
        }
        // Fetches the subscriptions list through getSubscriptions with the same label-driven
        // resume logic.
        final class SubscriptionsCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            SubscriptionsCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(9431));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    SubscriptionApi subscriptionApi = SubscriptionRepositoryImpl.this.api;
                    this.label = 1;
                    obj = subscriptionApi.getSubscriptions(this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new SubscriptionsCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SubscriptionsCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Writes a fresh response into the cache, converting the list with the same
        // toSubscriptionDtos used by SubscriptionsMapper, so the cache and the flow hold the same
        // DTO shape.
        final class SubscriptionsCacheUpdater extends Lambda<Object> implements Function1<Object, Object> {
            SubscriptionsCacheUpdater() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                List data;
                CacheService cache = SubscriptionRepositoryImpl.this.cacheService;
                // Unlike the mappers, a null response is tolerated here. A null response or null
                // data stores nothing, while an empty list replaces the cache with an empty one.
                if (baseResponse != null) {
                    data = (List) baseResponse.getData();
                } else {
                    data = null;
                }
                if (data != null) {
                    cache.storeSubscriptions(SubscriptionDtoMapperKt.toSubscriptionDtos(data));
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // The first flag is true when the cache reports accounts or the caller forces a refresh;
        // with no accounts and forceRefresh false it is false.
        return RemoteResponseMapper.instance.remoteFlow(this.cacheService.hasAccounts() || forceRefresh, new CachedSubscriptions(), new SubscriptionsCall(null), SubscriptionsMapper.INSTANCE, new SubscriptionsCacheUpdater());
    }

    /**
     * Fetches details for one subscription through getSubscriptionsDetails and maps them with
     * SubscriptionDetailMapper, without reading or writing the cache.
     */
    @Override
    public Flow updateSubscriptionStatus(final int subscriptionId, final String accountIdentifier) {
        Intrinsics.checkNotNullParameter(accountIdentifier, "accountIdentifier");
        final class SubscriptionStatusUpdateCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            SubscriptionStatusUpdateCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(9064));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    SubscriptionApi subscriptionApi = SubscriptionRepositoryImpl.this.api;
                    this.label = 1;
                    // The int id and the account identifier are passed to the API unchanged.
                    obj = subscriptionApi.getSubscriptionsDetails(subscriptionId, accountIdentifier, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new SubscriptionStatusUpdateCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SubscriptionStatusUpdateCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.instance.remoteFlow(true, null, new SubscriptionStatusUpdateCall(null), SubscriptionDetailMapper.INSTANCE, null);
    }

    /**
     * One-shot summary request whose result stays a raw BaseResponse, because
     * IdentityResponseMapper returns its input.
     */
    @Override
    public Flow getSubscriptionSummary() {
        final class SubscriptionSummaryCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            SubscriptionSummaryCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(9418));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    SubscriptionApi subscriptionApi = SubscriptionRepositoryImpl.this.api;
                    this.label = 1;
                    obj = subscriptionApi.getSubscriptionSummary(this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new SubscriptionSummaryCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SubscriptionSummaryCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.instance.remoteFlow(true, null, new SubscriptionSummaryCall(null), IdentityResponseMapper.INSTANCE, null);
    }

    /**
     * Provider list with a cache layer; it has the same shape as getSubscriptionsByStatus but is
     * backed by the providers cache.
     */
    @Override
    public Flow getSubscriptionProviders() {
        // Supplies the cached providers, or null when the providers cache object is absent.
        final class CachedSubscriptionProviders extends Lambda implements Function0 {
            CachedSubscriptionProviders() {
                super(0);
            }

            @Override
            public final List invoke() {
                SubscriptionProvidersCache subscriptionProvidersCache = SubscriptionRepositoryImpl.this.cacheService.getSubscriptionProvidersCache();
                if (subscriptionProvidersCache != null) {
                    return subscriptionProvidersCache.getProviders();
                }
                return null;
            }
        }
        // Calls getSubscriptionProviders on the API using the shared label 0/1 resume scheme.
        final class SubscriptionProvidersCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            SubscriptionProvidersCall(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(StringLookup.get(9034));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    SubscriptionApi subscriptionApi = SubscriptionRepositoryImpl.this.api;
                    this.label = 1;
                    obj = subscriptionApi.getSubscriptionProviders(this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new SubscriptionProvidersCall(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SubscriptionProvidersCall) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Stores the converted providers after a response; a null response or null data leaves the
        // cache as it was.
        final class SubscriptionProvidersCacheUpdater extends Lambda<Object> implements Function1<Object, Object> {
            SubscriptionProvidersCacheUpdater() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                List data;
                CacheService cache = SubscriptionRepositoryImpl.this.cacheService;
                if (baseResponse != null) {
                    data = (List) baseResponse.getData();
                } else {
                    data = null;
                }
                if (data != null) {
                    cache.storeSubscriptionProviders(SubscriptionDtoMapperKt.toSubscriptionProvidersDtos(data));
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // The first flag is true only while hasSubscriptionProviders reports no cached providers;
        // once a stored response makes it report true, the flag is false.
        return RemoteResponseMapper.instance.remoteFlow(!this.cacheService.hasSubscriptionProviders(), new CachedSubscriptionProviders(), new SubscriptionProvidersCall(null), SubscriptionProvidersMapper.INSTANCE, new SubscriptionProvidersCacheUpdater());
    }
}
