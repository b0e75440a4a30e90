/*
 * Implements the account repository by wrapping each remote call in a coroutine lambda and passing
 * it to RemoteResponseMapper.remoteFlow with a mapper that turns the BaseResponse into the value
 * the Flow emits. Account lists take the fullest path: a cache reader, the remote fetch, a mapper
 * that converts and age-filters, and a writer that stores the converted list in CacheService.
 * Details, close messages, settings and alias updates go through remoteFlow$default with identity
 * or DTO mappers. The static accessors let the local classes reach the repository's private fields
 * and filter.
 */
package accounts;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.entity.response.BaseResponse;
import no.mivarex.minbank.models.aws.AccountCloseMessageResponse;
import no.mivarex.minbank.models.aws.AccountsDetailsResponse;
import no.mivarex.minbank.models.aws.AccountsResponse;
import no.mivarex.minbank.models.aws.AccountsSettingsRequest;
import no.mivarex.minbank.models.aws.SetAccountAliasRequest;
import no.mivarex.minbank.models.cache.AccountsCache;
import no.mivarex.minbank.models.cache.CacheService;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.AccountDtoMapperKt;

import app.remote.response.RemoteResponseMapper;

import agerestriction.AgeRestrictionService;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public final class AccountRepositoryImpl implements AccountRepository {

    /**
     * Target of every remote call; the nested fetch lambdas reach it through getRemoteService.
     */
    private final AccountRemoteService remoteService;
    /**
     * Holds the account list that getAccounts reads, checks with hasAccounts and rewrites after a
     * fetch; clearCache empties it.
     */
    private final CacheService cache;
    private final AgeRestrictionService ageRestrictionService;

    public AccountRepositoryImpl(
            AccountRemoteService remoteService,
            CacheService cache,
            AgeRestrictionService ageRestrictionService
    ) {
        // Null dependencies are rejected here, so the lambdas built later can dereference these
        // fields without checks.
        Intrinsics.checkNotNullParameter(remoteService, StringLookup.lookup(12623));
        Intrinsics.checkNotNullParameter(cache, "cache");
        Intrinsics.checkNotNullParameter(ageRestrictionService, "ageRestrictionService");
        this.remoteService = remoteService;
        this.cache = cache;
        this.ageRestrictionService = ageRestrictionService;
    }

    /**
     * Static bridges let the local classes inside the methods reach this repository's private
     * filter and fields through the instance they are given.
     */
    public static final List<AccountDto> filterAccounts(AccountRepositoryImpl repository, List<AccountDto> accounts) {
        return repository.filterByAgeRestriction(accounts);
    }

    public static final CacheService getCache(AccountRepositoryImpl repository) {
        return repository.cache;
    }

    public static final AccountRemoteService getRemoteService(AccountRepositoryImpl repository) {
        return repository.remoteService;
    }

    @Override
    public Flow getAccountCloseMessage(String accountIdentifier) {
        Intrinsics.checkNotNullParameter(accountIdentifier, "accountIdentifier");
        // Suspend lambda that performs one close-message request and returns its BaseResponse;
        // remoteFlow invokes it with a Continuation.
        final class CloseMessageFetch extends SuspendLambda implements Function1<Continuation<? super BaseResponse<AccountCloseMessageResponse>>, Object> {

            int label;

            CloseMessageFetch(String currentAccountIdentifier, Continuation parentContinuation) {
                super(1, parentContinuation);
            }

            @Override
            public Object invokeSuspend(Object suspendResult) {
                Object keepCompleted = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Resumable state machine: label 0 starts the remote call, label 1 is entered when
                // the suspended call resumes with its result, and any other label is an illegal
                // state.
                switch (label) {
                    case 0:
                        ResultKt.throwOnFailure(suspendResult);
                    AccountRemoteService remoteService1 = AccountRepositoryImpl.getRemoteService(AccountRepositoryImpl.this);
                    String accountIdentifier1 = accountIdentifier;
                    // Setting label before the call means a resumption re-enters at case 1 and
                    // does not send the request again.
                    label = 1;
                    suspendResult = remoteService1.getInternalAccountCloseMessage(accountIdentifier1, (Continuation<? super BaseResponse<AccountCloseMessageResponse>>) this);
                        // If the remote call suspended, return the marker so the caller suspends
                        // too; the eventual result comes back through invokeSuspend.
                        if (suspendResult == keepCompleted) {
                            return keepCompleted;
                        }
                        break;
                    case 1:
                        // On resume, suspendResult holds the call's outcome: throwOnFailure
                        // rethrows a failure, and otherwise the response falls through and is
                        // returned.
                        ResultKt.throwOnFailure(suspendResult);
                        break;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(11164));
                }
                return suspendResult;
            }

            /**
             * Builds a fresh instance bound to the given continuation, with label starting at 0.
             */
            public Continuation create(Continuation<?> parentContinuation) {
                return new CloseMessageFetch(accountIdentifier, parentContinuation);
            }

            @Override
            public Object invoke(Continuation<? super BaseResponse<AccountCloseMessageResponse>> invocationSite) {

                // Working on a new copy from create means each invocation runs its own state
                // machine rather than reusing this instance's label.
                return ((CloseMessageFetch) create(invocationSite)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // mask 19 leaves the first, second and fifth arguments at their defaults
        return RemoteResponseMapper.remoteFlow$default(
                RemoteResponseMapper.INSTANCE,
                false,
                null,
                new CloseMessageFetch(accountIdentifier, null),
                AccountCloseMessageMapper.INSTANCE,
                null,
                19,
                null
        );
    }

    @Override
    public Flow getAccounts(boolean forceRefresh) {
        // Supplies the cached accounts, or an empty list when there is no accounts cache or it
        // holds no items, so this reader never returns null.
        final class CachedAccountsReader extends Lambda<List<? extends AccountDto>> implements Function0<List<? extends AccountDto>> {

            CachedAccountsReader() {
                super(0);
            }

            @Override
            public final List<? extends AccountDto> invoke() {
                List items;
                AccountsCache accountsCache = AccountRepositoryImpl.getCache(AccountRepositoryImpl.this).getAccountsCache();
                return (accountsCache == null || (items = accountsCache.getItems()) == null) ? CollectionsKt.emptyList() : items;
            }
        }
        // Suspend lambda for the account list, with the same label-driven flow as the
        // close-message fetch, calling fetchAccounts.
        final class AccountsFetch extends SuspendLambda implements Function1<Continuation<? super BaseResponse<List<AccountsResponse>>>, Object> {

            int label;


            AccountsFetch(boolean refresh, Continuation parentContinuation) {
                super(1, parentContinuation);
            }

            @Override
            public Object invokeSuspend(Object suspendResult) {
                Object keepCompleted = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (label) {
                    case 0:
                        ResultKt.throwOnFailure(suspendResult);
                    AccountRemoteService remoteService1 = AccountRepositoryImpl.getRemoteService(AccountRepositoryImpl.this);
                    // Reads the captured forceRefresh, the same flag that also feeds the first
                    // remoteFlow argument below.
                    boolean refresh = forceRefresh;
                    label = 1;
                    suspendResult = remoteService1.fetchAccounts(refresh, (Continuation<? super BaseResponse<List<AccountsResponse>>>) this);
                        if (suspendResult == keepCompleted) {
                            return keepCompleted;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(suspendResult);
                        break;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(11171));
                }
                return suspendResult;
            }

            public Continuation create(Continuation<?> parentContinuation) {
                return new AccountsFetch(forceRefresh, parentContinuation);
            }

            @Override
            public Object invoke(Continuation<? super BaseResponse<List<AccountsResponse>>> invocationSite) {

                return ((AccountsFetch) create(invocationSite)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Converts a list response into AccountDto items and then applies the age filter, so the
        // flow emits only what the restriction allows.
        final class AccountsMapper extends Lambda<List<? extends AccountDto>> implements Function1<BaseResponse<List<? extends AccountsResponse>>, List<? extends AccountDto>> {

            AccountsMapper() {
                super(1);
            }

            public final List<AccountDto> map(BaseResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.lookup(11183));
                // Null data leaves accounts null, which the filter then passes back as null.
                List list = (List) response.getData();
                ArrayList<AccountDto> accounts;
                if (list != null) {
                    // collectionSizeOrDefault sizes the list to the response's own size; for
                    // example, 3 responses give capacity 3 and 3 DTOs in the same order.
                    accounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    for (AccountsResponse item : (List<AccountsResponse>) list) {
                        accounts.add(AccountDtoMapperKt.toAccountDto(item));
                    }
                } else {
                    accounts = null;
                }
                // The filter runs after conversion because it reads the visibility flag from each
                // AccountDto.
                List<AccountDto> filterByAgeRestriction = AccountRepositoryImpl.filterAccounts(
                        AccountRepositoryImpl.this,
                        accounts
                );
                return filterByAgeRestriction;
            }

            @Override
            public List<? extends AccountDto> invoke(BaseResponse<List<? extends AccountsResponse>> baseResponse) {
                return map((BaseResponse) baseResponse);
            }
        }
        // Writes a fetched list into CacheService. A null response or null data leaves the cache
        // untouched. The list stored is every converted account, with no age filtering applied
        // here.
        final class AccountsCacheWriter extends Lambda<Unit> implements Function1<BaseResponse<List<? extends AccountsResponse>>, Unit> {

            AccountsCacheWriter() {
                super(1);
            }

            public final void map(BaseResponse baseResponse) {
                if (baseResponse == null) {
                    return;
                }
                List list = (List) baseResponse.getData();
                if (list == null) {
                    return;
                }
                CacheService service = AccountRepositoryImpl.getCache(AccountRepositoryImpl.this);
                // Converts with the same toAccountDto mapping as AccountsMapper, so the cache and
                // the emitted list share one DTO form.
                ArrayList<AccountDto> accounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (AccountsResponse item : (List<AccountsResponse>) list) {
                    accounts.add(AccountDtoMapperKt.toAccountDto(item));
                }
                service.storeAccounts(accounts);
            }

            @Override
            public Unit invoke(BaseResponse<List<? extends AccountsResponse>> baseResponse) {

                map((BaseResponse) baseResponse);
                return Unit.INSTANCE;
            }
        }
        // The first argument is true when the cache holds no accounts or a refresh was forced. For
        // example, cached accounts with forceRefresh false give false, while an empty cache gives
        // true either way.
        return RemoteResponseMapper.INSTANCE.remoteFlow(
                !cache.hasAccounts() || forceRefresh,
                new CachedAccountsReader(),
                (Function1) new AccountsFetch(forceRefresh, null),
                (Function1) new AccountsMapper(),
                (Function1) new AccountsCacheWriter()
        );
    }

    // When age restricted, only accounts whose flag is TRUE are kept.
    private final List<AccountDto> filterByAgeRestriction(List<AccountDto> accounts) {
        // Without a restriction the list comes back as is, null included; with one, a new filtered
        // list is built.
        if (ageRestrictionService.isRestricted()) {
            if (accounts != null) {
                ArrayList<AccountDto> allowed = new ArrayList<>();
                for (AccountDto account : accounts) {
                    // areEqual against Boolean.TRUE also drops accounts whose flag is null. For
                    // example, flags TRUE, null and FALSE keep only the first account.
                    if (Intrinsics.areEqual(account.getVisibleWhenAgeRestricted(), Boolean.TRUE)) {
                        allowed.add(account);
                    }
                }
                accounts = allowed;
            } else {
                // A null input stays null under the restriction too, so the result is null
                // whenever the input is.
                accounts = null;
            }
        }
        return accounts;
    }

    @Override
    public Flow getAccountDetails(String accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        // Same state machine as the close-message fetch, here calling fetchAccountDetails with the
        // captured account number.
        final class AccountDetailsFetch extends SuspendLambda implements Function1<Continuation<? super BaseResponse<AccountsDetailsResponse>>, Object> {

            int label;

            AccountDetailsFetch(String currentAccountNumber, Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invokeSuspend(Object result) {
                Object sem = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        AccountRemoteService acc0 = AccountRepositoryImpl.getRemoteService(AccountRepositoryImpl.this);
                        String accountNum = accountNumber;
                        label = 1;
                        result = acc0.fetchAccountDetails(accountNum, (Continuation<? super BaseResponse<AccountsDetailsResponse>>) this);
                        if (result == sem) {
                            return sem;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(11134));
                }
                return result;
            }

            public Continuation create(Continuation<?> completion) {
                return new AccountDetailsFetch(accountNumber, completion);
            }

            @Override
            public Object invoke(Continuation<? super BaseResponse<AccountsDetailsResponse>> cont) {
                return ((AccountDetailsFetch) create(cont)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Only the fetch and the AccountDetailsMapper are supplied; details bypass the accounts
        // cache.
        return RemoteResponseMapper.remoteFlow$default(
                RemoteResponseMapper.INSTANCE,
                false,
                null,
                new AccountDetailsFetch(accountNumber, null),
                AccountDetailsMapper.INSTANCE,
                null,
                19,
                null
        );
    }

    @Override
    public void clearCache() {
        // Affects the accounts cache only; details and close messages are not cached by this
        // repository.
        cache.clearAccounts();
    }

    @Override
    public Flow updateAccountsSettings(AccountsSettingsRequest accountsSettings) {
        Intrinsics.checkNotNullParameter(accountsSettings, "accountsSettings");
        // Suspend lambda sending the captured settings request once, following the same label
        // steps as the other fetches.
        final class AccountsSettingsUpdate extends SuspendLambda implements Function1<Continuation<? super BaseResponse<Object>>, Object> {

            int label;

            AccountsSettingsUpdate(AccountsSettingsRequest request, Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invokeSuspend(Object result) {
                Object sem = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        AccountRemoteService acc0 = AccountRepositoryImpl.getRemoteService(AccountRepositoryImpl.this);
                        AccountsSettingsRequest settingsReq = accountsSettings;
                        label = 1;
                        result = acc0.updateAccountsSettings(settingsReq, (Continuation<? super BaseResponse<Object>>) this);
                        if (result == sem) {
                            return sem;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(10893));
                }
                return result;
            }

            public Continuation create(Continuation<?> completion) {
                return new AccountsSettingsUpdate(accountsSettings, completion);
            }

            @Override
            public Object invoke(Continuation<? super BaseResponse<Object>> cont) {
                return ((AccountsSettingsUpdate) create(cont)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The identity mapper makes the flow emit the raw BaseResponse, since a settings update
        // carries untyped Object data.
        return RemoteResponseMapper.remoteFlow$default(
                RemoteResponseMapper.INSTANCE,
                false,
                null,
                new AccountsSettingsUpdate(accountsSettings, null),
                AccountsSettingsResponseIdentity.INSTANCE,
                null,
                19,
                null
        );
    }

    @Override
    public Flow setAccountAlias(SetAccountAliasRequest setAccountAliasRequest) {
        Intrinsics.checkNotNullParameter(setAccountAliasRequest, "setAccountAliasRequest");
        // Suspend lambda sending the captured alias request once, with the same resume and failure
        // handling as the other fetches.
        final class AccountAliasUpdate extends SuspendLambda implements Function1<Continuation<? super BaseResponse<Object>>, Object> {

            int label;

            AccountAliasUpdate(SetAccountAliasRequest request, Continuation completion) {
                super(1, completion);
            }

            @Override
            public Object invokeSuspend(Object result) {
                Object sem = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                switch (label) {
                    case 0:
                        ResultKt.throwOnFailure(result);
                        AccountRemoteService acc0 = AccountRepositoryImpl.getRemoteService(AccountRepositoryImpl.this);
                        SetAccountAliasRequest req = setAccountAliasRequest;
                        label = 1;
                        result = acc0.setAccountAlias(req, (Continuation<? super BaseResponse<Object>>) this);
                        if (result == sem) {
                            return sem;
                        }
                        break;
                    case 1:
                        ResultKt.throwOnFailure(result);
                        break;
                    default:
                        throw new IllegalStateException(StringLookup.lookup(10909));
                }
                return result;
            }

            public Continuation create(Continuation<?> completion) {
                return new AccountAliasUpdate(setAccountAliasRequest, completion);
            }

            @Override
            public Object invoke(Continuation<? super BaseResponse<Object>> cont) {
                return ((AccountAliasUpdate) create(cont)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // SetAccountAliasResponseIdentity hands the raw BaseResponse through unchanged.
        return RemoteResponseMapper.remoteFlow$default(
                RemoteResponseMapper.INSTANCE,
                false,
                null,
                new AccountAliasUpdate(setAccountAliasRequest, null),
                SetAccountAliasResponseIdentity.INSTANCE,
                null,
                19,
                null
        );
    }
}
