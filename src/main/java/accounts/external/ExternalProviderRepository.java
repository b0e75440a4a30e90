/*
 * Implements the external-provider operations by pairing ExternalProviderClient calls with the
 * shared CacheService and handing each set of pieces to RemoteResponseMapper.remoteFlow. Each
 * operation builds a one-shot SuspendLambda that makes a single client call, plus a mapper that
 * turns the BaseResponse into the emitted value. The three read operations also pass a cache
 * loader, a store callback and a flag that is true when the cache reports matching data or a
 * refresh is forced. The other four go through remoteFlow$default with mask 19. The client and
 * cache are fixed at construction, and inner classes reach them through two static accessors.
 */
package accounts.external;

import kotlin.Unit;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountExternalProviderAuthRequest;
import no.mivarex.minbank.models.aws.AccountExternalProviderConsentRequest;
import no.mivarex.minbank.models.aws.AccountExternalProviderInitAuthRequest;
import no.mivarex.minbank.models.aws.AccountsExternalConsentResponse;
import no.mivarex.minbank.models.aws.AccountsExternalProvidersResponse;
import no.mivarex.minbank.models.aws.AccountsPatchedExternalConsentResponse;
import no.mivarex.minbank.models.aws.AccountsResponse;
import no.mivarex.minbank.models.cache.AccountExternalProvidersCache;
import no.mivarex.minbank.models.cache.AccountsExternalConsentCache;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.dto.AccountDtoMapperKt;
import no.mivarex.minbank.models.dto.AccountsExternalConsentDto;
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDtoMapperKt;
import no.mivarex.minbank.models.dto.AccountsPatchedExternalConsentDto;

import kotlinx.coroutines.flow.Flow;

import app.remote.response.RemoteResponseMapper;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import static strings.StringLookup.lookup;

public final class ExternalProviderRepository implements ExternalProviderService {
    /**
     * Set once in the constructor. Inner classes and CachedAccountsLoader read both fields through
     * getClient and getCache.
     */
    private final ExternalProviderClient client;
    private final CacheService cache;

    public ExternalProviderRepository(ExternalProviderClient client, CacheService cache) {
        // A null client or cache fails here, before either field is assigned.
        Intrinsics.checkNotNullParameter(client, lookup(11343));
        Intrinsics.checkNotNullParameter(cache, "cache");
        this.client = client;
        this.cache = cache;
    }

    // Accessors used by the lambda classes to reach the private fields
    public static final CacheService getCache(ExternalProviderRepository repository) {
        return repository.cache;
    }

    public static final ExternalProviderClient getClient(ExternalProviderRepository repository) {
        return repository.client;
    }

