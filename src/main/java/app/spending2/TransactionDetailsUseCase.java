/*
 * Builds a flow of merged transaction detail for one transaction, choosing one of two pipelines
 * from the screen type in the parameters. For the accounts screen, account-transaction details are
 * combined with either the internal or the external account list, depending on provider type, and
 * that result is then combined with the tag list. For every other screen, spending-repository
 * details are combined with the internal account list only. Each combine step is backed by a small
 * suspend lambda that calls one private merge method, which turns the pair of Resource statuses
 * into a single success, loading or error Resource.
 */
package app.spending2;

import app.mapping2.ObjectMapper;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.AccountTransactionDetailDto;
import no.mivarex.minbank.models.dto.AccountTransactionsDtoMapperKt;
import no.mivarex.minbank.models.dto.TransactionDetailMergedDto;
import no.mivarex.minbank.repository.spending.TransactionDetailsViewType;

import accounts.AccountRepository;
import accounts.external.ExternalProviderService;

import app.pagination.ReceiptServiceAsync;

import spending.SpendingRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import status.Resource;

import tags.TagRepository;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import java.util.Iterator;
import java.util.List;

/**
 * Maps TransactionDetailParameters to a flow of Resource-wrapped merged details; beyond the
 * injected dependencies it holds no state, so each loadFlow call builds fresh, independent flows.
 */
public final class TransactionDetailsUseCase extends ObjectMapper<TransactionDetailParameters, Resource<TransactionDetailMergedDto>> {
    /**
     * Handed to the superclass and also used with flowOn in transactionsFlow, moving both upstream
     * sources of that path onto this dispatcher.
     */
    private final CoroutineDispatcher dispatcher;
    private final SpendingRepository spendingRepository;
    /**
     * Supplies the account-transaction detail flow used only on the accounts-screen path.
     */
    private final ReceiptServiceAsync transactionRepository;
    private final TagRepository transactionTagRepository;
    /**
     * Used on both paths: for "Internal" providers on the accounts screen, and on every call for
     * the other screens.
     */
    private final AccountRepository internalAccountRepository;
    /**
     * Queried only when the accounts screen is shown and the provider type is anything other than
     * "Internal".
     */
    private final ExternalProviderService externalAccountRepository;

    /**
     * Only stores the dependencies; no repository is called and no flow is built until loadFlow
     * runs.
     */
    public TransactionDetailsUseCase(CoroutineDispatcher dispatcher, SpendingRepository spendingRepository, ReceiptServiceAsync transactionRepository, TagRepository transactionTagRepository, AccountRepository internalAccountRepository, ExternalProviderService externalAccountRepository) {
        super(dispatcher);
        // Each check rejects a null dependency here, so later calls on these fields never see
        // null.
        Intrinsics.checkNotNullParameter(dispatcher, StringLookup.get(472));
        Intrinsics.checkNotNullParameter(spendingRepository, "spendingRepository");
        Intrinsics.checkNotNullParameter(transactionRepository, "transactionRepository");
        Intrinsics.checkNotNullParameter(transactionTagRepository, "transactionTagRepository");
        Intrinsics.checkNotNullParameter(internalAccountRepository, "internalAccountRepository");
        Intrinsics.checkNotNullParameter(externalAccountRepository, "externalAccountRepository");
        this.dispatcher = dispatcher;
        this.spendingRepository = spendingRepository;
        this.transactionRepository = transactionRepository;
        this.transactionTagRepository = transactionTagRepository;
        this.internalAccountRepository = internalAccountRepository;
        this.externalAccountRepository = externalAccountRepository;
    }

