/*
 * Serves debit, credit, loan and per-provider external balances as flows that combine the local
 * cache with a remote call. Each fetch method builds a cache reader, a suspendable service call
 * and a cache writer as local classes, and chooses a response mapper. It passes all of these, with
 * a refetch flag, to RemoteResponseMapper.remoteFlow. The per-type paths use cacheFor, hasBalances
 * and saveBalances, which switch on BalanceType over the same CacheService. The external path keys
 * its cache entries by provider id, and the clear methods only forward to CacheService.
 */
package app.balances;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.BalanceResponse;
import no.mivarex.minbank.models.aws.BalanceType;
import no.mivarex.minbank.models.cache.BalanceCache;
import no.mivarex.minbank.models.cache.BalancesCache;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.cache.ExternalBalanceCache;
import no.mivarex.minbank.models.dto.BalanceDtoMapperKt;

import kotlinx.coroutines.flow.Flow;

import app.remote.response.RemoteResponseMapper;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import strings.StringLookup;

public final class BalanceRepository implements BalanceRepositoryContract {

    /**
     * Its getBalance is called, suspending, from every fetch path.
     */
    private final BalanceService balanceApi;

    /**
     * Every cache read, write, expiry check and clear in this class goes through this shared
     * service.
     */
    private final CacheService cacheService;

    /**
     * Both dependencies are null-checked before assignment, so a missing one throws here rather
     * than on first use.
     */
    public BalanceRepository(BalanceService balanceService, CacheService cacheService) {
        Intrinsics.checkNotNullParameter(balanceService, StringLookup.get(4072));
        Intrinsics.checkNotNullParameter(cacheService, "cache");
        this.balanceApi = balanceService;
        this.cacheService = cacheService;
    }

    /**
     * Maps a balance type to its cache object. EXTERNAL and any other value fall to the default
     * branch and yield null, which both cache readers treat as nothing cached.
     */
    private final BalancesCache cacheFor(BalanceType balanceType) {
        switch (balanceType) {
            case DEBIT:
                return this.cacheService.getBalancesCache();
            case CREDIT:
                return this.cacheService.getCreditBalancesCache();
            case LOAN:
                return this.cacheService.getLoanBalancesCache();
            default:
                return null;
        }
    }

    /**
     * The result is the refetch flag passed to remoteFlow, not a presence test. With debit not
     * expired and forceRefresh false it gives false; if either is true it gives true. EXTERNAL
     * throws, because external balances are cached per provider and go through
     * fetchExternalBalances.
     */
    private final boolean hasBalances(BalanceType balanceType, boolean forceRefresh) {
        boolean expired;
        switch (balanceType) {
            case DEBIT:
                expired = this.cacheService.isDebitBalancesExpired();
                break;
            case CREDIT:
                expired = this.cacheService.isCreditBalancesExpired();
                break;
            case LOAN:
                expired = this.cacheService.isLoanBalancesExpired();
                break;
            case EXTERNAL:
                throw new UnsupportedOperationException("Unsupported operation. Call fetchExternalBalances() instead.");
            default:
                throw new NoWhenBranchMatchedException();
        }
        return expired || forceRefresh;
    }

    /**
     * Writes mapped DTOs to the store for the given type. EXTERNAL falls to the default branch and
     * writes nothing; external lists are stored by provider id in fetchExternalBalances instead.
     */
    private final void saveBalances(BalanceType balanceType, List list) {
        switch (balanceType) {
            case DEBIT:
                this.cacheService.storeDebitBalances(list);
                break;
            case CREDIT:
                this.cacheService.storeCreditBalances(list);
                break;
            case LOAN:
                this.cacheService.storeLoanBalances(list);
                break;
            default:
                break;
        }
    }

    /**
     * Calls clearAllBalances alone. Unlike clearAllCaches, it does not call clearExternalBalances,
     * so external provider entries survive.
     */
    @Override
    public void clearCache() {
        this.cacheService.clearAllBalances();
    }

    @Override
    public void clearAllCaches() {
        this.cacheService.clearAllBalances();
        this.cacheService.clearExternalBalances();
    }

    /**
     * Forwards to CacheService.clearAccounts and touches no balance list.
     */
    @Override
    public void clearAccounts() {
        this.cacheService.clearAccounts();
    }

