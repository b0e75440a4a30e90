package no.mivarex.minbank.features.payments.agreements.directdebit.swap

/**
 * Data class holding the states for swapping an agreement:
 * - [account] - currently chosen account
 * - [agreementState] - state of the selected agreement
 * - [amountState] - state of the maximum amount
 * - [moveState] - state of the agreement move
 */
data class SwapAgreementUiState(
  val account: Account,
  val agreementState: AgreementEvent,
  val moveState: SwapAgreementEffect,
  val amountState: SimpleAction,
  val isNotificationEnabled: Boolean = false,
)
