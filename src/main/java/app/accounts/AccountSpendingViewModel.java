/*
 * Builds an account list for the spending view by combining two repository flows, the spending
 * configuration and the accounts, both collected on the IO dispatcher. Each combined emission goes
 * through combineResources, which returns a loading or error result, or calls buildOverview when
 * both sides succeed. buildOverview keeps the accounts that pass isAccountVisible and appends
 * copyOf() results for them to the view model's accounts list. It then flags each account whose
 * number appears in the stored spending config and returns the sorted list. The accounts list and
 * spendingConfigAccounts are state shared across emissions and exposed through the getters.
 */
package app.accounts;

import accounts.AccountRepository;

import app.mapping2.ObjectMapper;

import kotlin.Unit;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import no.mivarex.common.data.repository.core.Status;
import no.mivarex.minbank.features.overview.OverviewSortingKt;
import no.mivarex.minbank.models.aws.SpendingConfigAccount;
import no.mivarex.minbank.models.dto.AccountDto;
import no.mivarex.minbank.models.dto.SpendingConfigDto;

import kotlinx.coroutines.CoroutineDispatcher;

import spending.SpendingRepository;

import status.Resource;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AccountSpendingViewModel extends ObjectMapper {
    private final SpendingRepository spendingRepository;
    private final AccountRepository internalAccountRepository;
    private final CoroutineDispatcher dispatcherIo;
    /**
     * Mutable list that buildOverview appends visible account copies to; it starts empty and this
     * class never clears it, so it holds entries from every successful emission.
     */
    private final List<AccountDto> accounts;
    /**
     * Accounts from the latest spending config that carried data; a later success with null config
     * data leaves the earlier value in place.
     */
    private List<SpendingConfigAccount> spendingConfigAccounts;

    public AccountSpendingViewModel(SpendingRepository spendingRepository, AccountRepository internalAccountRepository, CoroutineDispatcher dispatcherIo) {
        super(dispatcherIo);
        
        Intrinsics.checkNotNullParameter(spendingRepository, StringLookup.a(12600));
        Intrinsics.checkNotNullParameter(internalAccountRepository, "internalAccountRepository");
        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        this.spendingRepository = spendingRepository;
        this.internalAccountRepository = internalAccountRepository;
        this.dispatcherIo = dispatcherIo;
        this.accounts = new ArrayList<>();
        // Starting empty means no account is flagged as included in spending until a config with
        // data arrives.
        this.spendingConfigAccounts = kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Static bridge so the inner suspend lambda can reach the private combineResources; its
     * argument order is accounts first, then spending config.
     */
    public static final Resource combine(AccountSpendingViewModel viewModel, Resource apiAccounts, Resource spendingConfig) {
        return viewModel.combineResources(apiAccounts, spendingConfig);
    }

    @Override
    public Flow map(Object refresh) {
        // The refresh argument must be a non-null Boolean; any other value fails the cast or the
        // unboxing.
        return this.observeOverview((Boolean) refresh);
    }

    public Flow observeOverview(boolean refresh) {
        // Suspend lambda that merges the latest spending config and account resources
        final class CombineLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
            int label;
            Object accounts;
            Object spending;

            CombineLambda(Continuation continuation) {
                super(3, continuation);
            }

            /**
             * Spending comes first and accounts second, matching the order of the two flows passed
             * to FlowKt.combine below.
             */
            @Override
            public Object invoke(Object spending, Object accounts, Object continuation) {
                return invoke((Resource) spending, (Resource) accounts, (Continuation) continuation);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // The lambda has no suspension point, so only state 0 is valid, and the value
                // returned by this call is not needed.
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label != 0) {
                    throw new IllegalStateException(StringLookup.a(192));
                }
                ResultKt.throwOnFailure(result);
                Resource spending = (Resource) this.spending;
                Resource accounts = (Resource) this.accounts;
                // The fields are swapped here into the accounts-then-config order that combine
                // expects.
                return AccountSpendingViewModel.combine(AccountSpendingViewModel.this, accounts, spending);
            }

            public final Object invoke(Resource spending, Resource accounts, Continuation continuation) {
                CombineLambda lambda = new CombineLambda(continuation);
                lambda.spending = spending;
                lambda.accounts = accounts;
                return lambda.invokeSuspend(Unit.INSTANCE);
            }
        }
        // combine waits until both flows have emitted once, then recomputes on each new value from
        // either; flowOn moves the upstream repository work onto dispatcherIo.
        return FlowKt.combine(FlowKt.flowOn(this.spendingRepository.getSpendingConfig(), this.dispatcherIo), FlowKt.flowOn(this.internalAccountRepository.getAccounts(refresh), this.dispatcherIo), new CombineLambda(null));
    }

    private final Resource combineResources(Resource apiAccounts, Resource spendingConfig) {
        // Precedence: both SUCCESS builds the overview; otherwise any LOADING wins over errors;
        // otherwise the accounts error is reported before the config error. Example: accounts
        // ERROR with config LOADING yields loading, not an error.
        if (spendingConfig.getStatus() == Status.SUCCESS && apiAccounts.getStatus() == Status.SUCCESS) {
            return this.buildOverview(spendingConfig, apiAccounts);
        }
        if (apiAccounts.getStatus() == Status.LOADING || spendingConfig.getStatus() == Status.LOADING) {
            return Resource.Companion.loading$default(Resource.Companion, null, 1, null);
        }
        if (apiAccounts.getStatus() == Status.ERROR) {
            return Resource.Companion.error$default(Resource.Companion, apiAccounts.getError(), null, 2, null);
        }
        if (spendingConfig.getStatus() == Status.ERROR) {
            return Resource.Companion.error$default(Resource.Companion, spendingConfig.getError(), null, 2, null);
        }
        // Fallback for any status combination not matched by the checks above.
        return Resource.Companion.error$default(Resource.Companion, new Resource.ErrorCode.ResourceException(new Exception("Failed to combine spendings.")), null, 2, null);
    }

    private final Resource buildOverview(Resource spendingConfig, Resource apiAccounts) {
        SpendingConfigDto configSpending = (SpendingConfigDto) spendingConfig.getData();
        if (configSpending != null) {
            this.spendingConfigAccounts = (List) configSpending.getAccounts();
        }
        List accounts = (List) apiAccounts.getData();
        if (accounts != null) {
            ArrayList visibleAccounts = new ArrayList<>();
            for (Object element : accounts) {
                if (!this.isAccountVisible((AccountDto) element)) continue;
                visibleAccounts.add(element);
            }
            Collection added = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(visibleAccounts, 10));
            for (Object item : visibleAccounts) {
                // The copyOf() result is appended rather than the element itself, so the
                // setIncludedInSpending calls below act on the entries held in this.accounts.
                added.add(this.accounts.add(((AccountDto) item).copyOf()));
            }
        }
        // Collects the account numbers of the stored config accounts; the marking below tests
        // membership with List.contains, a linear scan per account.
        List accountNumbers = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(this.spendingConfigAccounts, 10));
        for (SpendingConfigAccount account : this.spendingConfigAccounts) {
            accountNumbers.add(account.getAccountNumber());
        }
        Collection updated = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(this.accounts, 10));
        for (AccountDto account : this.accounts) {
            // Every account in the list, including entries added by earlier emissions, is set to
            // true or false here, so an account dropped from the config is unflagged on the next
            // success.
            account.setIncludedInSpending(accountNumbers.contains(account.getAccountNumber()));
            updated.add(Unit.INSTANCE);
        }
        // The success value is whatever sortAccounts returns for the whole accumulated list.
        return Resource.Companion.success(OverviewSortingKt.sortAccounts(this.accounts));
    }

    private final boolean isAccountVisible(AccountDto account) {
        // An account is hidden when getCbVisible, getBbVisible and getSpo are all null, when cb is
        // explicitly false, or when bb is false and an spo is present but not visible. Example: cb
        // null, bb false, spo set with isSpoVisible false gives hidden; cb true, bb false, spo
        // null gives visible.
        boolean cbHidden = account.getCbVisible() != null && !account.getCbVisible();
        boolean bbHidden = account.getBbVisible() != null && !account.getBbVisible();
        boolean spoBehindAc = account.getSpo() != null && !account.isSpoVisible();
        // && binds tighter than ||, so the last term is bbHidden && spoBehindAc evaluated as one
        // unit.
        return !(account.getCbVisible() == null && account.getBbVisible() == null && account.getSpo() == null || cbHidden || bbHidden && spoBehindAc);
    }

    public final List<AccountDto> getAccounts() {
        // Returns the live list rather than a copy, so callers see later appends and flag changes.
        return this.accounts;
    }

    public final List<SpendingConfigAccount> getSpendingConfigAccounts() {
        return this.spendingConfigAccounts;
    }

}
