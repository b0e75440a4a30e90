package account.transactions;

import android.net.Uri;

import androidx.lifecycle.f0_2;

import app.card.epoxy.FeatureCard;
import app.pagination.AccountPageFetcher;

import c2.b1_2;

import ge.h0_2;
import ge.t_2;
import ge.v;
import ge.z;

import java.time.YearMonth;
import java.util.Collection;
import java.util.List;
import java.util.SortedMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;

import logging.Logger;

import ne.l_2;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.common.data.entity.response.Pagination;
import no.mivarex.common.data.entity.response.PollingInfo;
import no.mivarex.minbank.models.dto.AccountTransactionsDtoMapperKt;

import qh.n_2;

import sh.i0_2;
import sh.m0_2;
import sh.w0_2;

import status.Resource;

import strings.StringLookup;

import ve.p_2;

import app.flow.i_2;

import we.s_2;

/**
 * Raw loaded transactions live in dataList and page keys in nextKey, with the newest key always
 * inserted at index 0. Both lists are changed in place, so callers must pass mutable lists and
 * will see the changes.
 */
public final class TransactionPagingSource extends b1_2 {
    private FeatureCard filter;
    private final f0_2 topNetworkState;
    private final f0_2 bottomNetworkState;
    private List dataList;
    private List nextKey;
    private final m0_2 coroutineScope;
    private final i0_2 dispatcherIo;
    private YearMonth lastMonth;
    private boolean polling;
    private int retriesLeft;
    private int pollsLeft;
    private int maxRetries;
    private final AccountInfoDto accountWithBalance;
    private final AccountPageFetcher transactionApi;

    /**
     * retriesLeft limits the startPolling runs. maxRetries seeds pollsLeft, which limits
     * retryPolling runs, and handleResponse resets pollsLeft to it.
     */
    public TransactionPagingSource(AccountPageFetcher transactionApi, AccountInfoDto accountWithBalance, f0_2 topNetworkState, f0_2 bottomNetworkState, List dataList, List nextKey, m0_2 coroutineScope, i0_2 dispatcherIo, int retriesLeft, int maxRetries, FeatureCard featureCard) {
        s_2.i(transactionApi, StringLookup.get(2164));
        s_2.i(accountWithBalance, "accountWithBalance");
        s_2.i(topNetworkState, "topNetworkState");
        s_2.i(bottomNetworkState, "bottomNetworkState");
        s_2.i(dataList, "dataList");
        s_2.i(nextKey, "nextKey");
        s_2.i(coroutineScope, "coroutineScope");
        s_2.i(dispatcherIo, "dispatcherIo");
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
        this.pollsLeft = maxRetries;
    }

    public final FeatureCard getFilter() {
        return this.filter;
    }

