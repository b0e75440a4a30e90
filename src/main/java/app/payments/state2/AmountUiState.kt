/*
 * Holds the amount field's state: the value (empty by default), currency, optional warning,
 * footnote message and whether it takes focus first.
 */
package app.payments.state2

import app.payment.limits.WarningArg
import no.mivarex.minbank.features.payments.domestic.newpayment.state.StringMessage

data class AmountUiState(
  val value: String = "",
  val currency: String,
  val warning: WarningArg? = null,
  val footnoteMessage: StringMessage,
  val initialFocus: Boolean = false
)
