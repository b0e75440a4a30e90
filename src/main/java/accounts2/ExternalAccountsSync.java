/*
 * Merges internal balances and consent-gated external provider accounts into one flow of
 * AccountData, mutating one shared AccountData and cache and emitting that same object after each
 * update. observeAccounts resets both, then runs the internal branch, balance loader into
 * updateInternalState, and, if external parameters are given, the external branch: consent result
 * into handleConsentStatus, accepted consent into the providers fetch, each provider resource into
 * StatusUpdateFlow, and each matching provider into its own accounts flow and updateExternalState.
 * Successful lists are cached per key and the state's data is rebuilt from all of them.
 */
package accounts2;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import strings.StringLookup;

import account.balance.ExternalAccountsWithBalancesUseCase;
import account.balance.GetExternalAccountsWithBalancesUseCaseParams;
import account.balance.GetExternalProvidersUseCase;
import account.balance.GetExternalProvidersUseCaseParams;
import account.balance.AccountBalanceLoader;

import accounts.external.ExternalProviderService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.Continuation;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.features.accounts.InternalAccountType;
import no.mivarex.minbank.features.accounts.LoadingState;
import no.mivarex.minbank.models.ExternalProviderConsentStatus;
import no.mivarex.minbank.models.dto.AccountsExternalConsentDto;
import no.mivarex.minbank.models.dto.AccountsExternalProvidersDto;
import no.mivarex.minbank.models.dto.ErrorType;

import status.Resource;

public final class ExternalAccountsSync {
    /**
     * Supplies the external provider list, as a flow of resources, once consent has been accepted.
     */
    private final GetExternalProvidersUseCase externalProvidersUseCase;
    /**
     * Gives the consent result that gates the whole external branch.
     */
    private final ExternalProviderService accountsRepository;
    /**
     * Loads internal account balances as a flow of resources.
     */
    private final AccountBalanceLoader internalAccountsUseCase;
    /**
     * Loads a provider's accounts with balances for createExternalFlow.
     */
    private final ExternalAccountsWithBalancesUseCase externalAccountsUseCase;
    // Loaded account lists per source key, flattened into the state's data
    private final ConcurrentHashMap cache;

    /**
     * The single AccountData every branch mutates and emits; only resetState assigns it, so
     * between resets downstream receives the same instance again and again.
     */
    private AccountData state;

    public ExternalAccountsSync(ExternalProviderService accountsRepository,
                                GetExternalProvidersUseCase externalProvidersUseCase,
                                AccountBalanceLoader internalAccountsUseCase,
                                ExternalAccountsWithBalancesUseCase externalAccountsUseCase) {

        Intrinsics.checkNotNullParameter(accountsRepository, StringLookup.lookup(3452));
        Intrinsics.checkNotNullParameter(externalProvidersUseCase, "externalProvidersUseCase");
        Intrinsics.checkNotNullParameter(internalAccountsUseCase, "internalAccountsUseCase");
        Intrinsics.checkNotNullParameter(externalAccountsUseCase, "externalAccountsUseCase");
        this.accountsRepository = accountsRepository;
        this.externalProvidersUseCase = externalProvidersUseCase;
        this.internalAccountsUseCase = internalAccountsUseCase;
        this.externalAccountsUseCase = externalAccountsUseCase;
        // flatMapMerge can collect several provider flows at once, each writing its own key into
        // this map.
        this.cache = new ConcurrentHashMap();
    }

