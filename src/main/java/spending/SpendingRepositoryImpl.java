/*
 * Serves spending data as Flows built by RemoteResponseMapper.INSTANCE.remoteFlow from five parts:
 * a boolean flag, a reader of cached DTOs, a suspend lambda calling SpendingAccountApi, a mapper
 * INSTANCE, and a writer that converts response data to DTOs and stores them in CacheService. The
 * overview, main and meta category details, config, time-segment and hierarchy flows pass all five
 * parts. Every other flow passes true with a null reader and writer. Inner lambdas reach the api
 * and cache through the static getApi and getCacheService. Transaction listings use a paging data
 * source factory instead, and the lifecycle methods only clear parts of the cache.
 */
package spending;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import api.ApiProvider;

import androidx.paging.PagedList;
import androidx.paging.LivePagedListBuilder;

import kotlin.Unit;
import kotlin.ResultKt;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.TransactionListing;
import no.mivarex.minbank.models.aws.MainCategoryCode;
import no.mivarex.minbank.models.aws.MetaCategoryCode;
import no.mivarex.minbank.models.aws.SpendingConfigRequest;
import no.mivarex.minbank.models.aws.SpendingConfigResponse;
import no.mivarex.minbank.models.aws.SpendingDetailsRequest;
import no.mivarex.minbank.models.aws.SpendingHideUnHideTransactionRequest;
import no.mivarex.minbank.models.aws.SpendingMainCategoryDetailsResponse;
import no.mivarex.minbank.models.aws.SpendingMetaCategoryDetailsResponse;
import no.mivarex.minbank.models.aws.SpendingOverviewResponse;
import no.mivarex.minbank.models.aws.SpendingReCategorisationRequest;
import no.mivarex.minbank.models.aws.SpendingTransactionDataRequest;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.cache.SpendingCategorisationHierarchyCache;
import no.mivarex.minbank.models.cache.SpendingConfigCache;
import no.mivarex.minbank.models.cache.SpendingMainCategoriesCache;
import no.mivarex.minbank.models.cache.SpendingMainCategoryDetailCache;
import no.mivarex.minbank.models.cache.SpendingOverViewCache;
import no.mivarex.minbank.models.cache.SpendingTimeSegmentCache;
import no.mivarex.minbank.models.dto.SpendingConfigDto;
import no.mivarex.minbank.models.dto.SpendingDtoMapperKt;
import no.mivarex.minbank.models.dto.SpendingMainCategoryDetailsDto;
import no.mivarex.minbank.models.dto.SpendingMetaCategoryDetailsDto;
import no.mivarex.minbank.models.dto.SpendingOverviewDto;
import no.mivarex.minbank.models.dto.SpendingTransactionDtoMapperKt;
import no.mivarex.minbank.repository.spending.TransactionDetailsViewType;

import app.remote.response.RemoteResponseMapper;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import strings.StringLookup;

