/*
 * Feeds an account's transaction list to the paging library as pages keyed by URL strings, caching
 * loaded items so that loadInitial can serve them without a request. The first page comes from the
 * provider page request and later pages from the next-page request. Helper collectors and
 * coroutines in this package reach the private state through the static forwarding methods at the
 * end. One polling loop, started by a first-page response, reloads and replaces the first page;
 * another retries an append whose response asked for polling. While either waits, the polling flag
 * suspends appends.
 */
package account.transactions;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.card.epoxy.FeatureCard;
import app.pagination.AccountPageFetcher;

import androidx.paging.PageKeyedDataSource;

import kotlin.Unit;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.TuplesKt;

import java.time.YearMonth;
import java.util.Collection;
import java.util.List;
import java.util.SortedMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import log.Logger;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.Pagination;
import no.mivarex.common.data.entity.response.PollingInfo;
import no.mivarex.minbank.models.dto.AccountTransactionsDtoMapperKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import status.Resource;

import strings.StringLookup;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionPagingSource extends PageKeyedDataSource {
    /**
     * Optional; when set, a promotion item is inserted into pages delivered by the initial load,
     * whether from the cache or the network.
     */
    private FeatureCard filter;
    /**
     * Progress of top-of-list polling; bottomNetworkState below reports loads at the end of the
     * list.
     */
    private final MutableLiveData topNetworkState;
    private final MutableLiveData bottomNetworkState;
    /**
     * Cache of loaded items supplied by the caller; loadInitial serves it instead of a network
     * request when it is non-empty, and mergeNewItems compares incoming items against it.
     */
    private List dataList;
    /**
     * Next-page keys used as a stack: each load pushes its key at index 0, and only the top entry
     * is read, as the key for the next append or by replaceFirstPage to recognise the first page.
     */
    private List nextKey;
    private final CoroutineScope coroutineScope;
    private final CoroutineDispatcher dispatcherIo;
    /**
     * Month of the last item group produced by groupByMonth; null until the first non-empty page
     * on this instance.
     */
    private YearMonth lastMonth;
    /**
     * Set while a polling coroutine waits or loads; loadAfter does nothing while it is true.
     */
    private boolean polling;
    /**
     * Remaining top-polling attempts, counted down by startPolling; only the constructor sets it,
     * so this budget spans the instance's lifetime.
     */
    private int retriesLeft;
    /**
     * Remaining append-polling attempts, counted down by retryPolling and reset to maxRetries
     * whenever a response arrives without a polling hint.
     */
    private int pollsLeft;
    private int maxRetries;
    private final AccountInfoDto accountWithBalance;
    private final AccountPageFetcher transactionApi;

    public TransactionPagingSource(AccountPageFetcher transactionApi, AccountInfoDto accountWithBalance, MutableLiveData topNetworkState, MutableLiveData bottomNetworkState, List dataList, List nextKey, CoroutineScope coroutineScope, CoroutineDispatcher dispatcherIo, int retriesLeft, int maxRetries, FeatureCard featureCard) {
        Intrinsics.checkNotNullParameter(transactionApi, StringLookup.get(2164));
        Intrinsics.checkNotNullParameter(accountWithBalance, "accountWithBalance");
        Intrinsics.checkNotNullParameter(topNetworkState, "topNetworkState");
        Intrinsics.checkNotNullParameter(bottomNetworkState, "bottomNetworkState");
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(nextKey, "nextKey");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        this.transactionApi = transactionApi;
        this.accountWithBalance = accountWithBalance;
        this.topNetworkState = topNetworkState;
        this.bottomNetworkState = bottomNetworkState;
        this.dataList = dataList;
        this.nextKey = nextKey;
        this.coroutineScope = coroutineScope;
        this.dispatcherIo = dispatcherIo;
        this.retriesLeft = retriesLeft;
        this.maxRetries = maxRetries;
        this.filter = featureCard;
        // Append polling starts with the full budget, while the top-polling budget is whatever the
        // caller passes in.
        this.pollsLeft = maxRetries;
    }

    public final FeatureCard getFilter() {
        return this.filter;
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // While polling, the request returns without launching a load or invoking the callback.
        if (!this.polling) {
            final class LoadAfterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                LoadAfterCoroutine(Continuation continuation) {
                    super(2, continuation);
                }

                @Override
                public Object invoke(Object scope, Object continuation) {
                    return invoke((CoroutineScope) scope, (Continuation) continuation);
                }

                @Override
                public final Continuation create(Object value, Continuation continuation) {
                    return new LoadAfterCoroutine(continuation);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(StringLookup.get(9390));
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        // params.key is the next key that the previous page reported, used as the
                        // URL of the following page.
                        Flow flow = TransactionPagingSource.getTransactionApi(TransactionPagingSource.this).getNextPage((String) params.key);
                        InitialLoadCollector collector = new InitialLoadCollector(TransactionPagingSource.this, callback);
                        this.label = 1;
                        if (flow.collect(collector, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    return Unit.INSTANCE;
                }

                public final Object invoke(CoroutineScope scope, Continuation continuation) {
                    return ((LoadAfterCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // The request and its collection run on the IO dispatcher inside the supplied scope,
            // so loadAfter returns before any data arrives.
            kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, this.dispatcherIo, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAfterCoroutine(null));
        }
    }

    /**
     * Only checks its arguments: pages are appended after the first one and never prepended,
     * matching the null previous key given in every initial result.
     */
    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A non-empty cache is turned back into month sections and returned with the top key,
        // without a network request.
        Collection collection = this.dataList;
        if (collection == null || collection.isEmpty()) {
            loadRemotePage(params, callback);
            return;
        }
        List list = groupByMonth(this.dataList);
        FeatureCard filter = getFilter();
        if (filter != null) {
            List withPromotion = PromoItemInserterKt.insertPromotion(list, filter);
            if (withPromotion != null) {
                list = withPromotion;
            }
        }
        // Supplies null as the previous key and the top of the key stack as the next key, which is
        // null if the stack is empty.
        callback.onResult(list, null, kotlin.collections.CollectionsKt.firstOrNull(this.nextKey));
        this.bottomNetworkState.postValue(Resource.Companion.success(null));
    }

    /**
     * Accepts the fresh first page only when the top key's query names page=1 with isPolling set.
     * It then swaps the whole cache for the new items, pushes the new next key and invalidates the
     * source. An empty or null list, or any other top key, leaves everything unchanged.
     */
    private final void replaceFirstPage(List newDataList, String newNextKey) {
        if (!(newDataList == null || newDataList.isEmpty())) {
            Pair pageUrl = parsePageUrl((String) kotlin.collections.CollectionsKt.firstOrNull(this.nextKey));
            Integer page = (Integer) pageUrl.getFirst();
            boolean isPolling = ((Boolean) pageUrl.getSecond()).booleanValue();
            if (page != null && page.intValue() == 1 && isPolling) {
                this.dataList.clear();
                this.dataList.addAll(newDataList);
                this.nextKey.add(0, newNextKey);
                invalidate();
            }
        }
    }

    // Reads the page number and the polling flag from a page URL.
    private final Pair parsePageUrl(String url) {
        Integer pageNumber = null;
        String urlOrEmpty = url;
        // A null URL is parsed as an empty relative URI, which has no query and so yields no page
        // and false.
        if (urlOrEmpty == null) {
            urlOrEmpty = "";
        }
        Uri uri = Uri.parse(urlOrEmpty);
        if (uri.isHierarchical()) {
            String pageString = uri.getQueryParameter("page");
            if (pageString != null) {
                String page = StringsKt.isBlank(pageString) ? null : pageString;
                if (page != null) {
                    // Only a missing page or one rejected by StringsKt.isBlank becomes null. Integer.parseInt
                    // throws NumberFormatException on a non-numeric value such as "abc".
                    pageNumber = Integer.valueOf(Integer.parseInt(page));
                }
            }
            // isPolling counts as false when missing or when its value is false or 0, ignoring
            // case; any other value counts as true.
            return TuplesKt.to(pageNumber, Boolean.valueOf(uri.getBooleanQueryParameter("isPolling", false)));
        }
        // Opaque URIs, such as ones with a scheme but no slash after it, cannot carry query
        // parameters here and give no page with false.
        Logger.INSTANCE.d("Unsupported transaction page url: " + uri);
        return TuplesKt.to(null, Boolean.FALSE);
    }

    /**
     * Polling is over unless the URL names exactly page 1: page=2 or a missing page both return
     * true.
     */
    private final boolean isPollingFinished(String url) {
        Integer page = (Integer) parsePageUrl(url).component1();
        return page == null || page.intValue() != 1;
    }

    /**
     * Finishes an append from a network response. A response with a polling hint is handed to
     * retryPolling with the same callback. Otherwise the polling budget is refilled, and only
     * items not already cached are delivered, with their next key pushed onto the stack. When
     * nothing new can be delivered, the callback is skipped and only the bottom state is cleared.
     */
    private final void handleResponse(BaseResponse response, PageKeyedDataSource.LoadCallback callback) {
        PollingInfo pollingInfo = response != null ? response.getPollingInfo() : null;
        if (pollingInfo == null) {
            this.pollsLeft = this.maxRetries;
            List list = response != null ? (List) response.getData() : null;
            Pagination pagination = response != null ? response.getPagination() : null;
            String newNextKey = pagination != null ? pagination.getNext() : null;
            List newItems = mergeNewItems(list != null ? kotlin.collections.CollectionsKt.toMutableList((Collection) list) : null, newNextKey);
            if (newItems != null) {
                if (!newItems.isEmpty()) {
                    this.nextKey.add(0, newNextKey);
                    this.dataList.addAll(newItems);
                    List finalList = groupByMonth(newItems);
                    // This two-argument result form is the append one, carrying the items and the
                    // key for the page after them.
                    callback.onResult(finalList, kotlin.collections.CollectionsKt.firstOrNull(this.nextKey));
                    this.bottomNetworkState.postValue(Resource.Companion.success(null));
                    return;
                }
            }
            this.bottomNetworkState.postValue(Resource.Companion.success(null));
            return;
        }
        retryPolling(pollingInfo, callback);
    }

    // A month header is shown unless the page continues the last loaded month.
    private final List groupByMonth(List items) {
        CopyOnWriteArrayList list = new CopyOnWriteArrayList((Collection) items);
        SortedMap sortedMap = AccountTransactionsDtoMapperKt.groupByMonthSorted(list);
        boolean showHeader = true;
        // An empty result keeps the header flag true and leaves lastMonth unchanged. Otherwise the
        // header is dropped when the first key equals the previous page's last month: a page whose
        // first key is month M, following a page whose last key was M, continues that section.
        // lastMonth then becomes this page's last key.
        if (!(sortedMap == null || sortedMap.isEmpty())) {
            if (Intrinsics.areEqual(this.lastMonth, sortedMap.firstKey())) {
                showHeader = false;
            } else {
                showHeader = true;
            }
            this.lastMonth = (YearMonth) sortedMap.lastKey();
        }
        return AccountTransactionsDtoMapperKt.toListItemsWithMonthHeaders(sortedMap, showHeader);
    }

    // Returns the items only if none of them was loaded before; otherwise the
    // unseen ones are stored and the source is invalidated.
    private final List mergeNewItems(List list, String nextKey) {
        List combinedList = null;
        if (list != null) {
            // minus keeps the incoming items not equal to any cached item. With [a, b, c] incoming
            // and b cached, newList is [a, c], which differs, so a and c are cached, the key is
            // pushed, the source is invalidated and null is returned. An empty incoming list gives
            // an empty newList equal to it and is returned as is.
            List newList = kotlin.collections.CollectionsKt.minus((Iterable) list, (Iterable) this.dataList);
            if (!Intrinsics.areEqual(newList, list)) {
                this.dataList.addAll((Collection) newList);
                this.nextKey.add(0, nextKey);
                invalidate();
            } else {
                combinedList = newList;
            }
        }
        return combinedList;
    }

    /**
     * Launches the first-page request on the IO dispatcher, asking the provider page endpoint for
     * requestedLoadSize items of this account. Its statuses are collected by AfterLoadCollector,
     * which completes the initial callback.
     */
    private final void loadRemotePage(PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        final class LoadInitialCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;

            LoadInitialCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public Object invoke(Object scope, Object continuation) {
                return invoke((CoroutineScope) scope, (Continuation) continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                return new LoadInitialCoroutine(continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(9382));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    AccountInfoDto account = TransactionPagingSource.getAccountWithBalance(TransactionPagingSource.this);
                    Flow flow = TransactionPagingSource.getTransactionApi(TransactionPagingSource.this).getProviderPage(account.getAccountIdentifier(), account.getProviderType(), account.getProviderId(), null, params.requestedLoadSize);
                    AfterLoadCollector collector = new AfterLoadCollector(TransactionPagingSource.this, callback);
                    this.label = 1;
                    if (flow.collect(collector, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return Unit.INSTANCE;
            }

            public final Object invoke(CoroutineScope scope, Continuation continuation) {
                return ((LoadInitialCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, this.dispatcherIo, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadInitialCoroutine(null));
    }

    /**
     * Counts down the append-polling budget before testing the old value, so a maxRetries of 3
     * allows three delayed retries, and the fourth polling response only clears the bottom state.
     * The counter then keeps decreasing below zero until handleResponse refills it.
     */
    private final void retryPolling(PollingInfo pollingInfo, PageKeyedDataSource.LoadCallback callback) {
        int remaining = this.pollsLeft;
        this.pollsLeft = remaining - 1;
        if (remaining > 0) {
            kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, this.dispatcherIo, kotlinx.coroutines.CoroutineStart.DEFAULT, new PollingDelayCoroutine(pollingInfo, this, callback, null));
        } else {
            this.bottomNetworkState.postValue(Resource.Companion.success(null));
        }
    }

    /**
     * Same countdown as retryPolling but on retriesLeft: a value of 2 permits two delayed reloads
     * of the first page, after which the top state is set to success instead.
     */
    private final void startPolling(PollingInfo pollingInfo) {
        int remaining = this.retriesLeft;
        this.retriesLeft = remaining - 1;
        if (remaining > 0) {
            // Waits the polling interval, then reloads the page from the polling URL.
            final class StartPollingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                int label;

                StartPollingCoroutine(Continuation continuation) {
                    super(2, continuation);
                }

                @Override
                public Object invoke(Object scope, Object continuation) {
                    return invoke((CoroutineScope) scope, (Continuation) continuation);
                }

                @Override
                public final Continuation create(Object value, Continuation continuation) {
                    return new StartPollingCoroutine(continuation);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    Object coroutineSuspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw new IllegalStateException(StringLookup.get(9396));
                            }
                            ResultKt.throwOnFailure(result);
                            return Unit.INSTANCE;
                        }
                        ResultKt.throwOnFailure(result);
                    } else {
                        ResultKt.throwOnFailure(result);
                        // Set before the wait so that loadAfter skips loads for the whole interval.
                        // PollingLoadCollector clears it again.
                        TransactionPagingSource.setPolling(TransactionPagingSource.this, true);
                        TransactionPagingSource.getTopNetworkState(TransactionPagingSource.this).postValue(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
                        // Same whole-second interval parsing as the append retry; a non-numeric
                        // interval throws before the wait.
                        long millis = TimeUnit.SECONDS.toMillis(Long.parseLong(pollingInfo.getIntervalSeconds()));
                        this.label = 1;
                        if (DelayKt.delay(millis, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    // The polling URL is requested as an ordinary next page; its results decide,
                    // in PollingLoadCollector, whether to poll again or to replace the first page.
                    Flow flow = TransactionPagingSource.getTransactionApi(TransactionPagingSource.this).getNextPage(pollingInfo.getUrl());
                    PollingLoadCollector collector = new PollingLoadCollector(TransactionPagingSource.this, pollingInfo);
                    this.label = 2;
                    if (flow.collect(collector, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    return Unit.INSTANCE;
                }

                public final Object invoke(CoroutineScope scope, Continuation continuation) {
                    return ((StartPollingCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                }
            }
            kotlinx.coroutines.BuildersKt.launch(this.coroutineScope, this.dispatcherIo, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartPollingCoroutine(null));
        } else {
            this.topNetworkState.postValue(Resource.Companion.success(null));
        }
    }

    /**
     * The package-level accessors and forwarders below let the helper collectors and coroutines in
     * this package read and change the private state and call the private steps.
     */
    public static final void setPolling(TransactionPagingSource source, boolean polling) {
        source.polling = polling;
    }

    public static final void forwardReplaceFirstPage(TransactionPagingSource source, List newDataList, String newNextKey) {
        source.replaceFirstPage(newDataList, newNextKey);
    }

    public static final AccountInfoDto getAccountWithBalance(TransactionPagingSource source) {
        return source.accountWithBalance;
    }

    public static final MutableLiveData getBottomNetworkState(TransactionPagingSource source) {
        return source.bottomNetworkState;
    }

    public static final List getDataList(TransactionPagingSource source) {
        return source.dataList;
    }

    public static final List getNextKey(TransactionPagingSource source) {
        return source.nextKey;
    }

    public static final MutableLiveData getTopNetworkState(TransactionPagingSource source) {
        return source.topNetworkState;
    }

    public static final AccountPageFetcher getTransactionApi(TransactionPagingSource source) {
        return source.transactionApi;
    }

    public static final void forwardHandleResponse(TransactionPagingSource source, BaseResponse response, PageKeyedDataSource.LoadCallback callback) {
        source.handleResponse(response, callback);
    }

    public static final List forwardGroupByMonth(TransactionPagingSource source, List items) {
        return source.groupByMonth(items);
    }

    public static final boolean forwardIsPollingFinished(TransactionPagingSource source, String url) {
        return source.isPollingFinished(url);
    }

    public static final void forwardStartPolling(TransactionPagingSource source, PollingInfo pollingInfo) {
        source.startPolling(pollingInfo);
    }
}