    @Override
    public void k(b1_2.d_2 params, b1_2.a_2 callback) {
        s_2.i(params, "params");
        s_2.i(callback, "callback");
        // While a poll is in flight the request is dropped and the callback is never invoked.
        if (!this.polling) {
            final class LoadAfterCoroutine extends l_2 implements p_2 {
                int label;

                LoadAfterCoroutine(Continuation continuation) {
                    super(2, continuation);
                }

                @Override
                public Object W0(Object scope, Object continuation) {
                    return invoke((m0_2) scope, (Continuation) continuation);
                }

                @Override
                public final Continuation c(Object value, Continuation continuation) {
                    return new LoadAfterCoroutine(continuation);
                }

                @Override
                public final Object r(Object result) {
                    Object coroutineSuspended = me.b_2.e();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException(StringLookup.get(9390));
                        }
                        v.b(result);
                    } else {
                        v.b(result);
                        i_2 flow = TransactionPagingSource.getTransactionApi(TransactionPagingSource.this).getNextPage((String) params.a);
                        InitialLoadCollector collector = new InitialLoadCollector(TransactionPagingSource.this, callback);
                        this.label = 1;
                        if (flow.b(collector, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    return h0_2.a;
                }

                public final Object invoke(m0_2 scope, Continuation continuation) {
                    return ((LoadAfterCoroutine) c(scope, continuation)).r(h0_2.a);
                }
            }
            // Runs on dispatcherIo within coroutineScope. InitialLoadCollector passes each result
            // to handleResponse.
            sh.i_2.d(this.coroutineScope, this.dispatcherIo, null, new LoadAfterCoroutine(null), 2, null);
        }
    }

    @Override
    public void m(b1_2.d_2 params, b1_2.a_2 callback) {
        // Nothing is loaded in this direction, and the callback is never invoked.
        s_2.i(params, "params");
        s_2.i(callback, "callback");
    }

    @Override
    public void o(b1_2.c_2 params, b1_2.b_2 callback) {
        s_2.i(params, "params");
        s_2.i(callback, "callback");
        // A non-empty dataList handed in is re-emitted from memory without a network request. Only
        // a null or empty one triggers loadRemotePage.
        Collection collection = this.dataList;
        if (collection == null || collection.isEmpty()) {
            loadRemotePage(params, callback);
            return;
        }
        List list = groupByMonth(this.dataList);
        FeatureCard filter = getFilter();
        if (filter != null) {
            // A null from insertPromotion keeps the grouped list unchanged.
            List list2 = PromoItemInserter.insertPromotion(list, filter);
            if (list2 != null) {
                list = list2;
            }
        }
        callback.b(list, null, he.s_2.o0(this.nextKey));
        this.bottomNetworkState.m(Resource.Companion.success(null));
    }

    private final void replaceFirstPage(List newDataList, String newNextKey) {
        Collection collection = newDataList;
        // Null or empty replacement data leaves the current page untouched.
        if (!(collection == null || collection.isEmpty())) {
            t_2 pageUrl = parsePageUrl((String) he.s_2.o0(this.nextKey));
            Integer page = (Integer) pageUrl.a();
            boolean isPolling = ((Boolean) pageUrl.b()).booleanValue();
            // Replaces only when the current key is a page-1 polling URL, as PollingLoadCollector
            // sets just before calling. Otherwise the new data is dropped.
            if (page != null && page.intValue() == 1 && isPolling) {
                this.dataList.clear();
                this.dataList.addAll(collection);
                // The new key goes in front of the polling URL, so it becomes the newest key.
                this.nextKey.add(0, newNextKey);
                d();
            }
        }
    }

    // Reads the page number and the polling flag from a page URL.
    private final t_2 parsePageUrl(String url) {
        Integer num = null;
        String $this$orEmpty$iv = url;
        if ($this$orEmpty$iv == null) {
            $this$orEmpty$iv = "";
        }
        Uri uri = Uri.parse($this$orEmpty$iv);
        if (uri.isHierarchical()) {
            String pageString = uri.getQueryParameter("page");
            if (pageString != null) {
                String str = n_2.D(pageString) ? null : pageString;
                if (str != null) {
                    // Only a missing page or one rejected by n_2.D becomes null. Integer.parseInt
                    // throws NumberFormatException on a non-numeric value such as "abc".
                    num = Integer.valueOf(Integer.parseInt(str));
                }
            }
            // getBooleanQueryParameter gives false when the parameter is absent or is "false" or
            // "0" in any case, and true otherwise. "?page=1&isPolling=true" reads as page 1,
            // polling true.
            return z.a(num, Boolean.valueOf(uri.getBooleanQueryParameter("isPolling", false)));
        }
        Logger.INSTANCE.d("Unsupported transaction page url: " + uri);
        return z.a(null, Boolean.FALSE);
    }

    private final boolean isPollingFinished(String url) {
        Integer page = (Integer) parsePageUrl(url).c();
        // The isPolling flag is not checked here. Any URL whose page is missing or not 1 counts as
        // finished.
        return page == null || page.intValue() != 1;
    }

    private final void handleResponse(BaseResponse response, b1_2.a_2 callback) {
        PollingInfo pollingInfo = response != null ? response.getPollingInfo() : null;
        // A null response takes this branch too. Any response without polling info refills the
        // retryPolling budget.
        if (pollingInfo == null) {
            this.pollsLeft = this.maxRetries;
            List list = response != null ? (List) response.getData() : null;
            Pagination pagination = response != null ? response.getPagination() : null;
            String newNextKey = pagination != null ? pagination.getNext() : null;
            List newItems = mergeNewItems(list != null ? he.s_2.g1((Collection) list) : null, newNextKey);
            // mergeNewItems returns null when some items were loaded before. In that case, as with
            // an empty page, the callback is not invoked and only the bottom state is set.
            if (newItems != null) {
                Collection collection = newItems;
                if (!collection.isEmpty()) {
                    // Key and data are recorded before grouping so that later loads see them. Only
                    // the new items are grouped and delivered.
                    this.nextKey.add(0, newNextKey);
                    this.dataList.addAll(collection);
                    List finalList = groupByMonth(newItems);
                    callback.a(finalList, he.s_2.o0(this.nextKey));
                    this.bottomNetworkState.m(Resource.Companion.success(null));
                    return;
                }
            }
            this.bottomNetworkState.m(Resource.Companion.success(null));
            return;
        }
        retryPolling(pollingInfo, callback);
    }

    // A month header is shown unless the page continues the last loaded month.
    private final List groupByMonth(List items) {
        // groupByMonthSorted works on its own copy, so later changes to the given list do not
        // reach it.
        CopyOnWriteArrayList list = new CopyOnWriteArrayList((Collection) items);
        SortedMap sortedMap = AccountTransactionsDtoMapperKt.groupByMonthSorted(list);
        boolean showHeader = true;
        if (!(sortedMap == null || sortedMap.isEmpty())) {
            // lastMonth carries over between pages. If this page starts in the month the previous
            // page ended with, the month header is not repeated.
            if (s_2.d(this.lastMonth, sortedMap.firstKey())) {
                showHeader = false;
            } else {
                showHeader = true;
            }
            // A null or empty map leaves lastMonth as it was and keeps the header shown.
            this.lastMonth = (YearMonth) sortedMap.lastKey();
        }
        return AccountTransactionsDtoMapperKt.toListItemsWithMonthHeaders(sortedMap, showHeader);
    }

    // Returns the items only if none of them was loaded before; otherwise the
    // unseen ones are stored and the source is invalidated.
    private final List mergeNewItems(List list, String nextKey) {
        List combinedList = null;
        if (list != null) {
            List newList = he.s_2.G0((Iterable) list, (Iterable) this.dataList);
            if (!s_2.d(newList, list)) {
                this.dataList.addAll((Collection) newList);
                this.nextKey.add(0, nextKey);
                d();
            } else {
                combinedList = newList;
            }
        }
        return combinedList;
    }

    private final void loadRemotePage(b1_2.c_2 params, b1_2.b_2 callback) {
        final class LoadInitialCoroutine extends l_2 implements p_2 {
            int label;

            LoadInitialCoroutine(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public Object W0(Object scope, Object continuation) {
                return invoke((m0_2) scope, (Continuation) continuation);
            }

            @Override
            public final Continuation c(Object value, Continuation continuation) {
                return new LoadInitialCoroutine(continuation);
            }

            @Override
            public final Object r(Object result) {
                Object coroutineSuspended = me.b_2.e();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.get(9382));
                    }
                    v.b(result);
                } else {
                    v.b(result);
                    AccountInfoDto account = TransactionPagingSource.getAccountWithBalance(TransactionPagingSource.this);
                    // Requests this account's transactions with a null fourth argument and the
                    // paging params. AfterLoadCollector handles the results.
                    i_2 flow = TransactionPagingSource.getTransactionApi(TransactionPagingSource.this).getTransactions(account.getAccountIdentifier(), account.getProviderType(), account.getProviderId(), null, params.a);
                    AfterLoadCollector collector = new AfterLoadCollector(TransactionPagingSource.this, callback);
                    this.label = 1;
                    if (flow.b(collector, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                return h0_2.a;
            }

            public final Object invoke(m0_2 scope, Continuation continuation) {
                return ((LoadInitialCoroutine) c(scope, continuation)).r(h0_2.a);
            }
        }
        sh.i_2.d(this.coroutineScope, this.dispatcherIo, null, new LoadInitialCoroutine(null), 2, null);
    }

    private final void retryPolling(PollingInfo pollingInfo, b1_2.a_2 callback) {
        // This is a post-decrement. With pollsLeft 2, two delayed reloads run and the third call
        // ends polling with success, leaving the counter below zero until handleResponse resets
        // it.
        int remaining = this.pollsLeft;
        this.pollsLeft = remaining - 1;
        if (remaining > 0) {
            sh.i_2.d(this.coroutineScope, this.dispatcherIo, null, new PollingDelayCoroutine(pollingInfo, this, callback, null), 2, null);
        } else {
            this.bottomNetworkState.m(Resource.Companion.success(null));
        }
    }

    private final void startPolling(PollingInfo pollingInfo) {
        // Follows the same post-decrement rule as retryPolling, but nothing here resets
        // retriesLeft, so it bounds all polling runs of this source.
        int remaining = this.retriesLeft;
        this.retriesLeft = remaining - 1;
        if (remaining > 0) {
            // Waits the polling interval, then reloads the page from the polling URL.
            final class StartPollingCoroutine extends l_2 implements p_2 {
                int label;

                StartPollingCoroutine(Continuation continuation) {
                    super(2, continuation);
                }

                @Override
                public Object W0(Object scope, Object continuation) {
                    return invoke((m0_2) scope, (Continuation) continuation);
                }

                @Override
                public final Continuation c(Object value, Continuation continuation) {
                    return new StartPollingCoroutine(continuation);
                }

                @Override
                public final Object r(Object result) {
                    Object coroutineSuspended = me.b_2.e();
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                throw new IllegalStateException(StringLookup.get(9396));
                            }
                            v.b(result);
                            return h0_2.a;
                        }
                        v.b(result);
                    } else {
                        v.b(result);
                        // Set before the wait so that k skips loads for the whole interval.
                        // PollingLoadCollector clears it again.
                        TransactionPagingSource.setPolling(TransactionPagingSource.this, true);
                        TransactionPagingSource.getTopNetworkState(TransactionPagingSource.this).m(Resource.Companion.loading$default(Resource.Companion, null, 1, null));
                        // intervalSeconds is whole seconds, so "5" waits 5000 ms. A non-numeric
                        // value throws NumberFormatException inside the coroutine.
                        long millis = TimeUnit.SECONDS.toMillis(Long.parseLong(pollingInfo.getIntervalSeconds()));
                        this.label = 1;
                        if (w0_2.a(millis, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    i_2 flow = TransactionPagingSource.getTransactionApi(TransactionPagingSource.this).getNextPage(pollingInfo.getUrl());
                    PollingLoadCollector collector = new PollingLoadCollector(TransactionPagingSource.this, pollingInfo);
                    this.label = 2;
                    if (flow.b(collector, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    return h0_2.a;
                }

                public final Object invoke(m0_2 scope, Continuation continuation) {
                    return ((StartPollingCoroutine) c(scope, continuation)).r(h0_2.a);
                }
            }
            sh.i_2.d(this.coroutineScope, this.dispatcherIo, null, new StartPollingCoroutine(null), 2, null);
        } else {
            // Once retries are used up, the top state is settled as success instead of staying on
            // loading.
            this.topNetworkState.m(Resource.Companion.success(null));
        }
    }

    /**
     * These static accessors let the collectors and coroutines in this package reach the private
     * state.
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

    public static final f0_2 getBottomNetworkState(TransactionPagingSource source) {
        return source.bottomNetworkState;
    }

    public static final List getDataList(TransactionPagingSource source) {
        return source.dataList;
    }

    public static final List getNextKey(TransactionPagingSource source) {
        return source.nextKey;
    }

    public static final f0_2 getTopNetworkState(TransactionPagingSource source) {
        return source.topNetworkState;
    }

    public static final AccountPageFetcher getTransactionApi(TransactionPagingSource source) {
        return source.transactionApi;
    }

    public static final void forwardHandleResponse(TransactionPagingSource source, BaseResponse response, b1_2.a_2 callback) {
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