import spending.transactions.SpendingTransactionsDataSourceFactory;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpendingRepositoryImpl implements SpendingRepository {

    /**
     * Remote API that every Fetch lambda calls through getApi.
     */
    private final SpendingAccountApi api;
    /**
     * Used only by mapTransactionListing, which hands it to the paging data source factory.
     */
    private final ApiProvider apiServiceManager;
    /**
     * Shared store: the Cached lambdas read it, the Cache lambdas write it, and the lifecycle
     * methods clear it.
     */
    private final CacheService cacheService;
    /**
     * Handed only to the paging data source factory; the Flow methods do not use it.
     */
    private final CoroutineDispatcher dispatcherIo;

    public SpendingRepositoryImpl(SpendingAccountApi api, ApiProvider apiServiceManager, CacheService cacheService, CoroutineDispatcher dispatcherIo) {
        // Every dependency is checked with Kotlin's null-parameter exception. The first check
        // takes its message argument from StringLookup.
        Intrinsics.checkNotNullParameter(api, StringLookup.lookup(6947));
        Intrinsics.checkNotNullParameter(apiServiceManager, "apiServiceManager");
        Intrinsics.checkNotNullParameter(cacheService, "cacheService");
        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        this.api = api;
        this.apiServiceManager = apiServiceManager;
        this.cacheService = cacheService;
        this.dispatcherIo = dispatcherIo;
    }

    public static final CacheService getCacheService(SpendingRepositoryImpl repository) {
        // The static accessors let the inner lambda classes reach these private fields.
        return repository.cacheService;
    }

    public static final SpendingAccountApi getApi(SpendingRepositoryImpl repository) {
        return repository.api;
    }

    @Override
    public void clearCache() {
        // Clears only the spending part of the cache; other CacheService entries stay.
        cacheService.clearSpendingCache();
    }

    @Override
    public void refreshSpending() {
        // The only call is clearQualification; the spending cache itself is left as it is.
        cacheService.clearQualification();
    }

    @Override
    public void cancelRequests() {
        // The only action is clearExternalAccounts on the cache service; nothing else is stopped
        // here.
        cacheService.clearExternalAccounts();
    }

    @Override
    public Flow getSpendingCategories(String accountIdentifier, String fromDate, String toDate) {

        // The flag is hasSpendingOverviewFor(accountIdentifier), and the reader and writer both
        // key by accountIdentifier. The fetch receives only fromDate and toDate, so the identifier
        // does not reach the remote call.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                cacheService.hasSpendingOverviewFor(accountIdentifier),
                new CachedOverview(accountIdentifier),
                new FetchOverview(fromDate, toDate, null),
                SpendingOverviewMapper.INSTANCE,
                new CacheOverview(accountIdentifier)
        );
    }

    @Override
    public Flow getSpendingDetails(SpendingDetailsRequest spendingDetailsRequest) {

        Intrinsics.checkNotNullParameter(spendingDetailsRequest, "spendingDetailsRequest");
        // The flag and the reader both use the request's timePeriod and mainCategoryCode. The
        // fetch sends the code and the from and to dates instead of the period.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                cacheService.hasSpendingMainCategory(
                        spendingDetailsRequest.getTimePeriod(),
                        spendingDetailsRequest.getMainCategoryCode()
                ),
                new CachedMainCategoryDetails(spendingDetailsRequest),
                new FetchMainCategoryDetails(spendingDetailsRequest, null),
                MainCategoryDetailsMapper.INSTANCE,
                new CacheMainCategoryDetails(spendingDetailsRequest)
        );
    }

    @Override
    public void onStart() {
        // Clears qualification, then the spending cache, then customer details, as three
        // independent calls with no result checked.
        cacheService.clearQualification();
        cacheService.clearSpendingCache();
        cacheService.clearCustomerDetails();
    }

    @Override
    public void onStop() {
        // Only customer details are cleared. Spending data cached since onStart stays until
        // dispose, clearCache or the next onStart.
        cacheService.clearCustomerDetails();
    }

    @Override
    public Flow getSpendingTransactionData(SpendingTransactionDataRequest spendingTransactionMetaRequest) {

        // Only the request is checked; its fields reach FetchTransactionMeta as they are.
        Intrinsics.checkNotNullParameter(spendingTransactionMetaRequest, "spendingTransactionMetaRequest");

        // The cache flag, the cache reader and the cache writer keep their defaults.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                true,
                null,
                new FetchTransactionMeta(spendingTransactionMetaRequest, null),
                TransactionMetaMapper.INSTANCE,
                null
        );
    }

    /**
     * Runs FetchOverview with the given dates and maps the reply with SpendingOverviewMapper. Nothing
     * is read from or written to the cache.
     */
    @Override
    public Flow getSpendingOverview(String fromDate, String toDate) {

        // The cache flag, the cache reader and the cache writer keep their defaults: always remote.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                true,
                null,
                new FetchOverview(fromDate, toDate, null),
                SpendingOverviewMapper.INSTANCE,
                null
        );
    }

    /**
     * The segments are fetched when forceRefresh is true or none are cached. timePeriod reaches
     * only the fetch. The cached list has no key, so one stored list answers for every period.
     */
    @Override
    public Flow getSpendingTimeline(boolean forceRefresh, String timePeriod) {

        // With forceRefresh false the flag equals the emptiness test, so an empty stored list
        // gives the same flag as a forced refresh.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                forceRefresh || cacheService.getSpendingTimeSegmentCache().getTimeSegmentDto().isEmpty(),
                new CachedTimeSegments(),
                new FetchTimeSegments(timePeriod, null),
                TimeSegmentMapper.INSTANCE,
                new CacheTimeSegments()
        );
    }

    @Override
    public TransactionListing mapTransactionListing(SpendingTransactionDataRequest spendingTransactionDataRequest, kotlin.jvm.functions.Function1 onMapTransactionData, CoroutineScope transactionScope) {
        Intrinsics.checkNotNullParameter(spendingTransactionDataRequest, "spendingTransactionDataRequest");
        Intrinsics.checkNotNullParameter(onMapTransactionData, "onMapTransactionData");
        Intrinsics.checkNotNullParameter(transactionScope, "transactionScope");
        // The factory gets the provider, the request, the per-item mapping callback, the scope and
        // the IO dispatcher. Paging requests go through it, not through SpendingAccountApi.
        SpendingTransactionsDataSourceFactory dataSourceFactory = new SpendingTransactionsDataSourceFactory(apiServiceManager, spendingTransactionDataRequest, onMapTransactionData, transactionScope, dispatcherIo);
        // Pages hold 20 items; the other PagedList.Config settings keep the builder defaults.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(20).build();
        // LivePagedListBuilder produces a LiveData of PagedList that asks the factory for a new
        // data source on each invalidation.
        LiveData pagedList = new LivePagedListBuilder(dataSourceFactory, config).build();
        // switchMap passes each network-state value to TransactionListingMapper and follows the
        // LiveData it returns.
        return new TransactionListing<>(
                pagedList,
                Transformations.switchMap(dataSourceFactory.getNetworkStateLiveData(), TransactionListingMapper.INSTANCE));
    }

    @Override
    public Flow getTransactionDetails(String accountIdentifier, String transactionId, String fromDate, String toDate, TransactionDetailsViewType viewType) {

        Intrinsics.checkNotNullParameter(accountIdentifier, "accountIdentifier");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        // FetchTransactionDetails calls getSpendingTransactions with accountIdentifier,
        // transactionId, fromDate, toDate and viewType in that order. Only the first two are
        // null-checked, and a null viewType becomes a null query in SpendingAccountApiImpl.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                true,
                null,
                new FetchTransactionDetails(accountIdentifier, transactionId, fromDate, toDate, viewType, null),
                AccountTransactionDetailMapper.INSTANCE,
                null
        );
    }

    @Override
    public Flow recategoriseSpending(SpendingReCategorisationRequest pfmRecategorisationRequest) {

        Intrinsics.checkNotNullParameter(pfmRecategorisationRequest, "pfmRecategorisationRequest");
        // Always a remote call. ReCategorisationMapper shapes the response, and no cache entry is
        // written or cleared.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                true,
                null,
                new FetchReCategorisation(pfmRecategorisationRequest, null),
                ReCategorisationMapper.INSTANCE,
                null
        );
    }

    @Override
    public void dispose() {
        // Same effect as clearCache: only the spending cache is cleared.
        cacheService.clearSpendingCache();
    }

    @Override
    public Flow saveSpendingConfig(SpendingConfigRequest pfmSpendingsConfigRequest) {

        Intrinsics.checkNotNullParameter(pfmSpendingsConfigRequest, "pfmSpendingsConfigRequest");
        // The flow has no writer, so the config that CacheConfig stored stays as it was after a
        // save.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                true,
                null,
                new FetchPutConfig(pfmSpendingsConfigRequest, null),
                PutSpendingConfigMapper.INSTANCE,
                null
        );
    }

    @Override
    public Flow getSpendingConfig() {

        // The flag comes from hasSubscriptions(), while the reader and writer use the
        // spending-config cache.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                cacheService.hasSubscriptions(),
                new CachedConfig(),
                new FetchConfig(null),
                SpendingConfigMapper.INSTANCE,
                new CacheConfig()
        );
    }

    @Override
    public Flow getMainCategoryDetails(String accountIdentifier, MetaCategoryCode metaCategoryCode, String fromDate, String toDate) {

        Intrinsics.checkNotNullParameter(metaCategoryCode, "metaCategoryCode");
        // Only metaCategoryCode is null-checked. A null accountIdentifier still forms a cache key
        // with "null" as its prefix.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                cacheService.hasSpendingMetaCategory(accountIdentifier, metaCategoryCode),
                new CachedMetaCategoryDetails(accountIdentifier, metaCategoryCode),
                new FetchMetaCategoryDetails(metaCategoryCode, fromDate, toDate, null),
                MetaCategoryDetailsMapper.INSTANCE,
                new CacheMetaCategoryDetails(accountIdentifier)
        );
    }

    @Override
    public Flow getAccountSpendingSummary(String accountIdentifier, String transactionId) {

        Intrinsics.checkNotNullParameter(accountIdentifier, "accountIdentifier");
        Intrinsics.checkNotNullParameter(transactionId, "transactionId");
        // transactionId fills the second string of getSpendingCategoryTotals, which
        // SpendingAccountApiImpl sends as the description to getSuggestedCategories.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                true,
                null,
                new FetchCategoryTotals(accountIdentifier, transactionId, null),
                SuggestedCategoriesMapper.INSTANCE,
                null
        );
    }

    @Override
    public Flow hideSpendingTransaction(SpendingHideUnHideTransactionRequest pfmHideUnhideTransactionRequest) {

        Intrinsics.checkNotNullParameter(pfmHideUnhideTransactionRequest, "pfmHideUnhideTransactionRequest");
        // Always remote. HideUnHideTransactionMapper shapes the reply, and nothing is cached.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                true,
                null,
                new FetchHideUnHide(pfmHideUnhideTransactionRequest, null),
                HideUnHideTransactionMapper.INSTANCE,
                null
        );
    }

    @Override
    public Flow getSpendingHierarchy() {

        // The flag comes from hasCustomerDetails(). The reader uses the categorisation-hierarchy
        // cache, and the writer stores through storeInvoiceForwards.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                cacheService.hasCustomerDetails(),
                new CachedHierarchy(),
                new FetchHierarchy(null),
                TransactionCategorisationMapper.INSTANCE,
                new CacheHierarchy()
        );
    }

    /**
     * Reader for getSpendingCategories that returns the overview DTO stored under the captured
     * account identifier.
     */
    final class CachedOverview extends Lambda implements kotlin.jvm.functions.Function0 {

        final String $accountIdentifier;

        CachedOverview(String accountIdentifier) {
            super(0);
            this.$accountIdentifier = accountIdentifier;
        }

        @Override
        public final SpendingOverviewDto invoke() {
            HashMap overviewCache;
            SpendingOverViewCache spendingOverViewCache = getCacheService(SpendingRepositoryImpl.this).getSpendingOverViewCache();
            // A missing cache object or a missing map gives null, the same as an absent key.
            if (spendingOverViewCache == null || (overviewCache = spendingOverViewCache.getOverviewCache()) == null) {
                return null;
            }
            // HashMap.get returns null for a key that is not present.
            return (SpendingOverviewDto) overviewCache.get(this.$accountIdentifier);
        }
    }

    /**
     * Fetch step for the overview. The instance built in getSpendingCategories carries a null
     * continuation and serves only as a template that invoke copies through create.
     */
    final class FetchOverview extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        final String $fromDate;
        final String $toDate;
        /**
         * Same 0/1 resume scheme as the lambdas in SpendingAccountApiImpl.
         */
        int label;

        FetchOverview(String fromDate, String toDate, Continuation continuation) {
            super(1, continuation);
            this.$fromDate = fromDate;
            this.$toDate = toDate;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
                SpendingAccountApi spendingAccountApi = getApi(SpendingRepositoryImpl.this);
                this.label = 1;
                // $fromDate and $toDate fill the two string parameters of
                // getAccountSpendingOverview, in that order.
                Object accountSpendingOverview = spendingAccountApi.getAccountSpendingOverview(this.$fromDate, this.$toDate, this);
                // Returns the marker if the API suspended, otherwise its immediate value.
                return accountSpendingOverview == suspended ? suspended : accountSpendingOverview;
            }
            if (currentLabel != 1) {
                // Reached only on a label other than 0 or 1; the message comes from StringLookup.
                throw new IllegalStateException(StringLookup.lookup(7541));
            }
            ResultKt.throwOnFailure(obj);
            // On resume the API's outcome is returned, after any failure in it has been rethrown.
            return obj;
        }

        public final Continuation create(Continuation continuation) {
            return new FetchOverview(this.$fromDate, this.$toDate, continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchOverview) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Writer for getSpendingCategories: it converts a response to an overview DTO and saves it for
     * the captured identifier.
     */
    final class CacheOverview extends Lambda implements kotlin.jvm.functions.Function1 {

        final String $accountIdentifier;

        CacheOverview(String accountIdentifier) {
            super(1);
            this.$accountIdentifier = accountIdentifier;
        }

        public final void handleResponse(BaseResponse baseResponse) {
            SpendingOverviewResponse data;
            // A null response or null data leaves the cache unchanged.
            if (baseResponse == null || (data = (SpendingOverviewResponse) baseResponse.getData()) == null) {
                return;
            }
            // Saves under the captured identifier, the same value CachedOverview uses as its map
            // key.
            getCacheService(SpendingRepositoryImpl.this).saveSpendingOverview(this.$accountIdentifier, SpendingDtoMapperKt.toSpendingOverviewDto(data));
        }

        @Override
        public Object invoke(Object obj) {
            handleResponse((BaseResponse) obj);
            // Returning Unit lets the writer satisfy Function1's Object result.
            return Unit.INSTANCE;
        }
    }

    /**
     * Reader for getSpendingDetails that looks up a main-category DTO by a composite key.
     */
    final class CachedMainCategoryDetails extends Lambda implements kotlin.jvm.functions.Function0 {

        final SpendingDetailsRequest $detailsRequest;

        CachedMainCategoryDetails(SpendingDetailsRequest spendingDetailsRequest) {
            super(0);
            this.$detailsRequest = spendingDetailsRequest;
        }

        @Override
        public final SpendingMainCategoryDetailsDto invoke() {
            HashMap map;
            SpendingMainCategoryDetailCache spendingMainCategoryDetailCache = getCacheService(SpendingRepositoryImpl.this).getSpendingMainCategoryDetailCache();
            // Without a cache object or map there is nothing to read, so the result is null.
            if (spendingMainCategoryDetailCache == null || (map = spendingMainCategoryDetailCache.getMainCategoryDetail()) == null) {
                return null;
            }
            // The key is the two values concatenated. A period "P3" and a code whose string form
            // is "A" give "P3A"; a null period gives the prefix "null".
            return (SpendingMainCategoryDetailsDto) map.get(this.$detailsRequest.getTimePeriod() + this.$detailsRequest.getMainCategoryCode());
        }
    }

    final class FetchMainCategoryDetails extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        final SpendingDetailsRequest $spendingDetailsRequest;
        int label;

        FetchMainCategoryDetails(SpendingDetailsRequest spendingDetailsRequest, Continuation continuation) {
            super(1, continuation);
            // The request is kept whole, and its getters are read only when the fetch runs.
            this.$spendingDetailsRequest = spendingDetailsRequest;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
                SpendingAccountApi spendingAccountApi = getApi(SpendingRepositoryImpl.this);
                MainCategoryCode mainCategoryCode = this.$spendingDetailsRequest.getMainCategoryCode();
                String fromDate = this.$spendingDetailsRequest.getFromDate();
                String toDate = this.$spendingDetailsRequest.getToDate();
                this.label = 1;
                // The code goes first, then fromDate and toDate into the two string slots of
                // getSpendingMainCategoryDetails. timePeriod is not sent.
                Object spendingMainCategoryDetails = spendingAccountApi.getSpendingMainCategoryDetails(mainCategoryCode, fromDate, toDate, this);
                return spendingMainCategoryDetails == suspended ? suspended : spendingMainCategoryDetails;
            }
            if (currentLabel != 1) {
                // Guard for an out-of-sequence label.
                throw new IllegalStateException(StringLookup.lookup(7697));
            }
            ResultKt.throwOnFailure(obj);
            return obj;
        }

        public final Continuation create(Continuation continuation) {
            // Each copy keeps the same request and starts at label 0.
            return new FetchMainCategoryDetails(this.$spendingDetailsRequest, continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchMainCategoryDetails) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Writer for getSpendingDetails that saves the converted details with the request's period.
     */
    final class CacheMainCategoryDetails extends Lambda implements kotlin.jvm.functions.Function1 {

        final SpendingDetailsRequest $detailsRequest;

        CacheMainCategoryDetails(SpendingDetailsRequest spendingDetailsRequest) {
            super(1);
            this.$detailsRequest = spendingDetailsRequest;
        }

        public final void handleResponse(BaseResponse baseResponse) {
            SpendingMainCategoryDetailsResponse data;
            // A missing response or missing data is ignored, and nothing is saved.
            if (baseResponse == null || (data = (SpendingMainCategoryDetailsResponse) baseResponse.getData()) == null) {
                return;
            }
            // The DTO is passed with timePeriod alone; the category code is not passed separately.
            getCacheService(SpendingRepositoryImpl.this).saveMainCategoryDetails(this.$detailsRequest.getTimePeriod(), SpendingDtoMapperKt.toSpendingMainCategoryDetailsDto(data));
        }

        @Override
        public Object invoke(Object obj) {
            handleResponse((BaseResponse) obj);
            return Unit.INSTANCE;
        }
    }

    final class FetchTransactionMeta extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        /**
         * Request for getSpendingTransactionData; its seven string fields are read when the fetch
         * runs.
         */
        final SpendingTransactionDataRequest $spendingTransactionMetaRequest;
        int label;

        FetchTransactionMeta(SpendingTransactionDataRequest spendingTransactionMetaRequest, Continuation continuation) {
            super(1, continuation);
            this.$spendingTransactionMetaRequest = spendingTransactionMetaRequest;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
                SpendingAccountApi spendingAccountApi = getApi(SpendingRepositoryImpl.this);
                String metaCategoryCode = this.$spendingTransactionMetaRequest.getMetaCategoryCode();
                String mainCategoryCode = this.$spendingTransactionMetaRequest.getMainCategoryCode();
                String subCategoryCode = this.$spendingTransactionMetaRequest.getSubCategoryCode();
                String merchantName = this.$spendingTransactionMetaRequest.getMerchantName();
                String fromDate = this.$spendingTransactionMetaRequest.getFromDate();
                String toDate = this.$spendingTransactionMetaRequest.getToDate();
                String transactionType = this.$spendingTransactionMetaRequest.getTransactionType();
                this.label = 1;
                // Argument order is main code, meta code, merchant name, fromDate, toDate,
                // transaction type, then sub code, filling the api's seven string parameters by
                // position.
                Object spendingTransactionMeta = spendingAccountApi.getSpendingTransactionMeta(mainCategoryCode, metaCategoryCode, merchantName, fromDate, toDate, transactionType, subCategoryCode, this);
                return spendingTransactionMeta == suspended ? suspended : spendingTransactionMeta;
            }
            if (currentLabel != 1) {
                // Message text from StringLookup for an invalid label.
                throw new IllegalStateException(StringLookup.lookup(7628));
            }
            ResultKt.throwOnFailure(obj);
            return obj;
        }

        public final Continuation create(Continuation continuation) {
            return new FetchTransactionMeta(this.$spendingTransactionMetaRequest, continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchTransactionMeta) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Suspend lambda that calls deleteAccountSpendingConfig. It captures nothing and follows the
     * same 0/1 label scheme as the Fetch lambdas.
     */
    final class DeleteConfig extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        int label;

        DeleteConfig(Continuation continuation) {
            super(1, continuation);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
                SpendingAccountApi spendingAccountApi = getApi(SpendingRepositoryImpl.this);
                this.label = 1;
                // Result or suspension marker from the delete call, returned unchanged.
                Object result = spendingAccountApi.deleteAccountSpendingConfig(this);
                return result == suspended ? suspended : result;
            }
            if (currentLabel != 1) {
                throw new IllegalStateException(StringLookup.lookup(7566));
            }
            ResultKt.throwOnFailure(obj);
            return obj;
        }

        public final Continuation create(Continuation continuation) {
            return new DeleteConfig(continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((DeleteConfig) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Reader for getSpendingTimeline that returns the stored segment list, or null when there is
     * no segment cache object.
     */
    final class CachedTimeSegments extends Lambda implements kotlin.jvm.functions.Function0 {

        CachedTimeSegments() {
            super(0);
        }

        @Override
        public final List invoke() {
            SpendingTimeSegmentCache spendingTimeSegmentCache = getCacheService(SpendingRepositoryImpl.this).getSpendingTimeSegmentCache();
            if (spendingTimeSegmentCache != null) {
                return spendingTimeSegmentCache.getTimeSegmentDto();
            }
            return null;
        }
    }

    final class FetchTimeSegments extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        final String $timePeriod;
        int label;

        FetchTimeSegments(String timePeriod, Continuation continuation) {
            super(1, continuation);
            this.$timePeriod = timePeriod;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
                SpendingAccountApi spendingAccountApi = getApi(SpendingRepositoryImpl.this);
                this.label = 1;
                // $timePeriod is the single string of getSpendingTimeSegment, which
                // SpendingAccountApiImpl sends as accountId.
                Object spendingTimeSegment = spendingAccountApi.getSpendingTimeSegment(this.$timePeriod, this);
                return spendingTimeSegment == suspended ? suspended : spendingTimeSegment;
            }
            if (currentLabel != 1) {
                // An invalid label raises IllegalStateException with a message from StringLookup.
                throw new IllegalStateException(StringLookup.lookup(7658));
            }
            ResultKt.throwOnFailure(obj);
            return obj;
        }

        public final Continuation create(Continuation continuation) {
            return new FetchTimeSegments(this.$timePeriod, continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchTimeSegments) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Writer for getSpendingTimeline that stores the converted segment list with no key attached.
     */
    final class CacheTimeSegments extends Lambda implements kotlin.jvm.functions.Function1 {

        CacheTimeSegments() {
            super(1);
        }

        public final void handleResponse(BaseResponse baseResponse) {
            List data;
            // A null response or null data leaves the stored list as it was.
            if (baseResponse == null || (data = (List) baseResponse.getData()) == null) {
                return;
            }
            // The list is converted by toSpendingTimeSegmentDtos and handed to
            // storeExternalAccounts.
            getCacheService(SpendingRepositoryImpl.this).storeExternalAccounts(SpendingDtoMapperKt.toSpendingTimeSegmentDtos(data));
        }

        @Override
        public Object invoke(Object obj) {
            handleResponse((BaseResponse) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Fetch for getTransactionDetails. It captures five values and copies all of them through
     * create.
     */
    final class FetchTransactionDetails extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        final String $accountIdentifier;
        final String $transactionId;
        final String $fromDate;
        final String $toDate;
        final TransactionDetailsViewType $viewType;
        int label;

        FetchTransactionDetails(String accountIdentifier, String transactionId, String fromDate, String toDate, TransactionDetailsViewType viewType, Continuation continuation) {
            super(1, continuation);
            this.$accountIdentifier = accountIdentifier;
            this.$transactionId = transactionId;
            this.$fromDate = fromDate;
            this.$toDate = toDate;
            this.$viewType = viewType;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
                SpendingAccountApi spendingAccountApi = getApi(SpendingRepositoryImpl.this);
                this.label = 1;
                // Values go in the order captured: identifier, transactionId, fromDate, toDate and
                // viewType.
                Object spendingTransactions = spendingAccountApi.getSpendingTransactions(this.$accountIdentifier, this.$transactionId, this.$fromDate, this.$toDate, this.$viewType, this);
                return spendingTransactions == suspended ? suspended : spendingTransactions;
            }
            if (currentLabel != 1) {
                // Invalid-label guard with a message from StringLookup.
                throw new IllegalStateException(StringLookup.lookup(2297));
            }
            ResultKt.throwOnFailure(obj);
            return obj;
        }

        public final Continuation create(Continuation continuation) {
            return new FetchTransactionDetails(this.$accountIdentifier, this.$transactionId, this.$fromDate, this.$toDate, this.$viewType, continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchTransactionDetails) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    final class FetchReCategorisation extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        /**
         * Request captured for recategoriseSpending and sent unchanged.
         */
        final SpendingReCategorisationRequest $pfmRecategorisationRequest;
        int label;

        FetchReCategorisation(SpendingReCategorisationRequest pfmRecategorisationRequest, Continuation continuation) {
            super(1, continuation);
            this.$pfmRecategorisationRequest = pfmRecategorisationRequest;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
                SpendingAccountApi spendingAccountApi = getApi(SpendingRepositoryImpl.this);
                this.label = 1;
                // The result, or the marker while suspended, comes straight from
                // patchSpendingTransactionsReCategorise.
                Object result = spendingAccountApi.patchSpendingTransactionsReCategorise(this.$pfmRecategorisationRequest, this);
                return result == suspended ? suspended : result;
            }
            if (currentLabel != 1) {
                throw new IllegalStateException(StringLookup.lookup(150));
            }
            ResultKt.throwOnFailure(obj);
            return obj;
        }

        public final Continuation create(Continuation continuation) {
            return new FetchReCategorisation(this.$pfmRecategorisationRequest, continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchReCategorisation) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    final class FetchPutConfig extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        /**
         * Request captured for saveSpendingConfig.
         */
        final SpendingConfigRequest $pfmSpendingsConfigRequest;
        int label;

        FetchPutConfig(SpendingConfigRequest pfmSpendingsConfigRequest, Continuation continuation) {
            super(1, continuation);
            this.$pfmSpendingsConfigRequest = pfmSpendingsConfigRequest;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
                SpendingAccountApi spendingAccountApi = getApi(SpendingRepositoryImpl.this);
                this.label = 1;
                // The request goes to putAccountSpendingConfig as received; no cache is touched
                // afterwards.
                Object result = spendingAccountApi.putAccountSpendingConfig(this.$pfmSpendingsConfigRequest, this);
                return result == suspended ? suspended : result;
            }
            if (currentLabel != 1) {
                throw new IllegalStateException(StringLookup.lookup(1237));
            }
            ResultKt.throwOnFailure(obj);
            return obj;
        }

        public final Continuation create(Continuation continuation) {
            return new FetchPutConfig(this.$pfmSpendingsConfigRequest, continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchPutConfig) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Reader for getSpendingConfig that returns the stored config DTO, or null when no config
     * cache object exists.
     */
    final class CachedConfig extends Lambda implements kotlin.jvm.functions.Function0 {

        CachedConfig() {
            super(0);
        }

        @Override
        public final SpendingConfigDto invoke() {
            SpendingConfigCache spendingConfigCache = getCacheService(SpendingRepositoryImpl.this).getSpendingConfigCache();
            return spendingConfigCache != null ? spendingConfigCache.getSpendingConfigDto() : null;
        }
    }

    /**
     * Fetch for getSpendingConfig that captures nothing, so every copy behaves the same.
     */
    final class FetchConfig extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        int label;

        FetchConfig(Continuation continuation) {
            super(1, continuation);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
                SpendingAccountApi spendingAccountApi = getApi(SpendingRepositoryImpl.this);
                this.label = 1;
                // No arguments besides the continuation; the marker or the value is returned
                // below.
                Object accountSpendingConfig = spendingAccountApi.getAccountSpendingConfig(this);
                return accountSpendingConfig == suspended ? suspended : accountSpendingConfig;
            }
            if (currentLabel != 1) {
                throw new IllegalStateException(StringLookup.lookup(3781));
            }
            ResultKt.throwOnFailure(obj);
            return obj;
        }

        public final Continuation create(Continuation continuation) {
            return new FetchConfig(continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchConfig) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Writer for getSpendingConfig that converts the response data with toSpendingConfigDto and
     * saves it.
     */
    final class CacheConfig extends Lambda implements kotlin.jvm.functions.Function1 {

        CacheConfig() {
            super(1);
        }

        public final void handleResponse(BaseResponse baseResponse) {
            SpendingConfigResponse data;
            // A missing response or missing data keeps any earlier config.
            if (baseResponse == null || (data = (SpendingConfigResponse) baseResponse.getData()) == null) {
                return;
            }
            getCacheService(SpendingRepositoryImpl.this).saveSpendingConfig(SpendingDtoMapperKt.toSpendingConfigDto(data));
        }

        @Override
        public Object invoke(Object obj) {
            handleResponse((BaseResponse) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Reader for getMainCategoryDetails keyed by account identifier and meta category code.
     */
    final class CachedMetaCategoryDetails extends Lambda implements kotlin.jvm.functions.Function0 {

        final String $accountIdentifier;
        final MetaCategoryCode $metaCategoryCode;

        CachedMetaCategoryDetails(String accountIdentifier, MetaCategoryCode metaCategoryCode) {
            super(0);
            this.$accountIdentifier = accountIdentifier;
            this.$metaCategoryCode = metaCategoryCode;
        }

        @Override
        public final SpendingMetaCategoryDetailsDto invoke() {
            HashMap map;
            SpendingMainCategoriesCache spendingMainCategoriesCache = getCacheService(SpendingRepositoryImpl.this).getSpendingMainCategoriesCache();
            // A missing cache object or map yields null.
            if (spendingMainCategoriesCache == null || (map = spendingMainCategoriesCache.getMetaCategoryDetails()) == null) {
                return null;
            }
            // String.valueOf keeps a null code from throwing. Account "A1" with a code whose
            // string form is "M" gives key "A1M", and a null code gives "A1null".
            return (SpendingMetaCategoryDetailsDto) map.get(this.$accountIdentifier + String.valueOf(this.$metaCategoryCode));
        }
    }

    final class FetchMetaCategoryDetails extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        /**
         * The code and the two dates are captured; the account identifier is not.
         */
        final MetaCategoryCode $metaCategoryCode;
        final String $fromDate;
        final String $toDate;
        int label;

        FetchMetaCategoryDetails(MetaCategoryCode metaCategoryCode, String fromDate, String toDate, Continuation continuation) {
            super(1, continuation);
            this.$metaCategoryCode = metaCategoryCode;
            this.$fromDate = fromDate;
            this.$toDate = toDate;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
                SpendingAccountApi spendingAccountApi = getApi(SpendingRepositoryImpl.this);
                this.label = 1;
                // The code, fromDate and toDate fill the three value slots of
                // getAccountSpendingMainCategories.
                Object accountSpendingMainCategories = spendingAccountApi.getAccountSpendingMainCategories(this.$metaCategoryCode, this.$fromDate, this.$toDate, this);
                return accountSpendingMainCategories == suspended ? suspended : accountSpendingMainCategories;
            }
            if (currentLabel != 1) {
                // An invalid label throws with a message from StringLookup.
                throw new IllegalStateException(StringLookup.lookup(7564));
            }
            ResultKt.throwOnFailure(obj);
            return obj;
        }

        public final Continuation create(Continuation continuation) {
            return new FetchMetaCategoryDetails(this.$metaCategoryCode, this.$fromDate, this.$toDate, continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchMetaCategoryDetails) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Writer for getMainCategoryDetails that saves the converted meta-category details with the
     * captured identifier.
     */
    final class CacheMetaCategoryDetails extends Lambda implements kotlin.jvm.functions.Function1 {

        final String $accountIdentifier;

        CacheMetaCategoryDetails(String accountIdentifier) {
            super(1);
            this.$accountIdentifier = accountIdentifier;
        }

        public final void handleResponse(BaseResponse baseResponse) {
            SpendingMetaCategoryDetailsResponse data;
            // Nothing is saved when the response or its data is null.
            if (baseResponse == null || (data = (SpendingMetaCategoryDetailsResponse) baseResponse.getData()) == null) {
                return;
            }
            // Only the identifier goes with the DTO; the meta code that CachedMetaCategoryDetails
            // adds to its key is not passed here.
            getCacheService(SpendingRepositoryImpl.this).saveMetaCategoryDetails(this.$accountIdentifier, SpendingDtoMapperKt.toSpendingMetaCategoryDetailsDto(data));
        }

        @Override
        public Object invoke(Object obj) {
            handleResponse((BaseResponse) obj);
            return Unit.INSTANCE;
        }
    }

    final class FetchCategoryTotals extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        /**
         * Identifier and transaction id captured for getAccountSpendingSummary.
         */
        final String $accountIdentifier;
        final String $transactionId;
        int label;

        FetchCategoryTotals(String accountIdentifier, String transactionId, Continuation continuation) {
            super(1, continuation);
            this.$accountIdentifier = accountIdentifier;
            this.$transactionId = transactionId;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
                SpendingAccountApi spendingAccountApi = getApi(SpendingRepositoryImpl.this);
                this.label = 1;
                // Both strings keep their order; getSpendingCategoryTotals receives the identifier
                // first.
                Object spendingCategoryTotals = spendingAccountApi.getSpendingCategoryTotals(this.$accountIdentifier, this.$transactionId, this);
                return spendingCategoryTotals == suspended ? suspended : spendingCategoryTotals;
            }
            if (currentLabel != 1) {
                throw new IllegalStateException(StringLookup.lookup(2725));
            }
            ResultKt.throwOnFailure(obj);
            return obj;
        }

        public final Continuation create(Continuation continuation) {
            return new FetchCategoryTotals(this.$accountIdentifier, this.$transactionId, continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchCategoryTotals) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    final class FetchHideUnHide extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        /**
         * Request captured for hideSpendingTransaction.
         */
        final SpendingHideUnHideTransactionRequest $pfmHideUnhideTransactionRequest;
        int label;

        FetchHideUnHide(SpendingHideUnHideTransactionRequest pfmHideUnhideTransactionRequest, Continuation continuation) {
            super(1, continuation);
            this.$pfmHideUnhideTransactionRequest = pfmHideUnhideTransactionRequest;
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
                SpendingAccountApi spendingAccountApi = getApi(SpendingRepositoryImpl.this);
                this.label = 1;
                // Forwards the request to patchSpendingTransactionsHideUnHide and returns the
                // result or marker.
                Object result = spendingAccountApi.patchSpendingTransactionsHideUnHide(this.$pfmHideUnhideTransactionRequest, this);
                return result == suspended ? suspended : result;
            }
            if (currentLabel != 1) {
                throw new IllegalStateException(StringLookup.lookup(1837));
            }
            ResultKt.throwOnFailure(obj);
            return obj;
        }

        public final Continuation create(Continuation continuation) {
            return new FetchHideUnHide(this.$pfmHideUnhideTransactionRequest, continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchHideUnHide) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Reader for getSpendingHierarchy that returns the stored hierarchy list, or null when no
     * hierarchy cache object exists.
     */
    final class CachedHierarchy extends Lambda implements kotlin.jvm.functions.Function0 {

        CachedHierarchy() {
            super(0);
        }

        @Override
        public final List invoke() {
            SpendingCategorisationHierarchyCache spendingCategorisationHierarchyCache = getCacheService(SpendingRepositoryImpl.this).getSpendingCategorisationHierarchyCache();
            if (spendingCategorisationHierarchyCache != null) {
                return spendingCategorisationHierarchyCache.getSpendingHierarchyDto();
            }
            return null;
        }
    }

    /**
     * Fetch for getSpendingHierarchy; it captures nothing.
     */
    final class FetchHierarchy extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

        int label;

        FetchHierarchy(Continuation continuation) {
            super(1, continuation);
        }

        @Override
        public Object invoke(Object obj) {
            return invoke((Continuation) obj);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int currentLabel = this.label;
            if (currentLabel == 0) {
                ResultKt.throwOnFailure(obj);
                SpendingAccountApi spendingAccountApi = getApi(SpendingRepositoryImpl.this);
                this.label = 1;
                // The only argument is the continuation itself.
                Object spendingCategorisationHierarchy = spendingAccountApi.getSpendingCategorisationHierarchy(this);
                return spendingCategorisationHierarchy == suspended ? suspended : spendingCategorisationHierarchy;
            }
            if (currentLabel != 1) {
                // Invalid-label guard with a message from StringLookup.
                throw new IllegalStateException(StringLookup.lookup(7503));
            }
            ResultKt.throwOnFailure(obj);
            return obj;
        }

        public final Continuation create(Continuation continuation) {
            return new FetchHierarchy(continuation);
        }

        public final Object invoke(Continuation continuation) {
            return ((FetchHierarchy) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Writer for getSpendingHierarchy that converts the response list and stores it.
     */
    final class CacheHierarchy extends Lambda implements kotlin.jvm.functions.Function1 {

        CacheHierarchy() {
            super(1);
        }

        public final void handleResponse(BaseResponse baseResponse) {
            List data;
            // A null response or null list is ignored.
            if (baseResponse == null || (data = (List) baseResponse.getData()) == null) {
                return;
            }
            // toCategorisationHierarchyDtos converts the list, and the result is handed to
            // storeInvoiceForwards.
            getCacheService(SpendingRepositoryImpl.this).storeInvoiceForwards(SpendingTransactionDtoMapperKt.toCategorisationHierarchyDtos(data));
        }

        @Override
        public Object invoke(Object obj) {
            handleResponse((BaseResponse) obj);
            return Unit.INSTANCE;
        }
    }
}