    /**
     * Builds the accounts flow. CachedAccountsLoader reads cached accounts, FetchAccountsSuspend
     * calls the client, AccountsDeduplicator maps the response and StoreAccounts writes the
     * converted accounts back. providerId may be null, in which case the cache loader returns
     * every provider's accounts.
     */
    @Override
    public Flow fetchAccounts(final boolean forceRefresh, final String providerId) {
        // One-shot state machine around client.fetchAccounts. Label 0 means the call has not been
        // made yet. Label 1 means invokeSuspend is being resumed with the call's result. Any other label is an
        // illegal state.
        final class FetchAccountsSuspend extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            FetchAccountsSuspend(Continuation continuation) {
                // The instance handed to remoteFlow has a null continuation. The copy built by
                // create gets the caller's continuation, which receives the result if the client
                // call suspends.
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invokeWith((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // If the client call returns this very object, invokeSuspend hands it back unchanged instead
                // of treating it as the result.
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(lookup(8770));
                    }
                    // On resumption obj is the delivered result. throwOnFailure rethrows the
                    // exception of a failed client call here; otherwise obj is returned as the raw
                    // accounts response.
                    ResultKt.throwOnFailure(obj);
                } else {
                    // On first entry obj is the Unit passed by invokeWith, so this check passes.
                    ResultKt.throwOnFailure(obj);
                    ExternalProviderClient providerClient = ExternalProviderRepository.getClient(ExternalProviderRepository.this);
                    // The label must be set before the call. If the call suspends, the resumed invokeSuspend
                    // takes the label 1 branch and returns the delivered result instead of calling
                    // the client a second time.
                    this.label = 1;
                    // forceRefresh and providerId are captured from the enclosing fetchAccounts
                    // call, and providerType is always the literal External.
                    obj = providerClient.fetchAccounts(forceRefresh, providerId, "External", this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                // Both paths return the client's unmapped response or the suspended marker.
                // Mapping is left to the mapper passed next to this lambda.
                return obj;
            }

            /**
             * Builds a fresh state machine bound to the given continuation. As a new object, its
             * label starts at 0.
             */
            public final Continuation create(Continuation continuation) {
                return new FetchAccountsSuspend(continuation);
            }

            /**
             * Each invoke builds a new instance through create and runs it from label 0 with Unit
             * as the starting value. The instance given to remoteFlow is not run by invoke itself,
             * so it can be invoked more than once.
             */
            public final Object invokeWith(Continuation continuation) {
                return ((FetchAccountsSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Store callback for remoteFlow. It converts each account in the response to a DTO and
        // passes the whole list to cache.storeMainCategoryPredictions under the requested
        // providerId. Unlike AccountsDeduplicator, it keeps repeated identifiers.
        final class StoreAccounts extends Lambda implements kotlin.jvm.functions.Function1 {
            StoreAccounts() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                store((BaseResponse) obj);
                return Unit.INSTANCE;
            }

            public final void store(BaseResponse baseResponse) {
                List listData;
                // A null response or null data stores nothing, while an empty list is still
                // converted and stored as an empty list.
                if (baseResponse == null || (listData = (List) baseResponse.getData()) == null) {
                    return;
                }
                ExternalProviderRepository externalProviderRepository = ExternalProviderRepository.this;
                CacheService cache = ExternalProviderRepository.getCache(externalProviderRepository);
                Iterable list = listData;
                ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (AccountsResponse accountsResponse : (Iterable<AccountsResponse>) list) {
                    arrayList.add(AccountDtoMapperKt.toAccountDto(accountsResponse));
                }
                // providerId is the value passed to fetchAccounts and may be null here.
                cache.storeMainCategoryPredictions(providerId, arrayList);
            }
        }
        // The flag is computed once, when the flow is built, so later cache changes do not alter
        // it. Because || evaluates left to right, hasProvider is called even when forceRefresh is
        // true.
        return RemoteResponseMapper.INSTANCE.remoteFlow(this.cache.hasProvider(providerId) || forceRefresh, new CachedAccountsLoader(providerId, this), new FetchAccountsSuspend(null), AccountsDeduplicator.INSTANCE, new StoreAccounts());
    }

    /**
     * Builds a flow that posts authRequest once through the client and maps the reply with
     * AuthResponseMapper. This method supplies no cache loader or store callback.
     */
    @Override
    public Flow startAuth(final AccountExternalProviderAuthRequest authRequest) {
        // A null request fails here, before any flow is built.
        Intrinsics.checkNotNullParameter(authRequest, "authRequest");
        // Same one-shot state machine as FetchAccountsSuspend, here around client.postAuth with
        // the captured request.
        final class StartAuthSuspend extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            StartAuthSuspend(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invokeWith((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(lookup(8736));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    ExternalProviderClient providerClient = ExternalProviderRepository.getClient(ExternalProviderRepository.this);
                    this.label = 1;
                    // If postAuth throws instead of returning, the exception leaves invokeSuspend
                    // directly with label already set to 1.
                    obj = providerClient.postAuth(authRequest, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new StartAuthSuspend(continuation);
            }

            public final Object invokeWith(Continuation continuation) {
                return ((StartAuthSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Mask 19 leaves the refresh flag, the cache loader and the success callback at their defaults
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new StartAuthSuspend(null), AuthResponseMapper.INSTANCE, null, 19, null);
    }

    /**
     * Pairs the client's fetchProviders call with the providers cache. Cached providers come from
     * CachedProvidersLoader, fresh ones from FetchProvidersSuspend, and ExternalProvidersMapper
     * turns the response into DTOs.
     */
    @Override
    public Flow fetchExternalProviders(final String status, final boolean forceRefresh) {
        // Same one-shot pattern around fetchProviders. status is forwarded only to the client.
        final class FetchProvidersSuspend extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            FetchProvidersSuspend(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invokeWith((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(lookup(8721));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    ExternalProviderClient providerClient = ExternalProviderRepository.getClient(ExternalProviderRepository.this);
                    this.label = 1;
                    // status may be null, which ExternalProviderDefaults passes when bit 1 of its
                    // mask is set.
                    obj = providerClient.fetchProviders(status, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new FetchProvidersSuspend(continuation);
            }

            public final Object invokeWith(Continuation continuation) {
                return ((FetchProvidersSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Returns null when no providers cache exists. It does not filter by status, so every
        // cached provider is returned whatever id was requested.
        final class CachedProvidersLoader extends Lambda implements kotlin.jvm.functions.Function0 {
            CachedProvidersLoader() {
                super(0);
            }

            @Override
            public final List invoke() {
                // The cache is fetched on each invoke, so the loader reflects the cache at the
                // moment it runs.
                AccountExternalProvidersCache accountExternalProvidersCache = ExternalProviderRepository.getCache(ExternalProviderRepository.this).getAccountExternalProvidersCache();
                if (accountExternalProvidersCache != null) {
                    return accountExternalProvidersCache.getCache();
                }
                return null;
            }
        }
        final class StoreProviders extends Lambda implements kotlin.jvm.functions.Function1 {
            StoreProviders() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                store((BaseResponse) obj);
                return Unit.INSTANCE;
            }

            /**
             * A null response or null data leaves the cache untouched. Otherwise the whole
             * converted list goes to storeCards, again without status.
             */
            public final void store(BaseResponse baseResponse) {
                List listData;
                if (baseResponse == null || (listData = (List) baseResponse.getData()) == null) {
                    return;
                }
                ExternalProviderRepository externalProviderRepository = ExternalProviderRepository.this;
                Iterable list = listData;
                ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (AccountsExternalProvidersResponse accountsExternalProvidersResponse : (Iterable<AccountsExternalProvidersResponse>) list) {
                    // Conversion is one to one, keeping order and duplicates, the same as in
                    // ExternalProvidersMapper.
                    arrayList.add(AccountsExternalProvidersDtoMapperKt.toProvidersDto(accountsExternalProvidersResponse));
                }
                ExternalProviderRepository.getCache(externalProviderRepository).storeCards(arrayList);
            }
        }
        // The flag comes from hasQualification or forceRefresh, never from a provider check, so it
        // is the same for every status.
        return RemoteResponseMapper.INSTANCE.remoteFlow(this.cache.hasQualification() || forceRefresh, new CachedProvidersLoader(), new FetchProvidersSuspend(null), ExternalProvidersMapper.INSTANCE, new StoreProviders());
    }

    /**
     * Builds the consent flow. The flag is true when cache.hasCustomerAccountSettings reports true
     * or a refresh is forced. CachedConsentLoader returns the cached consent DTO,
     * FetchConsentSuspend calls fetchConsentAsync, ConsentMapper converts the response and
     * StoreConsent saves it.
     */
    @Override
    public Flow fetchConsent(final boolean forceRefresh) {
        // Same one-shot pattern as FetchAccountsSuspend. fetchConsentAsync takes only the
        // continuation, so nothing beyond the enclosing repository is captured.
        final class FetchConsentSuspend extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            FetchConsentSuspend(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invokeWith((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(lookup(8788));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    ExternalProviderClient providerClient = ExternalProviderRepository.getClient(ExternalProviderRepository.this);
                    this.label = 1;
                    obj = providerClient.fetchConsentAsync(this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new FetchConsentSuspend(continuation);
            }

            public final Object invokeWith(Continuation continuation) {
                return ((FetchConsentSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        final class CachedConsentLoader extends Lambda implements kotlin.jvm.functions.Function0 {
            CachedConsentLoader() {
                super(0);
            }

            @Override
            public final AccountsExternalConsentDto invoke() {
                // Null when the cache holds no consent object; otherwise the value its getData
                // returns.
                AccountsExternalConsentCache accountsExternalConsentCache = ExternalProviderRepository.getCache(ExternalProviderRepository.this).getAccountsExternalConsentCache();
                if (accountsExternalConsentCache != null) {
                    return accountsExternalConsentCache.getData();
                }
                return null;
            }
        }
        final class StoreConsent extends Lambda implements kotlin.jvm.functions.Function1 {
            StoreConsent() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                store((BaseResponse) obj);
                return Unit.INSTANCE;
            }

            public final void store(BaseResponse baseResponse) {
                AccountsExternalConsentDto consentDto;
                AccountsExternalConsentResponse data;
                // A null response or null data leaves consentDto null. The guard below then skips
                // saving, so an empty response does not overwrite a stored consent.
                if (baseResponse != null && (data = (AccountsExternalConsentResponse) baseResponse.getData()) != null) {
                    consentDto = AccountsExternalProvidersDtoMapperKt.toConsentDto(data);
                } else {
                    consentDto = null;
                }
                if (consentDto != null) {
                    ExternalProviderRepository.getCache(ExternalProviderRepository.this).saveAccountsExternalConsent(consentDto);
                }
            }
        }
        // hasCustomerAccountSettings is evaluated first and only once, when the flow is built.
        return RemoteResponseMapper.INSTANCE.remoteFlow(this.cache.hasCustomerAccountSettings() || forceRefresh, new CachedConsentLoader(), new FetchConsentSuspend(null), ConsentMapper.INSTANCE, new StoreConsent());
    }

    /**
     * Builds a flow that sends consentRequest through client.patchConsent and maps the reply with
     * PatchConsentMapper. No cache loader or store callback is given.
     */
    @Override
    public Flow postConsent(final AccountExternalProviderConsentRequest consentRequest) {
        // A null request fails here, before any flow is built.
        Intrinsics.checkNotNullParameter(consentRequest, "consentRequest");
        final class PostConsentSuspend extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            PostConsentSuspend(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invokeWith((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(lookup(8746));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    ExternalProviderClient providerClient = ExternalProviderRepository.getClient(ExternalProviderRepository.this);
                    this.label = 1;
                    obj = providerClient.patchConsent(consentRequest, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new PostConsentSuspend(continuation);
            }

            public final Object invokeWith(Continuation continuation) {
                return ((PostConsentSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // A mapping step with a side effect: each time it runs, cache.clearRecipients is called
        // before the data is read. The clearing happens even when the response has no data and the
        // result is null.
        final class PatchConsentMapper extends Lambda implements kotlin.jvm.functions.Function1 {
            PatchConsentMapper() {
                super(1);
            }

            public final AccountsPatchedExternalConsentDto map(BaseResponse baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, lookup(8743));
                ExternalProviderRepository.getCache(ExternalProviderRepository.this).clearRecipients();
                AccountsPatchedExternalConsentResponse data = (AccountsPatchedExternalConsentResponse) baseResponse.getData();
                return data != null ? AccountsExternalProvidersDtoMapperKt.toPatchedConsentDto(data) : null;
            }

            @Override
            public Object invoke(Object obj) {
                return map((BaseResponse) obj);
            }
        }
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new PostConsentSuspend(null), new PatchConsentMapper(), null, 19, null);
    }

    /**
     * Builds a flow that sends initAuthRequest through postExternalAccountProviderAuthInit and
     * maps the reply with InitAuthResponseMapper. Like startAuth, it passes no cache loader or
     * store callback.
     */
    @Override
    public Flow initAuth(final AccountExternalProviderInitAuthRequest initAuthRequest) {
        Intrinsics.checkNotNullParameter(initAuthRequest, "initAuthRequest");
        // Same one-shot pattern, capturing initAuthRequest.
        final class InitAuthSuspend extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            InitAuthSuspend(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invokeWith((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(lookup(8856));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    ExternalProviderClient providerClient = ExternalProviderRepository.getClient(ExternalProviderRepository.this);
                    this.label = 1;
                    obj = providerClient.postExternalAccountProviderAuthInit(initAuthRequest, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new InitAuthSuspend(continuation);
            }

            public final Object invokeWith(Continuation continuation) {
                return ((InitAuthSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new InitAuthSuspend(null), InitAuthResponseMapper.INSTANCE, null, 19, null);
    }

    /**
     * Builds a flow that logs out of the provider named by providerId and emits the reply through
     * ResponsePassthrough. This method itself reads and writes no cache entries.
     */
    @Override
    public Flow logout(final String providerId) {
        // Unlike fetchAccounts, logout requires a non-null providerId and fails here on null.
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        final class LogoutSuspend extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
            int label;

            LogoutSuspend(Continuation continuation) {
                super(1, continuation);
            }

            @Override
            public Object invoke(Object obj) {
                return invokeWith((Continuation) obj);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int i = this.label;
                if (i != 0) {
                    if (i != 1) {
                        throw new IllegalStateException(lookup(8711));
                    }
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    ExternalProviderClient providerClient = ExternalProviderRepository.getClient(ExternalProviderRepository.this);
                    this.label = 1;
                    obj = providerClient.logoutExternalAccountProvider(providerId, this);
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                }
                return obj;
            }

            public final Continuation create(Continuation continuation) {
                return new LogoutSuspend(continuation);
            }

            public final Object invokeWith(Continuation continuation) {
                return ((LogoutSuspend) create(continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Because ResponsePassthrough returns its input, the emitted value is the BaseResponse
        // itself, not a DTO.
        return RemoteResponseMapper.remoteFlow$default(RemoteResponseMapper.INSTANCE, false, null, new LogoutSuspend(null), ResponsePassthrough.INSTANCE, null, 19, null);
    }
}