    private final Flow<Resource<TransactionDetailMergedDto>> accountsFlow(final TransactionDetailParameters parameter) {
        // Looked up by transaction id, account identifier, provider type and provider id; the raw
        // Flow cast gives the detail-resource type that the account merge lambdas expect.
        final Flow<Resource<AccountTransactionDetailDto>> accountTransactionByIdFlow = (Flow) this.transactionRepository.getAccountTransactionDetailsAsync(parameter.getTransactionId(), parameter.getAccountIdentifier(), parameter.getProviderType(), parameter.getProviderId());
        // Tags are requested with false whatever forceUpdate holds, and this one tag flow feeds
        // whichever branch is chosen below.
        final Flow transactionTags = this.transactionTagRepository.getTags(false);

        // Adapts mergeInternalWithDetails to the three-argument suspend form: details, accounts,
        // continuation. It never suspends, so label stays 0 and invokeSuspend returns the merged resource
        // directly. Any other label throws.
        final class MergeInternalAccount extends SuspendLambda implements Function3<Object, Object, Object, Object> {
            int label;
            Object first;
            Object second;

            MergeInternalAccount(Continuation continuation) {
                super(3, continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                // Bridge from the erased Function3 signature that combine calls; the casts assume
                // combine passes the two Resources in source order, then the continuation.
                return invoke((Resource) obj, (Resource) obj2, (Continuation) obj3);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label == 0) {
                    // throwOnFailure only rethrows when result carries a failure, which
                    // Unit.INSTANCE passed from invoke never does.
                    ResultKt.throwOnFailure(result);
                    return mergeInternalWithDetails((Resource) this.first, (Resource) this.second);
                }
                throw new IllegalStateException(StringLookup.get(3055));
            }

            /**
             * Every call builds a fresh instance bound to the given continuation, so separate
             * combine emissions never share the first and second slots.
             */
            public final Object invoke(Resource<AccountTransactionDetailDto> resource, Resource<? extends List<AccountDto>> resource2, Continuation<? super Resource<TransactionDetailMergedDto>> continuation) {
                MergeInternalAccount lambda = new MergeInternalAccount(continuation);
                lambda.first = resource;
                lambda.second = resource2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }

        // Second stage of the internal branch: takes the account-merged resource and the tag
        // resource and hands both to mergeDetailsIntoTransaction, with the same non-suspending
        // shape as MergeInternalAccount.
        final class MergeInternalTags extends SuspendLambda implements Function3<Object, Object, Object, Object> {
            int label;
            Object first;
            Object second;

            MergeInternalTags(Continuation continuation) {
                super(3, continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                return invoke((Resource) obj, (Resource) obj2, (Continuation) obj3);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label == 0) {
                    ResultKt.throwOnFailure(result);
                    return mergeDetailsIntoTransaction((Resource) this.first, (Resource) this.second);
                }
                throw new IllegalStateException(StringLookup.get(3226));
            }

            public final Object invoke(Resource<TransactionDetailMergedDto> resource, Resource<? extends List<?>> resource2, Continuation<? super Resource<TransactionDetailMergedDto>> continuation) {
                MergeInternalTags lambda = new MergeInternalTags(continuation);
                lambda.first = resource;
                lambda.second = resource2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }

        // Same shape as MergeInternalAccount, but routes the pair to mergeExternalWithDetails, so
        // only accounts whose own provider type is "External" can match.
        final class MergeExternalAccount extends SuspendLambda implements Function3<Object, Object, Object, Object> {
            int label;
            Object first;
            Object second;

            MergeExternalAccount(Continuation continuation) {
                super(3, continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                return invoke((Resource) obj, (Resource) obj2, (Continuation) obj3);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label == 0) {
                    ResultKt.throwOnFailure(result);
                    return mergeExternalWithDetails((Resource) this.first, (Resource) this.second);
                }
                throw new IllegalStateException(StringLookup.get(3034));
            }

            public final Object invoke(Resource<AccountTransactionDetailDto> resource, Resource<? extends List<AccountDto>> resource2, Continuation<? super Resource<TransactionDetailMergedDto>> continuation) {
                MergeExternalAccount lambda = new MergeExternalAccount(continuation);
                lambda.first = resource;
                lambda.second = resource2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }

        // Behaves exactly like MergeInternalTags, serving as the second stage of the external
        // branch.
        final class MergeExternalTags extends SuspendLambda implements Function3<Object, Object, Object, Object> {
            int label;
            Object first;
            Object second;

            MergeExternalTags(Continuation continuation) {
                super(3, continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                return invoke((Resource) obj, (Resource) obj2, (Continuation) obj3);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label == 0) {
                    ResultKt.throwOnFailure(result);
                    return mergeDetailsIntoTransaction((Resource) this.first, (Resource) this.second);
                }
                throw new IllegalStateException(StringLookup.get(3047));
            }

            public final Object invoke(Resource<TransactionDetailMergedDto> resource, Resource<? extends List<?>> resource2, Continuation<? super Resource<TransactionDetailMergedDto>> continuation) {
                MergeExternalTags lambda = new MergeExternalTags(continuation);
                lambda.first = resource;
                lambda.second = resource2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }

        // Exact, case-sensitive comparison; any other provider type, null included, takes the
        // external branch below.
        if (Intrinsics.areEqual(parameter.getProviderType(), "Internal")) {
            // The inner combine emits once both the detail flow and the account flow have produced
            // a value, then again on each later emission from either; the outer combine pairs that
            // with the latest tag resource. Example: details LOADING then SUCCESS, accounts
            // SUCCESS, tags SUCCESS give LOADING first, then the fully merged success with tags.
            return FlowKt.combine(FlowKt.combine(accountTransactionByIdFlow, this.internalAccountRepository.getAccounts(parameter.getForceUpdate()), new MergeInternalAccount(null)), transactionTags, new MergeInternalTags(null));
        }
        // Same two-stage combine as the internal branch; the null and mask 2 passed to
        // fetchAccounts leave that optional argument after forceUpdate at its default.
        return FlowKt.combine(FlowKt.combine(accountTransactionByIdFlow, ExternalProviderService.ExternalProviderDefaults.fetchAccounts(this.externalAccountRepository, parameter.getForceUpdate(), null, 2, null), new MergeExternalAccount(null)), transactionTags, new MergeExternalTags(null));
    }

    private final Flow<Resource<TransactionDetailMergedDto>> transactionsFlow(TransactionDetailParameters parameter) {
        // Stays null for any screen type other than SPENDINGS or SUBSCRIPTIONS, and is handed to
        // the repository as null in that case.
        TransactionDetailsViewType transactionType = null;
        if (Intrinsics.areEqual(parameter.getTransactionScreenType(), "SPENDINGS")) {
            transactionType = TransactionDetailsViewType.SPENDINGS;
        } else if (Intrinsics.areEqual(parameter.getTransactionScreenType(), "SUBSCRIPTIONS")) {
            transactionType = TransactionDetailsViewType.SUBSCRIPTIONS;
        }
        // flowOn moves only the account fetch upstream onto the dispatcher; the combine below
        // still runs in the collector's context.
        Flow internalAccounts = FlowKt.flowOn(this.internalAccountRepository.getAccounts(parameter.getForceUpdate()), this.dispatcher);

        // Single-stage merge for non-accounts screens: pairs spending details with internal
        // accounts through mergeAccountWithDetails, which matches on account identifier alone.
        final class MergeAccount extends SuspendLambda implements Function3<Object, Object, Object, Object> {
            int label;
            Object first;
            Object second;

            MergeAccount(Continuation continuation) {
                super(3, continuation);
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                return invoke((Resource) obj, (Resource) obj2, (Continuation) obj3);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label == 0) {
                    ResultKt.throwOnFailure(result);
                    return mergeAccountWithDetails((Resource) this.first, (Resource) this.second);
                }
                throw new IllegalStateException(StringLookup.get(3041));
            }

            public final Object invoke(Resource<AccountTransactionDetailDto> resource, Resource<? extends List<AccountDto>> resource2, Continuation<? super Resource<TransactionDetailMergedDto>> continuation) {
                MergeAccount lambda = new MergeAccount(continuation);
                lambda.first = resource;
                lambda.second = resource2;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }

        // Only one combine here, so results never pass through mergeDetailsIntoTransaction and
        // carry no suggested tags.
        return FlowKt.combine(FlowKt.flowOn(this.spendingRepository.getTransactionDetails(parameter.getAccountIdentifier(), parameter.getTransactionId(), parameter.getProviderType(), parameter.getProviderId(), transactionType), this.dispatcher), internalAccounts, new MergeAccount(null));
    }

    // Adds the name and number of the matching account (any type) to the transaction details.
    private final Resource<TransactionDetailMergedDto> mergeAccountWithDetails(Resource<AccountTransactionDetailDto> details, Resource<? extends List<AccountDto>> accounts) {
        AccountDto accountDto;
        // Merging needs a fully loaded account list but accepts partially successful details; a
        // PARTIAL_SUCCESS detail still yields a plain success result.
        if (Intrinsics.areEqual(accounts.getStatus(), Status.SUCCESS) && (details.getStatus() == Status.SUCCESS || details.getStatus() == Status.PARTIAL_SUCCESS)) {
            // Account data may be null even on SUCCESS; that is handled like an empty list, so no
            // account matches.
            List listAccounts = (List) accounts.getData();
            if (listAccounts != null) {
                // Linear search that stops at the first account whose identifier equals the
                // detail's; with null detail data, only an account with a null identifier would
                // match.
                Iterator it = listAccounts.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        AccountTransactionDetailDto currentDetail = details.getData();
                        if (Intrinsics.areEqual(((AccountDto) next).getAccountIdentifier(), currentDetail != null ? currentDetail.getAccountIdentifier() : null)) {
                            accountDto = (AccountDto) next;
                            break;
                        }
                    } else {
                        accountDto = null;
                        break;
                    }
                }
            } else {
                accountDto = null;
            }
            AccountDto account = accountDto;
            AccountTransactionDetailDto detailDto = details.getData();
            TransactionDetailMergedDto detail = detailDto != null ? AccountTransactionsDtoMapperKt.toTransactionDetailMergedDto(detailDto) : null;
            TransactionDetailMergedDto transaction = null;
            // Without detail data the result is success(null), not an error. Example: accounts A
            // with id "1" and B with id "2", detail id "2", give B's number and name; detail id
            // "3" gives a null number and an empty name.
            if (detail != null) {
                String name = account != null ? account.getName() : null;
                transaction = detail.copyWithOwnerAccount(account != null ? account.getAccountNumber() : null, name == null ? "" : name);
            }
            return Resource.Companion.success(transaction);
        } else if (details.getStatus() == Status.LOADING || accounts.getStatus() == Status.LOADING) {
            return Resource.Companion.loading$default(Resource.Companion, null, 1, null);
        } else {
            // Error choice: only details failing forwards the details error; only accounts failing
            // forwards the accounts error; both failing, or neither (for example accounts
            // PARTIAL_SUCCESS with details SUCCESS), gives a generic merge exception.
            if (details.getStatus() == Status.ERROR && accounts.getStatus() != Status.ERROR) {
                return Resource.Companion.error$default(Resource.Companion, details.getError(), null, 2, null);
            }
            if (accounts.getStatus() != Status.ERROR || details.getStatus() == Status.ERROR) {
                return Resource.Companion.error$default(Resource.Companion, new Resource.ErrorCode.ResourceException(new Exception("Failed to merge account with transaction details")), null, 2, null);
            }
            return Resource.Companion.error$default(Resource.Companion, accounts.getError(), null, 2, null);
        }
    }

    // Adds the name and number of the matching internal account to the transaction details.
    private final Resource<TransactionDetailMergedDto> mergeInternalWithDetails(Resource<AccountTransactionDetailDto> details, Resource<? extends List<AccountDto>> accounts) {
        AccountDto accountDto;
        // Status handling matches mergeAccountWithDetails: SUCCESS accounts plus SUCCESS or
        // PARTIAL_SUCCESS details merge; otherwise LOADING takes precedence over ERROR.
        if (Intrinsics.areEqual(accounts.getStatus(), Status.SUCCESS) && (details.getStatus() == Status.SUCCESS || details.getStatus() == Status.PARTIAL_SUCCESS)) {
            List listAccounts = (List) accounts.getData();
            if (listAccounts != null) {
                Iterator it = listAccounts.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        // An account is skipped unless its provider type is exactly "Internal",
                        // even when its identifier matches the detail's.
                        if (Intrinsics.areEqual(((AccountDto) next).getProviderType(), "Internal")) {
                            AccountTransactionDetailDto currentDetail = details.getData();
                            if (Intrinsics.areEqual(((AccountDto) next).getAccountIdentifier(), currentDetail != null ? currentDetail.getAccountIdentifier() : null)) {
                                accountDto = (AccountDto) next;
                                break;
                            }
                        }
                    } else {
                        accountDto = null;
                        break;
                    }
                }
            } else {
                accountDto = null;
            }
            AccountDto matchingAccount = accountDto;
            AccountTransactionDetailDto detailDto = details.getData();
            TransactionDetailMergedDto detail = detailDto != null ? AccountTransactionsDtoMapperKt.toTransactionDetailMergedDto(detailDto) : null;
            TransactionDetailMergedDto transaction = null;
            if (detail != null) {
                String name = matchingAccount != null ? matchingAccount.getName() : null;
                transaction = detail.copyWithOwnerAccount(matchingAccount != null ? matchingAccount.getAccountNumber() : null, name == null ? "" : name);
            }
            return Resource.Companion.success(transaction);
        } else if (details.getStatus() == Status.LOADING || accounts.getStatus() == Status.LOADING) {
            return Resource.Companion.loading$default(Resource.Companion, null, 1, null);
        } else {
            // Same error selection as mergeAccountWithDetails, including the generic exception
            // when both sides or neither side is ERROR.
            if (details.getStatus() == Status.ERROR && accounts.getStatus() != Status.ERROR) {
                return Resource.Companion.error$default(Resource.Companion, details.getError(), null, 2, null);
            }
            if (accounts.getStatus() != Status.ERROR || details.getStatus() == Status.ERROR) {
                return Resource.Companion.error$default(Resource.Companion, new Resource.ErrorCode.ResourceException(new Exception("Failed to merge account with transaction details")), null, 2, null);
            }
            return Resource.Companion.error$default(Resource.Companion, accounts.getError(), null, 2, null);
        }
    }

