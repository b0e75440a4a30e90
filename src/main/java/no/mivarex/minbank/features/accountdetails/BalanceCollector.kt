/*
 * Collects the balance Resource flow through a BalanceStatusHandler bound to this view model,
 * balance and reload flag, suspending until completion.
 */
package no.mivarex.minbank.features.accountdetails

import kotlinx.coroutines.flow.Flow
import no.mivarex.minbank.models.dto.AccountWithBalance
import status.Resource

@Suppress("EXPOSED_RECEIVER_TYPE")
suspend fun AccountDetailsViewModel.collectBalance(
    flow: Flow<Resource<*>>,
    balance: AccountWithBalance,
    reload: Boolean,
) = flow.collect(BalanceStatusHandler(this, balance, reload))
