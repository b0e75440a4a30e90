/*
 * Turns a stream of account-list results into a stream of accounts with balances. Each account
 * result is filtered by the AccountFilter, mapped to AccountWithBalance objects and emitted. When
 * the result counts as successful and fetchBalance is set, balances are then fetched once per
 * distinct balance type, and the merged results are added. All balance flows change the same list
 * of AccountWithBalance objects under one mutex and emit that same list after each change, so
 * collectors see the balances fill in step by step. Account results other than SUCCESS or
 * PARTIAL_SUCCESS are passed on with their status and error but no data.
 */
package account.balance

import app.balances.BalanceRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.mapping2.ObjectMapper
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.domain.usecases.account.GetInternalAccountsWithBalancesSubCategory
import no.mivarex.minbank.models.aws.BalanceType
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.BalanceDto
import no.mivarex.minbank.models.dto.toAccountWithBalance
import no.mivarex.minbank.models.dto.toBalanceType
import status.Resource
import status.StatusUtils

internal class AccountBalanceLoader(
    private val repository: InternalAccountsUseCase,
    private val balanceRepository: BalanceRepositoryContract,
    private val dispatcherIO: CoroutineDispatcher
) : ObjectMapper<AccountFilter, Resource<List<AccountWithBalance>>>(dispatcherIO) {

    // Guards updates of the shared account list from concurrently collected balance flows
    private val mutex = Mutex()

    /**
     * The ObjectMapper base class calls this through mapWithScheduler, so load runs this same
     * pipeline on the loader's dispatcher.
     */
    override fun map(parameters: AccountFilter): Flow<Resource<List<AccountWithBalance>>> =
        loadBalances(parameters)

    /**
     * The filtered accounts with their balances, run on the loader's dispatcher
     * (ObjectMapper.mapWithScheduler): the new payment screens' account load.
     */
    @Suppress("UNCHECKED_CAST")
    fun load(accountFilter: AccountFilter): Flow<Resource<List<AccountWithBalance>>> =
        mapWithScheduler(accountFilter) as Flow<Resource<List<AccountWithBalance>>>

    fun loadBalances(parameters: AccountFilter): Flow<Resource<List<AccountWithBalance>>> {
        val accountsFlow = repository.loadAccounts(parameters.includeHidden) as Flow<Resource<List<AccountDto>>>
        // collect suspends inside dispatchResult. Each account result, with all its balance
        // fetches, is therefore handled in full before the next account result is taken.
        return flow { accountsFlow.collect { dispatchResult(this, it, parameters) } }
    }

    private fun createBalanceFlow(
        it: BalanceType,
        includeHidden: Boolean,
        accounts: List<AccountWithBalance>
    ) = flow {
        (balanceRepository.fetchBalances(it, includeHidden) as Flow<Resource<List<BalanceDto>>>)
            .collect { result ->
                when (result.status) {
                    // LOADING balance results are dropped, so nothing is emitted for a balance
                    // type until its fetch succeeds or fails.
                    Status.LOADING -> return@collect
                    else -> {
                        // Checks for cancellation before the shared account list is changed and
                        // emitted again.
                        currentCoroutineContext().ensureActive()
                        this@AccountBalanceLoader.updateBalances(result, accounts, it)
                        // The same list instance is emitted every time, so earlier emissions also
                        // show later changes.
                        emit(Resource.success(accounts))
                    }
                }
            }
    }

    private suspend fun fetchBalances(
        flowCollector: FlowCollector<Resource<List<AccountWithBalance>>>,
        accounts: List<AccountWithBalance>,
        includeHidden: Boolean
    ) {
        // Three accounts whose categories map to two balance types start two balance fetches, and
        // flatMapMerge runs them concurrently.
        accounts.map { it.account.accountCategory.toBalanceType() }.distinct().asFlow()
            .cancellable()
            .flatMapMerge {
                createBalanceFlow(it, includeHidden, accounts)
            }
            .collect { flowCollector.emit(it) }
    }

    /**
     * A null account list gives null, which mapAccountDtos later turns into an empty list. A null
     * accountCategory list keeps no accounts.
     */
    private fun filterAccounts(
        accounts: List<AccountDto>?,
        parameters: AccountFilter
    ) = accounts?.filter { it ->
        if (parameters.accountSubCategory == GetInternalAccountsWithBalancesSubCategory.SAVINGS)
            // The SAVINGS subcategory ignores accountCategory entirely and keeps accounts by
            // product type.
            it.isSavingsType()
        else
            (parameters.accountCategory ?: listOf()).contains(it.accountCategory)
    }

    private suspend fun dispatchResult(
        flowCollector: FlowCollector<Resource<List<AccountWithBalance>>>,
        resource: Resource<List<AccountDto>>,
        parameters: AccountFilter
    ) {
        when (resource.status) {
            Status.SUCCESS,
            Status.PARTIAL_SUCCESS -> emitLoadedAccounts(flowCollector, resource, parameters)
            else -> {
                // Any other status, such as LOADING or an error, is forwarded without account
                // data.
                flowCollector.emit(Resource(resource.status, null, resource.error))
            }
        }
    }

    private fun AccountDto.isSavingsType(): Boolean {
        // productType is compared exactly, so case or spacing differences do not match.
        return when (productType) {
            "SUPERSPAR",
            "BSU START",
            "SPAREKONTOPLUSS",
            "BSU",
            "SPAREKONTO" -> true
            else -> false
        }
    }

    private suspend fun updateBalances(
        result: Resource<List<BalanceDto>>,
        accounts: List<AccountWithBalance>,
        type: BalanceType
    ) {
        when (result.status) {
            Status.SUCCESS -> {
                // Each balance is matched to an account by accountIdentifier. A balance with no
                // matching account is ignored.
                result.data?.forEach { balanceDto ->
                    mutex.withLock {
                        accounts.find { accountWithBalance ->
                            accountWithBalance.account.accountIdentifier == balanceDto.accountIdentifier
                        }?.apply {
                            balance = balanceDto
                            balanceIsLoading = false
                        }
                    }
                }
            }
            Status.LOADING -> return
            else -> {
                mutex.withLock {
                    // find stops at the first account whose category maps to this balance type, so
                    // only that account is marked as failed.
                    accounts.find { it ->
                        it.account.accountCategory.toBalanceType() == type
                    }?.apply {
                        balanceIsLoading = false
                        balanceHasFailed = true
                    }
                }
            }
        }
    }

    private suspend fun emitLoadedAccounts(
        flowCollector: FlowCollector<Resource<List<AccountWithBalance>>>,
        resource: Resource<List<AccountDto>>,
        parameters: AccountFilter
    ) {
        val result = transformResult(resource, parameters)
        // The accounts are emitted first without balances, so the screen can show them before any
        // balance arrives.
        flowCollector.emit(result)
        result.data?.let { accounts ->
            if (!StatusUtils.isSuccessful(result.status) || !parameters.fetchBalance) return@let

            fetchBalances(flowCollector, accounts, parameters.includeHidden)
        }
    }

    private fun transformResult(
        resource: Resource<List<AccountDto>>,
        parameters: AccountFilter
    ): Resource<List<AccountWithBalance>> = when (resource.status) {
        // Only SUCCESS applies the filter. PARTIAL_SUCCESS and the other statuses keep every
        // account, unfiltered.
        Status.SUCCESS -> Resource.success(
            filterAccounts(resource.data, parameters).mapAccountDtos()
        )
        else -> Resource(
            resource.status,
            resource.data.mapAccountDtos(),
            resource.error
        )
    }

    private fun List<AccountDto>?.mapAccountDtos(): List<AccountWithBalance> {
        return orEmpty().map { accountDto ->
            accountDto.toAccountWithBalance()
        }
    }
}
