/*
 * Turns a stream of external account lists into lists of accounts with balances, limited to the
 * requested external categories. map checks the categories, then collects the account flow. Each
 * successful result is filtered, converted and emitted at once, and other results pass on only
 * their status and message. When balances are wanted, one balance flow per provider runs
 * concurrently, and each update changes the shared account objects under the mutex and re-emits
 * the whole list.
 */
package account.balance

import kotlinx.coroutines.flow.distinctUntilChanged
import accounts.external.ExternalProviderService
import app.balances.BalanceRepositoryContract
import app.mapping2.ObjectMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import no.mivarex.common.data.entity.type.account.AccountCategory
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.dto.AccountDto
import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.BalanceDto
import no.mivarex.minbank.models.dto.toAccountWithBalance
import status.Resource

class ExternalAccountsWithBalancesUseCase(
    private val accountRepository: ExternalProviderService,
    private val balanceRepository: BalanceRepositoryContract,
    private val dispatcherIO: CoroutineDispatcher
) : ObjectMapper<GetExternalAccountsWithBalancesUseCaseParams, List<AccountWithBalance>>(dispatcherIO) {

    /**
     * Shared by every balance flow of this instance, so that lookups and field writes from
     * providers running in parallel never interleave.
     */
    private val mutex = Mutex()

    override fun map(parameters: GetExternalAccountsWithBalancesUseCaseParams): Flow<Resource<List<AccountWithBalance>>> {

        // Runs when map is called rather than when the flow is collected, so an invalid category
        // throws IllegalArgumentException straight to the caller.
        validateCategories(parameters.externalAccountCategories)

        // Consecutive equal account results are dropped, so the same result is not handled twice
        // in a row.
        val accountsFlow = (accountRepository.fetchAccounts(parameters.forceUpdate, parameters.providerId)).distinctUntilChanged()
        return flow {
            accountsFlow.collect { resource ->
                handleAccounts(this, resource as Resource<List<AccountDto>>, parameters)
            }
        }
    }

    private suspend fun handleAccounts(
        collector: FlowCollector<Resource<List<AccountWithBalance>>>,
        resource: Resource<List<AccountDto>>,
        parameters: GetExternalAccountsWithBalancesUseCaseParams
    ) {
        when (resource.status) {
            // Partial results are handled like full ones; any other status, LOADING included, is
            // forwarded with null data.
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> emitAccounts(collector, resource, parameters)
            else -> collector.emit(Resource(resource.status, null, resource.message))
        }
    }

    private suspend fun emitAccounts(
        collector: FlowCollector<Resource<List<AccountWithBalance>>>,
        resource: Resource<List<AccountDto>>,
        parameters: GetExternalAccountsWithBalancesUseCaseParams
    ) {
        // Null data gives an empty list, and an account is kept only if its category was
        // requested.
        val accountsWithBalance = resource.data?.filter {
            parameters.externalAccountCategories.contains(it.category)
        }?.map { accountDto ->
            accountDto.toAccountWithBalance()
        }?.toMutableList() ?: mutableListOf()

        // Accounts are emitted before any balance arrives, so they can be shown while balances
        // load.
        collector.emit(Resource.success(accountsWithBalance))

        if (parameters.fetchBalance) {
            // With providerId null, each distinct provider among the kept accounts gets one fetch;
            // for example, providers a, a, b give two fetches, one for a and one for b.
            val balanceProviderIds = if (parameters.providerId == null)
                accountsWithBalance.map { it.account.providerId }.distinct()
            else listOf(parameters.providerId)

            // Balances are fetched per provider in parallel; every update re-emits the whole account list
            balanceProviderIds.asFlow().distinctUntilChanged().flatMapMerge { providerId ->
                fetchBalances(providerId, parameters.forceUpdate, accountsWithBalance)
            }.collect { collector.emit(it) }
        }
    }

    private fun fetchBalances(
        providerId: String,
        forceUpdate: Boolean,
        accounts: List<AccountWithBalance>
    ): Flow<Resource<List<AccountWithBalance>>> = flow {
        // Every balance resource, LOADING included, first updates the shared accounts and then
        // re-emits the same list object.
        balanceRepository.fetchExternalBalances(
            providerId,
            forceUpdate
        ).map { resource ->
            updateAccountBalance(resource as Resource<List<BalanceDto>>, accounts, providerId)
        }.collect {
            emit(Resource.success(accounts))
        }
    }

    private fun throwUnknownCategory(): Nothing {
        throw IllegalArgumentException("All of the account categories must be one of the external account category")
    }

    private suspend fun updateAccountBalance(resource: Resource<List<BalanceDto>>, accounts: List<AccountWithBalance>, providerId: String?) {
        when(resource.status){
            Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                resource.data?.forEach { balance ->
                    mutex.withLock {
                        // Matched by accountIdentifier, so a balance with no matching account is
                        // ignored and only the first matching account is updated.
                        accounts.firstOrNull {
                            it.account.accountIdentifier == balance.accountIdentifier
                        }?.apply {
                            this.balance = balance
                            this.balanceIsLoading = false
                            this.balanceHasFailed = false
                        }
                    }
                }
            }
            // Flags stay as they are, but fetchBalances still re-emits the unchanged list.
            Status.LOADING -> { /* no-op */ }
            else -> {
                // Any other status clears the balance of only the first account of that provider
                // and marks that account as failed.
                mutex.withLock {
                    accounts.firstOrNull { it.account.providerId == providerId }?.apply {
                        this.balance = null
                        this.balanceIsLoading = false
                        this.balanceHasFailed = true
                    }
                }
            }
        }
    }

    private fun validateCategories(categories: List<AccountCategory>) {
        val validCategories = listOf(
            AccountCategory.EXTERNAL_CARD,
            AccountCategory.EXTERNAL_LOAN,
            AccountCategory.EXTERNAL_LOCKED_SAVINGS,
            AccountCategory.EXTERNAL_CONSUMPTION,
            AccountCategory.EXTERNAL_OPEN_SAVINGS,
            AccountCategory.EXTERNAL_UNKNOWN
        )
        // An empty list passes, and the first category outside the six external ones throws.
        categories.forEach {
            if (it !in validCategories) {
                throwUnknownCategory()
            }
        }
    }
}