    // Adds the name and number of the matching external account to the transaction details.
    private final Resource<TransactionDetailMergedDto> mergeExternalWithDetails(Resource<AccountTransactionDetailDto> details, Resource<? extends List<AccountDto>> accounts) {
        AccountDto accountDto;
        if (Intrinsics.areEqual(accounts.getStatus(), Status.SUCCESS) && (details.getStatus() == Status.SUCCESS || details.getStatus() == Status.PARTIAL_SUCCESS)) {
            List listAccounts = (List) accounts.getData();
            if (listAccounts != null) {
                Iterator it = listAccounts.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        // An account from the external source is skipped unless its own provider
                        // type is exactly "External"; with no qualifying match the result still
                        // succeeds, with a null number and empty name.
                        if (Intrinsics.areEqual(((AccountDto) next).getProviderType(), "External")) {
                            AccountTransactionDetailDto currentDetail = details.getData();
                            if (Intrinsics.areEqual(((AccountDto) next).getAccountIdentifier(), currentDetail != null ? currentDetail.getAccountIdentifier() : null)) {
                                accountDto = (AccountDto) next;
                                break;
                            }
                        }
                    } else {
                        accountDto = null;
                        break;
                    }
                }
            } else {
                accountDto = null;
            }
            AccountDto matchingAccount = accountDto;
            AccountTransactionDetailDto detailDto = details.getData();
            TransactionDetailMergedDto detail = detailDto != null ? AccountTransactionsDtoMapperKt.toTransactionDetailMergedDto(detailDto) : null;
            TransactionDetailMergedDto transaction = null;
            if (detail != null) {
                String name = matchingAccount != null ? matchingAccount.getName() : null;
                transaction = detail.copyWithOwnerAccount(matchingAccount != null ? matchingAccount.getAccountNumber() : null, name == null ? "" : name);
            }
            return Resource.Companion.success(transaction);
        } else if (details.getStatus() == Status.LOADING || accounts.getStatus() == Status.LOADING) {
            return Resource.Companion.loading$default(Resource.Companion, null, 1, null);
        } else {
            // Same error selection as the other account merges: a lone failing side forwards its
            // own error, otherwise a generic merge exception is returned.
            if (details.getStatus() == Status.ERROR && accounts.getStatus() != Status.ERROR) {
                return Resource.Companion.error$default(Resource.Companion, details.getError(), null, 2, null);
            }
            if (accounts.getStatus() != Status.ERROR || details.getStatus() == Status.ERROR) {
                return Resource.Companion.error$default(Resource.Companion, new Resource.ErrorCode.ResourceException(new Exception("Failed to merge account with transaction details")), null, 2, null);
            }
            return Resource.Companion.error$default(Resource.Companion, accounts.getError(), null, 2, null);
        }
    }

    // Adds the loaded tags to the merged transaction; otherwise passes the transaction resource on unchanged.
    private final Resource<TransactionDetailMergedDto> mergeDetailsIntoTransaction(Resource<TransactionDetailMergedDto> dto, Resource<? extends List<?>> tags) {
        // Tags are attached only when the tag resource is SUCCESS and the transaction is SUCCESS
        // or PARTIAL_SUCCESS; a PARTIAL_SUCCESS transaction comes out as plain success here.
        if (Intrinsics.areEqual(tags.getStatus(), Status.SUCCESS) && (dto.getStatus() == Status.SUCCESS || dto.getStatus() == Status.PARTIAL_SUCCESS)) {
            TransactionDetailMergedDto dtoData = dto.getData();
            // A null transaction payload stays null, so success(null) is emitted rather than an
            // error.
            TransactionDetailMergedDto merged = dtoData != null ? dtoData.copyWithSuggestedTags((List) tags.getData()) : null;
            return Resource.Companion.success(merged);
        }
        // Any other combination returns the transaction resource as is: a loaded transaction still
        // shows while tags are LOADING or ERROR, and a transaction LOADING or ERROR passes through
        // whatever the tags hold.
        return dto;
    }

    @Override
    public Flow<Resource<TransactionDetailMergedDto>> map(TransactionDetailParameters param) {
        return loadFlow(param);
    }

    public Flow<Resource<TransactionDetailMergedDto>> loadFlow(TransactionDetailParameters parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameters");
        // Only the exact string "ACCOUNTS" selects accountsFlow; every other screen type, null
        // included, goes to transactionsFlow.
        return Intrinsics.areEqual(parameter.getTransactionScreenType(), "ACCOUNTS") ? accountsFlow(parameter) : transactionsFlow(parameter);
    }
}