    /**
     * State and cache are reset when this method is called, not when the returned flow is
     * collected; a later call on the same instance resets them under flows already handed out.
     */
    public final Flow<AccountData> observeAccounts(AccountFilter internalAccountsParams, ExternalAccountsParams externalAccountsParams) {
        // Only the internal parameters are checked; a null externalAccountsParams is allowed and
        // turns the external branch off.
        Intrinsics.checkNotNullParameter(internalAccountsParams, "internalAccountsParams");
        resetState();
        // Internal branch: balances for the mapped filter, each resource applied by
        // updateInternalState through ConsentFlow and ConsentMapCollector.
        Flow internalState =
                FlowKt.flow(
                        new ConsentFlow(
                                internalAccountsUseCase.loadBalances(AccountMapper.toAccount(internalAccountsParams)),
                                null,
                                this
                        )
                );
        Flow externalFlow;
        if (externalAccountsParams != null) {
            // External branch starts from the consent result, fetched with the caller's
            // forceUpdate flag.
            externalFlow = FlowKt.flow(new ResultFlow(accountsRepository.fetchConsent(externalAccountsParams.getForceUpdate()), null, this, externalAccountsParams));
            if (externalFlow == null) {
                externalFlow = FlowKt.flowOf(new AccountData[0]);
            }
        } else {
            externalFlow = FlowKt.flowOf(new AccountData[0]);
        }
        // merge interleaves both branches as they emit; distinctUntilChanged then drops any value
        // equal to the one just before it.
        Flow mergedFlow = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(FlowKt.merge(internalState, externalFlow));

        // Collectors receive the merged values through StateForwardingFlow and StateCollector,
        // which forward each AccountData unchanged.
        return FlowKt.flow(new StateForwardingFlow(mergedFlow, null));
    }

