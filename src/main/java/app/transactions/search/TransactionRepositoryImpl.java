/*
 * Turns remote filter-search responses into paged transaction data exposed as flows. Each public
 * method builds a suspend block that calls the remote source once, plus a mapper that converts the
 * raw response, and hands both to the shared remote-flow helper. The mapper turns filter
 * components into chip, multi-select or text filters, reads the total from the transactions result
 * block, and converts that block's entries into account transaction objects. It keeps the
 * pagination and polling info from the source response. The remote source is the only state and is
 * fixed at construction.
 */
package app.transactions.search;

import kotlin.Unit;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import app.filter.model.ChipDto;
import app.filter.model.ChipGroupDto;
import app.filter.model.FilterItem;
import app.filter.model.MultiSelectGroupDto;
import app.filter.model.MultiSelectItemDto;
import app.filter.model.PagedTransactionsDto;
import app.filter.model.SearchTextDto;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountTransactionProviderDetails;
import no.mivarex.minbank.models.aws.FilterComponentResponse;
import no.mivarex.minbank.models.aws.FilterMetaData;
import no.mivarex.minbank.models.aws.FilterResultResponse;
import no.mivarex.minbank.models.aws.FilterSearchRequest;
import no.mivarex.minbank.models.aws.FilterSearchResponse;
import no.mivarex.minbank.models.aws.FilterSearchResult;
import no.mivarex.minbank.models.aws.ResultType;
import no.mivarex.minbank.models.dto.AccountTransactionDto;

import app.money.MoneyMapperKt;
import app.remote.response.RemoteResponseMapper;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

public final class TransactionRepositoryImpl implements TransactionRepository {

    /**
     * The only field. The local suspend blocks read it through getRemoteSource.
     */
    private final TransactionRemoteSource remoteSource;

    public TransactionRepositoryImpl(TransactionRemoteSource remoteSource) {
        Intrinsics.checkNotNullParameter(remoteSource, StringLookup.get(9687));
        this.remoteSource = remoteSource;
    }

    // Accessors used by the local classes below.
    public static final TransactionRemoteSource getRemoteSource(TransactionRepositoryImpl repository) {
        return repository.remoteSource;
    }

    public static final int readTransactionCount(TransactionRepositoryImpl repository, BaseResponse response) {
        return repository.transactionCount(response);
    }

    public static final List convertCategories(TransactionRepositoryImpl repository, List categories) {
        return repository.mapCategories(categories);
    }

    public static final List convertTransactions(TransactionRepositoryImpl repository, FilterSearchResponse response) {
        return repository.mapTransactions(response);
    }

    /**
     * Builds a chip group from a component's valid values, or returns null when it has none. Each
     * value becomes a chip of its key and display value. The group also carries the id, the
     * sorting order (held in the variable named count) and the sum of all value counts; for
     * example, counts 3 and 5 give 8.
     */
    private final ChipGroupDto toChipFilter(FilterComponentResponse filter) {
        ChipGroupDto chipGroup;
        if (filter.getValidValues() == null) {
            chipGroup = null;
        } else {
            List validValues = filter.getValidValues();
            Intrinsics.checkNotNull(validValues);
            Iterable values = validValues;
            // Presizes the list to the source size when it is a collection, or to 10 otherwise.
            ArrayList chips = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));

            for (FilterMetaData it : (Iterable<FilterMetaData>)values) {
                chips.add(new ChipDto(it.getKey(), it.getDisplayValue()));
            }

            String id = filter.getId();
            int count = filter.getSortingOrder();
            // The valid values are read a second time for the count sum, and the non-null
            // assertion throws if the getter returns null on this call.
            List countedValues = filter.getValidValues();
            Intrinsics.checkNotNull(countedValues);
            int sum = 0;

            for (FilterMetaData it : (List<FilterMetaData>)countedValues) {
                // Counts are added as plain ints, so a total above Integer.MAX_VALUE wraps to a
                // negative value.
                sum += it.getCount();
            }

