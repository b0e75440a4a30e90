package accounts2

import no.mivarex.minbank.features.accounts.InternalAccountType

/**
 * The internal-account errors of an AccountData, one per internal account type. ExternalAccountsSync
 * puts an entry under ALL_INTERNAL when the internal accounts load partly or fail.
 */
data class MessagePaymentFlowBaseModel(
    val errors: MutableMap<InternalAccountType, AccountError> = HashMap()
)
