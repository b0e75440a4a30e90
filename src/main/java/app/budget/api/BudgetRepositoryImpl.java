/*
 * Builds a Flow of Resource for each budget operation by handing RemoteResponseMapper.remoteFlow a
 * refresh flag, an optional cached-data reader, a suspend loader, an optional mapper and an
 * optional store. Metadata, the filtered budget list, create, edit and delete pass true with no
 * reader or store. Type history and the budget page pass both, and compute the flag from
 * clearCache and the cache contents. The local classes reach the shared api and cache fields
 * through BudgetRepositoryImpl.this. toBudgetDto and toBudgetTypeHistoryDto feed both the mappers
 * and the stores.
 */
package app.budget.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import app.money.MoneyMapperKt;
import app.remote.response.RemoteResponseMapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.BudgetFrequency;
import no.mivarex.minbank.models.aws.BudgetResponse;
import no.mivarex.minbank.models.aws.BudgetType;
import no.mivarex.minbank.models.aws.BudgetTypeHistoryResponse;
import no.mivarex.minbank.models.cache.CacheService;
import status.Resource;
import no.mivarex.minbank.models.dto.BudgetCreatedDto;
import no.mivarex.minbank.models.dto.BudgetDto;
import no.mivarex.minbank.models.dto.BudgetEditedDto;
import no.mivarex.minbank.models.dto.BudgetHistoryTypeCache;
import no.mivarex.minbank.models.dto.BudgetMetaDataDto;
import no.mivarex.minbank.models.dto.BudgetTypeHistoryDto;
import no.mivarex.minbank.models.dto.BudgetsCache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import strings.StringLookup;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Exposes each BudgetApi endpoint as a Flow built by RemoteResponseMapper. The API is called only
 * from a loader's invokeSuspend, never while a flow is being built, and each loader captures the
 * arguments of its method.
 */
public final class BudgetRepositoryImpl implements BudgetFlowApi {
    /**
     * Assigned once in the constructor and read by every loader when it runs, not when the flow is
     * built.
     */
    private final BudgetApi api;
    /**
     * Read when the two cached flows compute their refresh flag and by their cached-data readers;
     * written only by the two store classes.
     */
    private final CacheService cache;

    public BudgetRepositoryImpl(BudgetApi api, CacheService cache) {
        // A null api or cache throws here, before either field is assigned, so a constructed
        // instance always holds both.
        Intrinsics.checkNotNullParameter(api, StringLookup.get(8258));
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.api = api;
        this.cache = cache;
    }

    /**
     * Field-by-field copy in which only the budget, spent and remaining amounts are converted,
     * each through MoneyMapperKt.responseToDto. Both budget-list mappers and the page store call
     * it, so a change here alters both the emitted budgets and the cached ones.
     */
    private final BudgetDto toBudgetDto(BudgetResponse response) {
        return new BudgetDto(response.getBudgetId(), response.getSubBudgetId(), response.getBudgetName(),
                response.getBudgetType(), response.getBudgetTypeCode(), response.getBudgetFrequency(),
                MoneyMapperKt.responseToDto(response.getBudgetAmount()),
                MoneyMapperKt.responseToDto(response.getSpentAmount()),
                MoneyMapperKt.responseToDto(response.getRemainingAmount()), response.getBudgetStartDate(),
                response.getBudgetEndDate(), response.getSpendingStatus(), response.getBudgetLastUpdatedTimeInEpochSeconds(),
                response.getSystemSortingOrder(), response.getBudgetRecurringStatus(), response.isHistoricBudget(),
                response.isBudgetOverSpent(), response.getAttachmentAccessKey());
    }

    /**
     * Copies the four history fields unchanged. The history mapper and the history store both use
     * it, so emitted and cached items have the same shape.
     */
    private final BudgetTypeHistoryDto toBudgetTypeHistoryDto(BudgetTypeHistoryResponse response) {
        return new BudgetTypeHistoryDto(response.getBudgetType(), response.getBudgetTypeCode(), response.getBudgetTypeName(),
                response.getPercentageWithInBudgetLimit());
    }