            chipGroup = new ChipGroupDto(id, chips, count, sum);
        }

        return chipGroup;
    }

    /**
     * Dispatches on the component type. Chip and multi-select go to their builders, text becomes a
     * search-text filter with the id and sorting order, and any other type yields null so the
     * caller drops it. A null type throws from the switch.
     */
    private final FilterItem toFilter(FilterComponentResponse res) {
        FilterItem filter;
        switch(res.getType()) {
            case CHIP:
                filter = this.toChipFilter(res);
                break;
            case MULTISELECT:
                filter = this.toMultiSelectFilter(res);
                break;
            case TEXT:
                filter = new SearchTextDto(res.getId(), res.getSortingOrder());
                break;
            default:
                filter = null;
        }

        return filter;
    }

    /**
     * Same shape as the chip builder, except each item also keeps its display label and the group
     * carries the component label. It returns null when there are no valid values.
     */
    private final MultiSelectGroupDto toMultiSelectFilter(FilterComponentResponse filter) {
        MultiSelectGroupDto selectGroup;
        if (filter.getValidValues() == null) {
            selectGroup = null;
        } else {
            List validValues = filter.getValidValues();
            Intrinsics.checkNotNull(validValues);
            Iterable values = validValues;
            ArrayList selectItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));

            for (FilterMetaData it : (Iterable<FilterMetaData>)values) {
                selectItems.add(new MultiSelectItemDto(it.getKey(), it.getDisplayValue(), it.getDisplayLabel()));
            }

            String id = filter.getId();
            String label = filter.getLabel();
            int count = filter.getSortingOrder();
            List countedValues = filter.getValidValues();
            Intrinsics.checkNotNull(countedValues);
            int sum = 0;

            for (FilterMetaData it : (List<FilterMetaData>)countedValues) {
                sum += it.getCount();
            }

            selectGroup = new MultiSelectGroupDto(id, label, selectItems, count, sum);
        }

        return selectGroup;
    }

    /**
     * Finds the first result block whose view is the transactions type and returns its total
     * count. Missing data, a null result list or no such block all give 0.
     */
    private final int transactionCount(BaseResponse response) {
        FilterSearchResponse data = (FilterSearchResponse)response.getData();
        FilterResultResponse txn = null;
        if (data != null) {
            List results = data.getResults();
            if (results != null) {
                for (Object item : results) {
                    if (((FilterResultResponse)item).getView() == ResultType.TRANSACTIONS) {
                        txn = (FilterResultResponse)item;
                        break;
                    }
                }
            }
        }

        return txn != null ? txn.getTotalCount() : 0;
    }

    /**
     * Converts each component, drops those that map to null, and returns a new list sorted
     * ascending by sorting order. Ties keep their input order because the sort is stable. A null
     * input list throws on iteration. For example, components with orders 3 and 1 plus one of an
     * unsupported type give two filters, ordered 1 then 3.
     */
    private final List mapCategories(List categories) {
        Collection filters = new ArrayList<>();

        for (FilterComponentResponse it : (Iterable<FilterComponentResponse>)categories) {
            FilterItem filter = this.toFilter(it);
            if (filter != null) {
                filters.add(filter);
            }
        }

        return kotlin.collections.CollectionsKt.sortedWith(filters, new CategoryComparator());
    }

    /**
     * Returns null for null input. Otherwise it takes the entries of the first transactions block,
     * or an empty list if there is none, and builds one account transaction per entry.
     */
    private final List mapTransactions(FilterSearchResponse response) {
        if (response == null) {
            return null;
        }

        FilterResultResponse txn = null;
        // The response's results list is iterated directly here, so unlike in transactionCount it
        // must be non-null.
        for (Object item : (Iterable)response.getResults()) {
            if (((FilterResultResponse)item).getView() == ResultType.TRANSACTIONS) {
                txn = (FilterResultResponse)item;
                break;
            }
        }

        List results = null;
        if (txn != null) {
            results = txn.getResults();
        }
        if (results == null) {
            results = kotlin.collections.CollectionsKt.emptyList();
        }

        Iterable items = results;
        ArrayList transactions = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));

        for (FilterSearchResult it : (Iterable<FilterSearchResult>)items) {
            // Each entry's amount goes through the money mapper. Provider details are a fixed pair
            // of literal strings, and the second and last three constructor arguments are passed
            // as null.
            transactions.add(new AccountTransactionDto(it.getAccountIdentifier(), null, MoneyMapperKt.responseToDto(it.getAmount()), it.getDisplayDate(), it.getDisplayText(), it.getTransactionType(), it.getDisplayStatus(), new AccountTransactionProviderDetails("ExampleBank", "Internal"), it.getTransactionId(), null, null, null));
        }

        return transactions;
    }

    /**
     * Pairs a one-shot suspend block, which calls the remote search with the given request, offset
     * and limit, with a mapper that turns the raw response into paged transactions. It returns the
     * flow the remote-flow helper builds from the two.
     */
    @Override
    public Flow searchTransactions(FilterSearchRequest searchRequest, int offset, int limit) {
        Intrinsics.checkNotNullParameter(searchRequest, "searchRequest");

        // Coroutine state machine: label 0 starts the remote call, label 1 resumes with its
        // result, and any other value throws. The request, offset and limit are captured from the
        // enclosing method.
        final class SearchTransactionsContinuation extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;     // Suspension state machine counter

            SearchTransactionsContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation)o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.get(11286));
                    }
                    // throwOnFailure rethrows if the resumed result carries an exception, so
                    // remote errors propagate out of the block.
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    TransactionRemoteSource source = TransactionRepositoryImpl.getRemoteSource(TransactionRepositoryImpl.this);
                    // The label is set before the call so that, if the call suspends, the resumed
                    // pass takes the state 1 branch and returns the delivered result instead of
                    // calling the remote source again.
                    this.label = 1;
                    result = source.searchTransactions(searchRequest, offset, limit, this);
                    // If the remote call suspends, the marker is returned so the caller suspends
                    // too; otherwise the result falls through and is returned below.
                    if (result == suspended) {
                        return suspended;
                    }
                }

                return result;
            }

            /**
             * create makes a fresh block bound to the given continuation, and invoke runs that
             * copy, so each run starts from label 0.
             */
            public final Continuation create(Continuation continuation) {
                return new SearchTransactionsContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((SearchTransactionsContinuation)create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // Builds filter categories when data is present (null otherwise), reads the transactions
        // total, and converts the transaction list. It then rewraps them with the original
        // response's pagination and polling info.
        final class SearchResultMapper extends Lambda implements kotlin.jvm.functions.Function1 {

            SearchResultMapper() {
                super(1);
            }

            public final BaseResponse invoke(BaseResponse res) {
                Intrinsics.checkNotNullParameter(res, StringLookup.get(11273));
                FilterSearchResponse data = (FilterSearchResponse)res.getData();
                List categories;
                if (data == null) {
                    categories = null;
                } else {
                    // The component list is passed straight in, so a null list throws inside
                    // mapCategories.
                    categories = TransactionRepositoryImpl.convertCategories(TransactionRepositoryImpl.this, data.getFilterComponents());
                }

                int count = TransactionRepositoryImpl.readTransactionCount(TransactionRepositoryImpl.this, res);
                List transactions = TransactionRepositoryImpl.convertTransactions(TransactionRepositoryImpl.this, (FilterSearchResponse)res.getData());
                PagedTransactionsDto paged = new PagedTransactionsDto(categories, transactions, count);
                return new BaseResponse<>(paged, res.getPagination(), res.getPollingInfo());
            }

            @Override
            public Object invoke(Object o) {
                return invoke((BaseResponse)o);
            }
        }

        // The block is created with a null continuation; each run through invoke binds a fresh
        // copy to the continuation it is given.
        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new SearchTransactionsContinuation(null), new SearchResultMapper(), null);
    }

    /**
     * Same structure as searchTransactions, but the suspend block loads the page at nextUrl with
     * the same request. Both arguments are null-checked first.
     */
    @Override
    public Flow fetchNextPage(String nextUrl, FilterSearchRequest searchRequest) {
        Intrinsics.checkNotNullParameter(nextUrl, "nextUrl");
        Intrinsics.checkNotNullParameter(searchRequest, "searchRequest");

        // Same label 0 and label 1 state machine as the search block, calling fetchNextPage
        // instead.
        final class FetchNextPageContinuation extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;     // Suspension state machine counter

            FetchNextPageContinuation(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object o) {
                return invoke((Continuation)o);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.get(11232));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    TransactionRemoteSource source = TransactionRepositoryImpl.getRemoteSource(TransactionRepositoryImpl.this);
                    this.label = 1;
                    // The label is set before the call so that a resume returns the result without
                    // fetching again.
                    result = source.fetchNextPage(nextUrl, searchRequest, this);
                    if (result == suspended) {
                        return suspended;
                    }
                }

                return result;
            }

            public final Continuation create(Continuation continuation) {
                return new FetchNextPageContinuation(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((FetchNextPageContinuation)create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // Same mapping as the search mapper. It converts transactions before reading the count,
        // which does not change the result because both steps only read the response.
        final class FetchNextPageMapper extends Lambda implements kotlin.jvm.functions.Function1 {

            FetchNextPageMapper() {
                super(1);
            }

            public final BaseResponse invoke(BaseResponse res) {
                Intrinsics.checkNotNullParameter(res, StringLookup.get(11212));
                FilterSearchResponse data = (FilterSearchResponse)res.getData();
                List categories;
                if (data == null) {
                    categories = null;
                } else {
                    categories = TransactionRepositoryImpl.convertCategories(TransactionRepositoryImpl.this, data.getFilterComponents());
                }

                List transactions = TransactionRepositoryImpl.convertTransactions(TransactionRepositoryImpl.this, (FilterSearchResponse)res.getData());
                int count = TransactionRepositoryImpl.readTransactionCount(TransactionRepositoryImpl.this, res);
                PagedTransactionsDto paged = new PagedTransactionsDto(categories, transactions, count);
                return new BaseResponse<>(paged, res.getPagination(), res.getPollingInfo());
            }

            @Override
            public Object invoke(Object o) {
                return invoke((BaseResponse)o);
            }
        }

        return RemoteResponseMapper.INSTANCE.remoteFlow(true, null, new FetchNextPageContinuation(null), new FetchNextPageMapper(), null);
    }
}