    /**
     * Builds the accounts flow for one provider: the external accounts use case, passed through
     * distinctUntilChanged, is transformed by a ConsentResultHandler bound to dto, so each
     * resource updates the state under that provider's key, and each resulting state is forwarded
     * through StateEmitter to the flow's collector.
     */
    private final Flow createExternalFlow(ExternalAccountsParams params, AccountsExternalProvidersDto dto) {
        // Reads params and dto from the enclosing method; its constructor ignores the arguments it
        // is given.
        final class ExternalAccountsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            int label;
            private Object collector;

            ExternalAccountsBlock(ExternalAccountsParams params, AccountsExternalProvidersDto dto, Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public Object invoke(Object collector, Object continuation) {
                return invoke((FlowCollector) collector, (Continuation) continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                ExternalAccountsBlock copy = new ExternalAccountsBlock(null, null, continuation);
                copy.collector = value;
                return copy;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringLookup.lookup(14235));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    FlowCollector collector = (FlowCollector) this.collector;
                    AccountsExternalProvidersDto providerDto;
                    Flow accountsFlow = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(ExternalAccountsSync.getExternalAccountsUseCase(ExternalAccountsSync.this)
                            .mapWithScheduler(new GetExternalAccountsWithBalancesUseCaseParams(
                                    params.getForceUpdate(),
                                    params.getFetchBalance(),
                                    params.getAccountCategory(),
                                    (providerDto = dto) != null ? providerDto.getProviderId() : null
                            )));
                    // Built with a null continuation as a template; its invoke creates a fresh
                    // handler for each resource.
                    ConsentResultHandler handler = new ConsentResultHandler(ExternalAccountsSync.this, dto, null);
                    Flow resultFlow = FlowKt.flow(new TransformFlow(accountsFlow, handler, null));
                    StateEmitter stateEmitter = new StateEmitter(collector);
                    this.label = 1;
                    // Runs until the provider's accounts flow completes; each resource has already
                    // updated the state when that state is forwarded.
                    if (resultFlow.collect(stateEmitter, this) == suspended) {
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }

            public final Object invoke(FlowCollector collector, Continuation continuation) {
                return ((ExternalAccountsBlock) create(collector, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        return FlowKt.flow(new ExternalAccountsBlock(null, null, null));
    }

    // Known backend error codes get their own type; everything else is a generic failure
    private final ErrorType mapErrorCode(Resource.ErrorCode errorCode) {
        if (errorCode instanceof Resource.ErrorCode.Detailed) {
            String key = ((Resource.ErrorCode.Detailed) errorCode).getCode();
            // Matching is on the exact, case-sensitive code string, so a listed code spelled or
            // cased differently becomes FAILED.
            switch (key) {
                case "minbank/error/provider_login_token_expired":
                    return ErrorType.TOKEN_EXPIRED;
                case "minbank/error/consent_pending":
                    return ErrorType.CONSENT_PENDING;
                case "minbank/error/consent_updated":
                    return ErrorType.CONSENT_UPDATED;
                case "minbank/error/consent_rejected":
                    return ErrorType.CONSENT_REJECTED;
                case "minbank/error/provider_login_token_invalid":
                    return ErrorType.TOKEN_INVALID;
                default:
                    break;
            }
            return ErrorType.FAILED;
        }
        return ErrorType.FAILED;
    }

    /**
     * Handles the provider list of a successful providers resource: with no providers it emits
     * null once; otherwise it keeps providers whose status is in params' providerStatus and merges
     * one accounts flow per kept provider into collector.
     */
    private final Object filterAndEmit(
            FlowCollector collector,
            List<AccountsExternalProvidersDto> list,
            ExternalAccountsParams params,
            Continuation continuation
    ) {
        Collection collection = list;
        // A null list and an empty list take the same branch, which emits null.
        boolean isEmpty = collection == null || collection.isEmpty();
        if (!isEmpty) {
            Iterable iterable = list;
            Collection filtered = new ArrayList();
            for (Object element : iterable) {
                Object item = element;
                AccountsExternalProvidersDto dto = (AccountsExternalProvidersDto) item;
                // A provider is kept only if its status is one of params.getProviderStatus(); if
                // none are kept the merged flow below is empty and nothing is emitted, unlike the
                // null emit for an empty input list.
                boolean matches = params.getProviderStatus().contains(dto.getStatus());
                if (matches) {
                    filtered.add(item);
                }
            }
            // Maps each kept provider to externalFlowFor; it has no suspension point, so any label
            // but 0 raises an exception.
            final class ProviderAccountsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
                Object item;
                int label;

                ProviderAccountsBlock(ExternalAccountsParams params, Continuation continuation1) {
                    super(2, continuation1);
                }

                @Override
                public Object invoke(Object provider, Object continuation) {
                    return invoke((AccountsExternalProvidersDto) provider, (Continuation) continuation);
                }

                @Override
                public final Continuation create(Object value, Continuation continuation1) {
                    ProviderAccountsBlock copy = new ProviderAccountsBlock(null, continuation1);
                    copy.item = value;
                    return copy;
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    AccountsExternalProvidersDto item;
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (label != 0) {
                        throw new IllegalStateException(StringLookup.lookup(14281));
                    }
                    ResultKt.throwOnFailure(result);
                    item = (AccountsExternalProvidersDto) this.item;
                    return ExternalAccountsSync.externalFlowFor(ExternalAccountsSync.this, params, item);
                }

                public final Object invoke(AccountsExternalProvidersDto dto, Continuation continuation) {
                    return ((ProviderAccountsBlock) create(dto, continuation)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // distinctUntilChanged drops a provider equal to the one just before it, and
            // flatMapMerge collects the per-provider flows concurrently up to DEFAULT_CONCURRENCY,
            // forwarding every state through ListEmitter.
            Object result = FlowKt.flatMapMerge(kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(FlowKt.asFlow(filtered)), kotlinx.coroutines.flow.FlowKt.getDEFAULT_CONCURRENCY(), new ProviderAccountsBlock(null, null))
                    .collect(new ListEmitter(collector), continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }
        // Emits null rather than the state, so downstream receives a null AccountData when there
        // are no providers.
        Object result = collector.emit(null, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs once consent is accepted and returns only after the providers flow and every flow it
     * fans out to have completed, unless it suspends first.
     */
    private final Object fetchAndHandleConsent(FlowCollector collector, ExternalAccountsParams params, Continuation continuation) {
        // Maps one providers resource to its StatusUpdateFlow; with no suspension point, any label
        // but 0 raises an exception.
        final class ProvidersResultBlock extends SuspendLambda implements Function2<Object, Object, Object> {
            Object resource;
            int label;

            ProvidersResultBlock(ExternalAccountsParams params, Continuation continuation1) {
                super(2, continuation1);
            }

            @Override
            public Object invoke(Object resource, Object continuation) {
                return invoke((Resource) resource, (Continuation) continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation1) {
                ProvidersResultBlock copy = new ProvidersResultBlock(null, continuation1);
                copy.resource = value;
                return copy;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringLookup.lookup(14314));
                }
                ResultKt.throwOnFailure(result);
                Resource resource = (Resource) this.resource;
                return ExternalAccountsSync.internalFlowFor(ExternalAccountsSync.this, resource, params);
            }

            public final Object invoke(Resource resource, Continuation continuation) {
                return ((ProvidersResultBlock) create(resource, continuation)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Providers are fetched with forceUpdate and providerStatus from params; consecutive equal
        // resources are dropped before each becomes a status flow whose states go through
        // ForwardingEmitter.
        Object result = FlowKt.flatMapMerge(kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(externalProvidersUseCase.fetchExternalProviders(new GetExternalProvidersUseCaseParams(params.getForceUpdate(), params.getProviderStatus()))), kotlinx.coroutines.flow.FlowKt.getDEFAULT_CONCURRENCY(), new ProvidersResultBlock(null, null))
                .collect(new ForwardingEmitter(collector), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Every observation starts from an empty state and an empty cache
    private final void resetState() {
        state = null;
        state = new AccountData();
        // Clearing drops the lists of an earlier observation, so they are not flattened into the
        // new state's data.
        cache.clear();
    }

    /**
     * Applies one external accounts resource for the provider in dto to the shared state, then
     * emits the state whatever the status was.
     */
    private final Object updateExternalState(FlowCollector collector, Resource resource, AccountsExternalProvidersDto dto, Continuation continuation) {
        String key;
        // Results without a dto or provider id share one key, so each such list replaces the
        // previous one in the cache.
        if (dto == null || (key = dto.getProviderId()) == null) {
            key = "ALL_EXTERNAL_ACCOUNTS_KEY";
        }
        DataLoadingState loadingState;
        AccountError accountError;
        Status status = resource.getStatus();
        loadingState = null;
        switch (status) {
            case SUCCESS:
            case PARTIAL_SUCCESS: {
                AccountData currentState = this.state;
                if (currentState != null) loadingState = currentState.getDataLoadingState();
                // Only the external loading flag changes here; the internal and provider flags
                // keep their values.
                if (loadingState != null) {
                    loadingState.setExternalAccount(LoadingState.SUCCESS);
                }
                Status partialSuccess = Status.PARTIAL_SUCCESS;
                // PARTIAL_SUCCESS still stores the data, and also records a PARTIAL_SUCCESS error
                // with the resource's code under this key.
                if (resource.getStatus() == partialSuccess) {
                    Resource.ErrorCode code = resource.getError();
                    AccountData accountData = this.state;
                    if (accountData != null) {
                        HeaderBinding heaaderBinding = accountData.getExternalAccountError();
                        if (heaaderBinding != null) {
                            Map<String, AccountError> map = heaaderBinding.getErrors();
                            if (map != null) {
                                accountError = new AccountError(ErrorType.PARTIAL_SUCCESS, code);
                                map.put(key, accountError);
                            }
                        }
                    }
                }
                // Removing first means a success with null data leaves this key out of the cache,
                // and the state's data is not rebuilt in that case.
                cache.remove(key);
                List list = (List) resource.getData();
                if (list != null) {
                    cache.put(key, resource.getData());
                    AccountData accountData = this.state;
                    if (accountData != null) {
                        // Rebuilds data from every cached list, internal and external, in the
                        // map's iteration order, which need not be the order keys were added; for
                        // example internal [a] and one provider's [b, c] give three accounts.
                        Collection listList = cache.values();
                        Intrinsics.checkNotNullExpressionValue(listList, "<get-values>(...)");
                        Iterable<List> lists = (Iterable<List>) listList;
                        Collection flattened = new ArrayList();
                        for (List element : lists) {
                            if (element == null) element = CollectionsKt.emptyList();
                            Intrinsics.checkNotNull(element);
                            CollectionsKt.addAll(flattened, element);
                        }
                        accountData.setData((List) flattened);
                    }
                }
                break;
            }
            case LOADING: {
                // The state's data is not rebuilt here, so this key's accounts stay in it until a
                // later success rebuilds the list.
                cache.remove(key);
                AccountData currentState = state;
                if (currentState != null) loadingState = currentState.getDataLoadingState();
                if (loadingState != null) {
                    loadingState.setExternalAccount(LoadingState.LOADING);
                }
                break;
            }
            case ERROR: {
                Resource.ErrorCode code = resource.getError();
                // As with LOADING, the cache entry goes but the data list waits for the next
                // rebuild.
                cache.remove(key);
                AccountData currentState = state;
                if (currentState != null) loadingState = currentState.getDataLoadingState();
                if (loadingState != null) {
                    loadingState.setExternalAccount(LoadingState.FAILED);
                }
                AccountData errorState = state;
                if (errorState != null) {
                    HeaderBinding heaaderBinding = errorState.getExternalAccountError();
                    if (heaaderBinding != null) {
                        Map<String, AccountError> map = heaaderBinding.getErrors();
                        if (map != null) {
                            // The error type comes from mapErrorCode and the raw code is kept
                            // beside it, both in one map entry under this key.
                            accountError = new AccountError(mapErrorCode(resource.getError()), code);
                            map.put(key, accountError);
                        }
                    }
                }
                break;
            }
            // Any other status changes nothing but still reaches the emit below.
            default:
                break;
        }
        Object result = collector.emit(state, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Only a SUCCESS consent resource goes on to handleConsent; any other status just re-emits the
     * current state without writing a consent error.
     */
    private final Object handleConsentStatus(FlowCollector collector, Resource resource, ExternalAccountsParams params, Continuation continuation) {
        Status status = resource.getStatus();
        switch (status) {
            case SUCCESS: {
                // The data is cast to the consent dto; null data makes handleConsent return
                // without emitting.
                Object result = handleConsent(collector, (AccountsExternalConsentDto) resource.getData(), params, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            default: {
                Object result = collector.emit(state, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Wraps one providers resource in a StatusUpdateFlow, which updates provider flags and errors,
     * fans out to accounts flows, then emits the state.
     */
    private final Flow createInternalFlow(Resource resource, ExternalAccountsParams params) {
        return FlowKt.flow(new StatusUpdateFlow(resource, this, params, null));
    }

    /**
     * Applies one internal balances resource the way updateExternalState applies an external one,
     * but with one fixed cache key, the internal loading flag and the ALL_INTERNAL entry of the
     * internal error map; the state is emitted after each resource.
     */
    private final Object updateInternalState(FlowCollector collector, Resource resource, Continuation continuation) {
        DataLoadingState loadingState;
        AccountError accountError;
        Status status = resource.getStatus();
        loadingState = null;
        switch (status) {
            case SUCCESS:
            case PARTIAL_SUCCESS: {
                AccountData internalAccountData = this.state;
                if (internalAccountData != null) loadingState = internalAccountData.getDataLoadingState();
                if (loadingState != null) {
                    loadingState.setInternalAccount(LoadingState.SUCCESS);
                }
                Status partialSuccess = Status.PARTIAL_SUCCESS;
                // Partial success keeps the data and records PARTIAL_SUCCESS with its code under
                // ALL_INTERNAL.
                if (resource.getStatus() == partialSuccess) {
                    Resource.ErrorCode code = resource.getError();
                    AccountData errorState = state;
                    if (errorState != null) {
                        MessagePaymentFlowBaseModel baseModel = errorState.getInternalAccountError();
                        if (baseModel != null) {
                            Map<InternalAccountType, AccountError> map = baseModel.getErrors();
                            if (map != null) {
                                accountError = new AccountError(ErrorType.PARTIAL_SUCCESS, code);
                                map.put(InternalAccountType.ALL_INTERNAL, accountError);
                            }
                        }
                    }
                }
                // The cache is shared with external keys, so the rebuilt data mixes internal and
                // external accounts.
                cache.remove("ALL_INTERNAL_ACCOUNTS_KEY");
                List data = (List) resource.getData();
                if (data != null) {
                    cache.put("ALL_INTERNAL_ACCOUNTS_KEY", resource.getData());
                    AccountData dataState = state;
                    if (dataState != null) {
                        Collection listList = cache.values();
                        Intrinsics.checkNotNullExpressionValue(listList, "<get-values>(...)");
                        Iterable<List> lists = (Iterable<List>) listList;
                        Collection flattened = new ArrayList();
                        for (List element : lists) {
                            if (element == null) element = CollectionsKt.emptyList();
                            Intrinsics.checkNotNull(element);
                            CollectionsKt.addAll(flattened, element);
                        }
                        dataState.setData((List) flattened);
                    }
                }
                break;
            }
            case LOADING: {
                cache.remove("ALL_INTERNAL_ACCOUNTS_KEY");
                AccountData currentState = state;
                if (currentState != null) loadingState = currentState.getDataLoadingState();
                if (loadingState != null) {
                    loadingState.setInternalAccount(LoadingState.LOADING);
                }
                break;
            }
            case ERROR: {
                Resource.ErrorCode code = resource.getError();
                // Mapped before the cache and flags change; the mapping only reads the code.
                ErrorType errorType = mapErrorCode(resource.getError());
                cache.remove("ALL_INTERNAL_ACCOUNTS_KEY");
                AccountData currentState = state;
                if (currentState != null) loadingState = currentState.getDataLoadingState();
                if (loadingState != null) {
                    loadingState.setInternalAccount(LoadingState.FAILED);
                }
                AccountData errorState = state;
                if (errorState != null) {
                    MessagePaymentFlowBaseModel baseModel = errorState.getInternalAccountError();
                    if (baseModel != null) {
                        Map<InternalAccountType, AccountError> map = baseModel.getErrors();
                        if (map != null) {
                            accountError = new AccountError(errorType, code);
                            map.put(InternalAccountType.ALL_INTERNAL, accountError);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        Object result = collector.emit(state, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Acts on the consent status: ACCEPTED starts the providers fetch and returns when it
     * finishes, REJECTED and PENDING record an External provider error and emit the state, and a
     * null dto or any other status returns without emitting.
     */
    private final Object handleConsent(
            FlowCollector collector,
            AccountsExternalConsentDto dto,
            ExternalAccountsParams params,
            Continuation continuation
    ) {
        if (dto != null) {
            ExternalProviderConsentStatus status = dto.getConsentStatus();
            switch (status) {
                case ACCEPTED: {
                    Object result = fetchAndHandleConsent(collector, params, continuation);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                    break;
                }
                case REJECTED: {
                    AccountData accountData = this.state;
                    if (accountData != null) {
                        Map<String, ErrorType> map = accountData.getProviderError();
                        if (map != null) {
                            // Shares the External key with StatusUpdateFlow, whose provider
                            // results later overwrite or remove this entry.
                            map.put("External", ErrorType.CONSENT_REJECTED);
                        }
                    }
                    Object result = collector.emit(state, continuation);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                    break;
                }
                case PENDING: {
                    AccountData accountData = this.state;
                    if (accountData != null) {
                        Map<String, ErrorType> map = accountData.getProviderError();
                        if (map != null) {
                            // PENDING differs from REJECTED only in the error type written.
                            map.put("External", ErrorType.CONSENT_PENDING);
                        }
                    }
                    Object result = collector.emit(state, continuation);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * These static accessors let the separate flow and collector classes reach this instance's
     * private members; each forwards its arguments unchanged.
     */
    public static final Flow externalFlowFor(ExternalAccountsSync sync, ExternalAccountsParams params, AccountsExternalProvidersDto dto) {
        return sync.createExternalFlow(params, dto);
    }

    public static final ErrorType errorTypeOf(ExternalAccountsSync sync, Resource.ErrorCode errorCode) {
        return sync.mapErrorCode(errorCode);
    }

    public static final ExternalAccountsWithBalancesUseCase getExternalAccountsUseCase(ExternalAccountsSync sync) {
        return sync.externalAccountsUseCase;
    }

    public static final Object collectFiltered(ExternalAccountsSync sync, FlowCollector collector, List list, ExternalAccountsParams params, Continuation continuation) {
        return sync.filterAndEmit(collector, list, params, continuation);
    }

    /**
     * Returns the live state object, so callers mutate the same instance the flows emit.
     */
    public static final AccountData getState(ExternalAccountsSync sync) {
        return sync.state;
    }

    public static final Object handleExternalResult(ExternalAccountsSync sync, FlowCollector collector, Resource resource, AccountsExternalProvidersDto dto, Continuation continuation) {
        return sync.updateExternalState(collector, resource, dto, continuation);
    }

    public static final Object handleExternalConsent(ExternalAccountsSync sync, FlowCollector collector, Resource resource, ExternalAccountsParams params, Continuation continuation) {
        return sync.handleConsentStatus(collector, resource, params, continuation);
    }

    public static final Flow internalFlowFor(ExternalAccountsSync sync, Resource resource, ExternalAccountsParams params) {
        return sync.createInternalFlow(resource, params);
    }

    public static final Object handleInternalResult(ExternalAccountsSync sync, FlowCollector collector, Resource resource, Continuation continuation) {
        return sync.updateInternalState(collector, resource, continuation);
    }
}
