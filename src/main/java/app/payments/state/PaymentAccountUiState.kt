/*
 * UI state for a payment account: optional id, display data, optional warning.
 */
package app.payments.state

import app.payment.limits.WarningLink
import no.mivarex.minbank.features.payments.components.AccountData

data class PaymentAccountUiState(
    val accountId: String? = null,
    val accountData: AccountData,
    val accountWarningObject: WarningLink?
)
