/*
 * Holds an account's data, its debit account number (empty by default) and an optional warning
 * link.
 */
package app.payments.state2

import app.payment.limits.WarningLink
import no.mivarex.minbank.features.payments.components.AccountData

data class AccountUiState(
  val accountData: AccountData,
  val debitAccountNumber: String = "",
  val accountWarningObject: WarningLink?
)
