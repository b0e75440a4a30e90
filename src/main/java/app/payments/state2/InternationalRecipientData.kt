/*
 * Holds international recipient state. Every field has a default: the recipient starts as
 * PaymentUiState.Empty, strings start empty and the bank country code starts null.
 */
package app.payments.state2

import no.mivarex.minbank.features.payments.components.PaymentUiState

data class InternationalRecipientData(
  val recipientState: PaymentUiState = PaymentUiState.Empty.INSTANCE,
  val recipientAddress: String = "",
  val currency: String = "",
  val recipientId: String = "",
  val bankCountryCode: String? = null,
)
