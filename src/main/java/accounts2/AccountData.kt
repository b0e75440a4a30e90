/*
 * Holds one account list's loading states, the accounts with balances, separate internal and
 * external error holders, and errors keyed by string; every field is mutable.
 */
package accounts2

import no.mivarex.minbank.models.dto.AccountWithBalance
import no.mivarex.minbank.models.dto.ErrorType

data class AccountData(
    var dataLoadingState: DataLoadingState = DataLoadingState(),
    var data: List<AccountWithBalance> = listOf(),
    var internalAccountError: MessagePaymentFlowBaseModel = MessagePaymentFlowBaseModel(),
    var externalAccountError: HeaderBinding = HeaderBinding(),
    var providerError: HashMap<String, ErrorType> = HashMap()
)