    /**
     * Builds a flow of one provider's external balances. The expiry check is evaluated once, when
     * this method runs. The repository's monitor is held while that check runs and the flow is
     * assembled.
     */
    @Override
    public synchronized Flow fetchExternalBalances(final String providerId, boolean forceRefresh) {
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        // Looks up providerId in the external cache's balance map. A missing cache and a provider
        // with no entry both give null.
        final class CachedExternalBalances extends Lambda implements Function0 {
            CachedExternalBalances() {
                super(0);
            }

            @Override
            public final List invoke() {
                List list;
                ExternalBalanceCache externalBalanceCache = cacheService.getExternalBalanceCache();
                if (externalBalanceCache == null || (list = (List) externalBalanceCache.getBalances().get(providerId)) == null) {
                    return null;
                }
                return list;
            }
        }
        // Suspendable request for one provider. It passes a null balance type, the given
        // providerId and the literal source "External", in BalanceService's parameter order.
        final class FetchExternalBalancesCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchExternalBalancesCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // label 0 is the first run. It sets label to 1 before calling getBalance, so if
                // the call suspends and returns the suspension marker, the resumed invokeSuspend
                // takes the label 1 branch and returns the delivered result. Any other label is an
                // illegal resume.
                int state = this.label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.get(9457));
                    }
                    // On resume, a failed result is rethrown here instead of being returned as
                    // data.
                    ResultKt.throwOnFailure(result);
                    return result;
                }
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object balance = balanceApi.getBalance(null, providerId, "External", this);
                return balance == suspended ? suspended : balance;
            }

            public final Continuation create(Continuation completion) {
                return new FetchExternalBalancesCall(completion);
            }

            /**
             * create makes a fresh instance with label 0, so each invocation starts the request
             * anew instead of reusing this object's state.
             */
            public final Object invoke(Continuation completion) {
                return ((FetchExternalBalancesCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Maps the fetched response to DTOs and stores them under providerId. A null response or
        // null data stores an empty list rather than skipping the write.
        final class StoreExternalBalances extends Lambda<Object> implements Function1<Object, Object> {
            StoreExternalBalances() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                List balanceDtos;
                List data = baseResponse != null ? (List) baseResponse.getData() : null;
                if (data != null) {
                    Iterable<BalanceResponse> iterable = data;
                    balanceDtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        balanceDtos.add(BalanceDtoMapperKt.toBalanceDtoFromResponse((BalanceResponse) it.next()));
                    }
                } else {
                    balanceDtos = CollectionsKt.emptyList();
                }
                cacheService.storeExternalBalances(providerId, balanceDtos);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // Refetch when isExternalBalancesExpired(providerId) or forceRefresh is true.
        // BalanceListMapper keeps null data as null, unlike the per-type paths.
        return RemoteResponseMapper.instance.remoteFlow(this.cacheService.isExternalBalancesExpired(providerId) || forceRefresh, new CachedExternalBalances(), new FetchExternalBalancesCall(null), BalanceListMapper.INSTANCE, new StoreExternalBalances());
    }

    /**
     * Builds a flow of one type's balances as a plain list. hasBalances runs before the flow is
     * returned, so passing EXTERNAL throws UnsupportedOperationException at call time.
     */
    @Override
    public Flow fetchBalances(final BalanceType balanceType, boolean forceRefresh) {
        Intrinsics.checkNotNullParameter(balanceType, "balanceType");
        // Converts cached items with toBalanceDtoFromCache, keeping their order. No cache for the
        // type, or null items, yields null, while an empty item list yields an empty list.
        final class CachedBalances extends Lambda implements Function0 {
            CachedBalances() {
                super(0);
            }

            @Override
            public final List invoke() {
                ArrayList balanceDtos;
                BalancesCache balancesCache = cacheFor(balanceType);
                if (balancesCache == null) {
                    return null;
                }
                List<BalanceCache> items = (List<BalanceCache>) balancesCache.getItems();
                if (items == null) {
                    balanceDtos = null;
                } else {
                    Iterable<BalanceCache> iterable = items;
                    balanceDtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        balanceDtos.add(BalanceDtoMapperKt.toBalanceDtoFromCache((BalanceCache) it.next()));
                    }
                }
                return balanceDtos;
            }
        }
        final class FetchBalancesCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchBalancesCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                // Same two-state resume logic as the external request.
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.get(9588));
                    }
                    ResultKt.throwOnFailure(result);
                    return result;
                }
                ResultKt.throwOnFailure(result);
                // The enum constant's name is sent as the balance type string; for DEBIT that is
                // "DEBIT".
                String name = balanceType.name();
                this.label = 1;
                // Mask 6 sets bits 2 and 4, so getBalance$default uses null for providerId and its
                // default source. The trailing null is the handler, which must be null or the
                // helper throws.
                Object balance = BalanceService.DefaultImpls.getBalance$default(balanceApi, name, null, null, this, 6, null);
                return balance == suspended ? suspended : balance;
            }

            public final Continuation create(Continuation completion) {
                return new FetchBalancesCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((FetchBalancesCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Maps the response the same way as the external writer, but hands the result to
        // saveBalances for this type. Null data again saves an empty list.
        final class StoreBalances extends Lambda<Object> implements Function1<Object, Object> {
            StoreBalances() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                List balanceDtos;
                List data = baseResponse != null ? (List) baseResponse.getData() : null;
                if (data != null) {
                    Iterable<BalanceResponse> iterable = data;
                    balanceDtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        balanceDtos.add(BalanceDtoMapperKt.toBalanceDtoFromResponse((BalanceResponse) it.next()));
                    }
                } else {
                    balanceDtos = CollectionsKt.emptyList();
                }
                saveBalances(balanceType, balanceDtos);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // This mapper turns null response data into an empty list, while CachedBalances returns
        // null for a missing cache, so the two sources differ on absence.
        return RemoteResponseMapper.instance.remoteFlow(hasBalances(balanceType, forceRefresh), new CachedBalances(), new FetchBalancesCall(null), NonNullBalanceListMapper.INSTANCE, new StoreBalances());
    }

    /**
     * Like fetchBalances, but each value pairs the DTO list with the requested balance type.
     * Passing EXTERNAL throws at call time through hasBalances in the same way.
     */
    @Override
    public Flow fetchBalanceList(final BalanceType balanceType, boolean forceRefresh) {
        Intrinsics.checkNotNullParameter(balanceType, "balanceType");
        // Falls back to an empty list when the cache or its items are null, so the Pair's first
        // element is never null. With no loan cache, for example, it returns (emptyList, LOAN).
        final class CachedBalanceList extends Lambda implements Function0 {
            CachedBalanceList() {
                super(0);
            }

            @Override
            public final Pair invoke() {
                List<BalanceCache> items;
                Collection balanceDtos;
                BalancesCache balancesCache = cacheFor(balanceType);
                if (balancesCache == null || (items = (List<BalanceCache>) balancesCache.getItems()) == null) {
                    balanceDtos = null;
                } else {
                    Iterable<BalanceCache> iterable = items;
                    balanceDtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        balanceDtos.add(BalanceDtoMapperKt.toBalanceDtoFromCache((BalanceCache) it.next()));
                    }
                }
                if (balanceDtos == null) {
                    balanceDtos = CollectionsKt.emptyList();
                }
                return new Pair(balanceDtos, balanceType);
            }
        }
        // Issues the same request as FetchBalancesCall: the type name, with the default providerId
        // and source.
        final class FetchBalanceListCall extends SuspendLambda implements Function1<Object, Object> {
            int label;

            FetchBalanceListCall(Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = this.label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringLookup.get(9503));
                    }
                    ResultKt.throwOnFailure(result);
                    return result;
                }
                ResultKt.throwOnFailure(result);
                String name = balanceType.name();
                this.label = 1;
                Object balance = BalanceService.DefaultImpls.getBalance$default(balanceApi, name, null, null, this, 6, null);
                return balance == suspended ? suspended : balance;
            }

            public final Continuation create(Continuation completion) {
                return new FetchBalanceListCall(completion);
            }

            public final Object invoke(Continuation completion) {
                return ((FetchBalanceListCall) create(completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Writes exactly as StoreBalances does. Only the list is saved; the type lives in the Pair
        // and is not stored.
        final class StoreBalanceList extends Lambda<Object> implements Function1<Object, Object> {
            StoreBalanceList() {
                super(1);
            }

            public final void invoke(BaseResponse baseResponse) {
                List balanceDtos;
                List data = baseResponse != null ? (List) baseResponse.getData() : null;
                if (data != null) {
                    Iterable<BalanceResponse> iterable = data;
                    balanceDtos = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        balanceDtos.add(BalanceDtoMapperKt.toBalanceDtoFromResponse((BalanceResponse) it.next()));
                    }
                } else {
                    balanceDtos = CollectionsKt.emptyList();
                }
                saveBalances(balanceType, balanceDtos);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((BaseResponse) obj);
                return Unit.INSTANCE;
            }
        }
        // The mapper is built per call with this balanceType, so the remote Pair carries the same
        // type as the cached one.
        return RemoteResponseMapper.instance.remoteFlow(hasBalances(balanceType, forceRefresh), new CachedBalanceList(), new FetchBalanceListCall(null), new BalanceTypeResponseMapper(balanceType), new StoreBalanceList());
    }
}