    /**
     * Metadata has no cache reader or store: always remote, through the loader and
     * BudgetMetaDataMapper.
     */
    @Override
    public Flow<Resource<BudgetMetaDataDto>> getBudgetsMetaDataFlow() {
        // Suspend loader written as a coroutine state machine: label 0 starts the request, and
        // label 1 receives the result if the request suspended.
        final class LoadMetaData extends SuspendLambda implements Function1<Object, Object> {
            int label;

            LoadMetaData(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                // Entry point for the untyped Function1 call: casts its argument and forwards to
                // the typed invoke that builds a fresh instance.
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        BudgetApi budgetApi = BudgetRepositoryImpl.this.api;
                        // label is set before the call so that, if the call suspends, the
                        // resumption enters case 1 with the result in obj.
                        this.label = 1;
                        Object words = budgetApi.getBudgetsMetaData(this);
                        // Returning the suspended marker tells the caller the result will arrive
                        // later; any other value is the finished response, returned at once
                        // without passing through case 1.
                        return words == coroutine_suspended ? coroutine_suspended : words;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        // obj is the response the call resumed with; if it held a failure,
                        // throwOnFailure has already rethrown it.
                        return obj;
                    default:
                        // Only labels 0 and 1 are ever set, so reaching here means the instance
                        // was resumed in a state it never enters.
                        throw new IllegalStateException(StringLookup.get(8949));
                }
            }

            public final Continuation create(Continuation continuation) {
                // Each invocation gets a new instance starting at label 0. The instance
                // constructed with a null continuation in the enclosing method acts only as this
                // factory.
                return new LoadMetaData(continuation);
            }

            public final Object invoke(Continuation continuation) {
                // Unit is the starting value for case 0, where throwOnFailure lets it through.
                return ((LoadMetaData) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The mapper is the shared singleton because it holds no per-request state.
        return (Flow) RemoteResponseMapper.instance.remoteFlow(true, null, new LoadMetaData(null),
                BudgetMetaDataMapper.INSTANCE, null);
    }

    @Override
    public Flow<Resource<List<BudgetDto>>> getBudgetsFlow(final BudgetType budgetType, final String budgetTypeCode, final int pageNumber) {
        // Null arguments are rejected when the flow is built, before anything is collected or
        // requested.
        Intrinsics.checkNotNullParameter(budgetType, "budgetType");
        Intrinsics.checkNotNullParameter(budgetTypeCode, "budgetTypeCode");
        // Captures budgetType, budgetTypeCode and pageNumber from the enclosing call; they are
        // final so the local class can read them.
        final class LoadBudgets extends SuspendLambda implements Function1<Object, Object> {
            int label;

            LoadBudgets(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        BudgetApi budgetApi = BudgetRepositoryImpl.this.api;
                        this.label = 1;
                        // The true is fixed here; getBudgetsPageFlow passes false in the same
                        // position.
                        Object budgets = budgetApi.getBudgets(pageNumber, budgetType, budgetTypeCode, true, this);
                        // Same suspend check as the metadata loader: either the marker or the
                        // finished response goes back to the caller.
                        return budgets == coroutine_suspended ? coroutine_suspended : budgets;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    default:
                        // Reached only if the state machine is resumed outside labels 0 and 1.
                        throw new IllegalStateException(StringLookup.get(8891));
                }
            }

            public final Continuation create(Continuation continuation) {
                return new LoadBudgets(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((LoadBudgets) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // A local class rather than a shared singleton because it calls the private toBudgetDto
        // through the enclosing instance.
        final class BudgetsMapper extends Lambda implements Function1 {
            BudgetsMapper() {
                super(1);
            }

            public final List map(BaseResponse baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(8958));
                List data = (List) baseResponse.getData();
                List budgets;
                if (data != null) {
                    // collectionSizeOrDefault returns the list's own size and uses 10 only for
                    // non-Collection iterables, so a page of 25 budgets allocates exactly 25
                    // slots.
                    budgets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                    // Order is kept: the DTO at index i comes from response item i. An element
                    // that is not a BudgetResponse fails with ClassCastException in this loop.
                    for (BudgetResponse budgetResponse : (Iterable<BudgetResponse>) data) {
                        budgets.add(BudgetRepositoryImpl.this.toBudgetDto(budgetResponse));
                    }
                } else {
                    // Missing data maps to an empty list, so this mapper never returns null.
                    budgets = CollectionsKt.emptyList();
                }
                return budgets;
            }

            @Override
            public Object invoke(Object obj) {
                // Casts and delegates; the Lambda arity of 1 matches this single argument.
                return map((BaseResponse) obj);
            }
        }
        // Always remote: no cache reader or store.
        return (Flow) RemoteResponseMapper.instance.remoteFlow(true, null, new LoadBudgets(null),
                new BudgetsMapper(), null);
    }

    @Override
    public Flow<Resource<List<BudgetTypeHistoryDto>>> getBudgetTypesFlow(boolean clearCache) {
        // Cached-data reader: returns the stored items, or an empty list when either the cache
        // object or its items are null, so it never returns null.
        final class CachedTypesHistory extends Lambda implements Function0 {
            CachedTypesHistory() {
                super(0);
            }

            @Override
            public final List invoke() {
                // The cache is read each time the reader runs, not when the flow is built.
                BudgetHistoryTypeCache historyCache = BudgetRepositoryImpl.this.cache.getBudgetHistoryTypeCache();
                List items;
                if (historyCache != null) {
                    items = historyCache.getItems();
                    if (items != null) {
                        return items;
                    }
                }
                items = CollectionsKt.emptyList();
                return items;
            }
        }
        // Takes no captured arguments: history is neither paged nor filtered.
        final class LoadTypesHistory extends SuspendLambda implements Function1<Object, Object> {
            int label;

            LoadTypesHistory(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        BudgetApi budgetApi = BudgetRepositoryImpl.this.api;
                        this.label = 1;
                        // The result is the raw response; converting it is left to the mapper and
                        // the store.
                        Object budgetTypesHistory = budgetApi.getBudgetTypesHistory(this);
                        return budgetTypesHistory == coroutine_suspended ? coroutine_suspended : budgetTypesHistory;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    default:
                        // Reached only if the state machine is resumed outside labels 0 and 1.
                        throw new IllegalStateException(StringLookup.get(8938));
                }
            }

            public final Continuation create(Continuation continuation) {
                return new LoadTypesHistory(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((LoadTypesHistory) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Converts each BudgetTypeHistoryResponse in order; null data becomes an empty list rather
        // than null.
        final class TypesHistoryMapper extends Lambda implements Function1 {
            TypesHistoryMapper() {
                super(1);
            }

            public final List map(BaseResponse baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(8929));
                List data = (List) baseResponse.getData();
                List histories;
                if (data != null) {
                    // Sized from the response list, so the copy needs no resizing while it is
                    // filled.
                    histories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                    for (BudgetTypeHistoryResponse historyResponse : (Iterable<BudgetTypeHistoryResponse>) data) {
                        histories.add(BudgetRepositoryImpl.this.toBudgetTypeHistoryDto(historyResponse));
                    }
                } else {
                    histories = CollectionsKt.emptyList();
                }
                return histories;
            }

            @Override
            public Object invoke(Object obj) {
                return map((BaseResponse) obj);
            }
        }
        // Store step: accepts a possibly null response and writes only when data is present. A
        // null response or null data leaves the cache untouched; an empty data list is still
        // converted and passed to storeBudgetHistoryTypes.
        final class TypesHistoryStore extends Lambda implements Function1 {
            TypesHistoryStore() {
                super(1);
            }

            public final void store(BaseResponse baseResponse) {
                List data;
                ArrayList histories;
                // The assignment inside the condition runs only after baseResponse passes its null
                // check.
                if (baseResponse != null && (data = (List) baseResponse.getData()) != null) {
                    histories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                    for (BudgetTypeHistoryResponse historyResponse : (Iterable<BudgetTypeHistoryResponse>) data) {
                        histories.add(BudgetRepositoryImpl.this.toBudgetTypeHistoryDto(historyResponse));
                    }
                } else {
                    histories = null;
                }
                // histories is null only when there was nothing to convert, which is what skips
                // the write.
                if (histories != null) {
                    BudgetRepositoryImpl.this.cache.storeBudgetHistoryTypes(histories);
                }
            }

            @Override
            public Object invoke(Object obj) {
                store((BaseResponse) obj);
                // Returns Unit to satisfy Function1; the store produces no value.
                return Unit.INSTANCE;
            }
        }
        // With clearCache true, the || short-circuits and the cache is not read.
        return (Flow) RemoteResponseMapper.instance.remoteFlow(clearCache || this.cache.getBudgetHistoryTypeCache().getItems().isEmpty(),
                new CachedTypesHistory(), new LoadTypesHistory(null), new TypesHistoryMapper(), new TypesHistoryStore());
    }

    @Override
    public Flow<Resource<List<BudgetDto>>> getBudgetsPageFlow(final int pageNumber, boolean clearCache) {
        // Reads the cached budgets, returning an empty list when the cache object or its items are
        // null.
        final class CachedBudgets extends Lambda implements Function0 {
            CachedBudgets() {
                super(0);
            }

            @Override
            public final List invoke() {
                // Evaluated on each call to the reader, so it sees whatever the page store last
                // saved.
                BudgetsCache budgetsCache = BudgetRepositoryImpl.this.cache.getBudgetsCache();
                List items;
                if (budgetsCache != null) {
                    items = budgetsCache.getItems();
                    if (items != null) {
                        return items;
                    }
                }
                items = CollectionsKt.emptyList();
                return items;
            }
        }
        // Captures only pageNumber; type and code are left to the API defaults.
        final class LoadBudgetsPage extends SuspendLambda implements Function1<Object, Object> {
            int label;

            LoadBudgetsPage(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        BudgetApi budgetApi = BudgetRepositoryImpl.this.api;
                        this.label = 1;
                        // budgetType and budgetTypeCode take their defaults (null); only pageNumber
                        // and the false are passed.
                        Object budgets = BudgetApi.BudgetApiDefaults.getBudgets(budgetApi, pageNumber, null, null, false, this, 6, null);
                        // Same suspend handling as the other loaders.
                        return budgets == coroutine_suspended ? coroutine_suspended : budgets;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    default:
                        // Reached only if the state machine is resumed outside labels 0 and 1.
                        throw new IllegalStateException(StringLookup.get(8940));
                }
            }

            public final Continuation create(Continuation continuation) {
                return new LoadBudgetsPage(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((LoadBudgetsPage) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Same conversion as BudgetsMapper in getBudgetsFlow, but a separate class, so a change to
        // one does not reach the other.
        final class BudgetsPageMapper extends Lambda implements Function1 {
            BudgetsPageMapper() {
                super(1);
            }

            public final List map(BaseResponse baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, StringLookup.get(8816));
                // Unchecked cast of the payload to a List; null data falls through to an empty
                // list.
                List data = (List) baseResponse.getData();
                List budgets;
                if (data != null) {
                    budgets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                    for (BudgetResponse budgetResponse : (Iterable<BudgetResponse>) data) {
                        budgets.add(BudgetRepositoryImpl.this.toBudgetDto(budgetResponse));
                    }
                } else {
                    budgets = CollectionsKt.emptyList();
                }
                return budgets;
            }

            @Override
            public Object invoke(Object obj) {
                return map((BaseResponse) obj);
            }
        }
        // Store step for the budget page: null response or null data skips everything and leaves
        // the cache as it was.
        final class BudgetsPageStore extends Lambda implements Function1 {
            BudgetsPageStore() {
                super(1);
            }

            public final void store(BaseResponse baseResponse) {
                if (baseResponse != null) {
                    List data = (List) baseResponse.getData();
                    if (data != null) {
                        // Every item is converted before the cache is touched, so a conversion
                        // that throws leaves the previously cached budgets in place.
                        Collection budgets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                        for (BudgetResponse budgetResponse : (Iterable<BudgetResponse>) data) {
                            budgets.add(BudgetRepositoryImpl.this.toBudgetDto(budgetResponse));
                        }
                        // clearBudgets runs before any saveBudget. For example, data of three
                        // budgets gives one clearBudgets call, then three saveBudget calls in
                        // response order.
                        BudgetRepositoryImpl.this.cache.clearBudgets();
                        for (Object budget : budgets) {
                            BudgetRepositoryImpl.this.cache.saveBudget((BudgetDto) budget);
                        }
                    }
                }
            }

            @Override
            public Object invoke(Object obj) {
                // The store's return value is Unit; only its effect on the cache matters.
                store((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // Refresh is requested when clearCache is true or no budgets are cached. With clearCache
        // true, the cache is not queried.
        return (Flow) RemoteResponseMapper.instance.remoteFlow(clearCache || !this.cache.hasBudgets(), new CachedBudgets(),
                new LoadBudgetsPage(null), new BudgetsPageMapper(), new BudgetsPageStore());
    }

    @Override
    public Flow<Resource<BudgetCreatedDto>> createBudgetFlow(final MoneyDto moneyDto, final BudgetType budgetType, final String budgetTypeCode, final BudgetFrequency frequency) {
        // All four checks run when the flow is built, so a null argument fails before any request
        // is made.
        Intrinsics.checkNotNullParameter(moneyDto, "amount");
        Intrinsics.checkNotNullParameter(budgetType, "budgetType");
        Intrinsics.checkNotNullParameter(budgetTypeCode, "budgetTypeCode");
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        // Captures amount, type, code and frequency; each collection sends them unchanged.
        final class CreateBudget extends SuspendLambda implements Function1<Object, Object> {
            int label;

            CreateBudget(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        BudgetApi budgetApi = BudgetRepositoryImpl.this.api;
                        this.label = 1;
                        // The request body is built from the captured values at the moment the
                        // loader runs.
                        Object created = budgetApi.createBudget(moneyDto, budgetType, budgetTypeCode, frequency, this);
                        return created == coroutine_suspended ? coroutine_suspended : created;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    default:
                        // Reached only if the state machine is resumed outside labels 0 and 1.
                        throw new IllegalStateException(StringLookup.get(8923));
                }
            }

            /**
             * A new instance per invocation, so repeated collection sends the create request again
             * from label 0.
             */
            public final Continuation create(Continuation continuation) {
                return new CreateBudget(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((CreateBudget) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // As in getBudgetsFlow: only the loader and BudgetCreateMapper are used.
        return (Flow) RemoteResponseMapper.instance.remoteFlow(true, null, new CreateBudget(null),
                BudgetCreateMapper.INSTANCE, null);
    }

    @Override
    public Flow<Resource<BudgetEditedDto>> editBudgetFlow(final String budgetId, final String subBudgetId, final MoneyDto moneyDto) {
        // Null ids or a null amount are rejected before the flow exists.
        Intrinsics.checkNotNullParameter(budgetId, "budgetId");
        Intrinsics.checkNotNullParameter(subBudgetId, "subBudgetId");
        Intrinsics.checkNotNullParameter(moneyDto, "amount");
        // Captures budgetId, subBudgetId and the amount for the edit request.
        final class EditBudget extends SuspendLambda implements Function1<Object, Object> {
            int label;

            EditBudget(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        BudgetApi budgetApi = BudgetRepositoryImpl.this.api;
                        this.label = 1;
                        // The response is returned raw; BudgetEditMapper turns it into a
                        // BudgetEditedDto afterwards.
                        Object edited = budgetApi.editBudget(budgetId, subBudgetId, moneyDto, this);
                        return edited == coroutine_suspended ? coroutine_suspended : edited;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    default:
                        // Reached only if the state machine is resumed outside labels 0 and 1.
                        throw new IllegalStateException(StringLookup.get(8878));
                }
            }

            public final Continuation create(Continuation continuation) {
                return new EditBudget(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((EditBudget) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Again only the loader and BudgetEditMapper are used.
        return (Flow) RemoteResponseMapper.instance.remoteFlow(true, null, new EditBudget(null),
                BudgetEditMapper.INSTANCE, null);
    }

    @Override
    public Flow<Resource<Object>> deleteBudgetFlow(final String budgetId) {
        // A null budgetId throws here rather than during collection.
        Intrinsics.checkNotNullParameter(budgetId, "budgetId");
        // Captures only budgetId; a new instance is created for each invocation through create.
        final class DeleteBudget extends SuspendLambda implements Function1<Object, Object> {
            int label;

            DeleteBudget(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object completion) {
                return invoke((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (this.label) {
                    case 0:
                        ResultKt.throwOnFailure(obj);
                        BudgetApi budgetApi = BudgetRepositoryImpl.this.api;
                        this.label = 1;
                        // As in the other loaders, either the suspension marker or the finished
                        // response is returned.
                        Object deleted = budgetApi.deleteBudget(budgetId, this);
                        return deleted == coroutine_suspended ? coroutine_suspended : deleted;
                    case 1:
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    default:
                        // Reached only if the state machine is resumed outside labels 0 and 1.
                        throw new IllegalStateException(StringLookup.get(8884));
                }
            }

            public final Continuation create(Continuation continuation) {
                return new DeleteBudget(continuation);
            }

            public final Object invoke(Continuation continuation) {
                return ((DeleteBudget) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Only the loader is used; the raw response is emitted unmapped.
        return (Flow) RemoteResponseMapper.instance.remoteFlow(true, null, new DeleteBudget(null),
                null, null);
    }
}
