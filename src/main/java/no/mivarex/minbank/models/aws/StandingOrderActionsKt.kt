package no.mivarex.minbank.models.aws

/**
 * Stop, reactivate and editing on-behalf-of or receipt info are always false for a standing order.
 * The next payment date maps onto the requested execution date, and the frequency, skip months,
 * validity dates and beneficiary name flags are dropped.
 */
fun StandingOrderActions.toPaymentActions() = PaymentActions(
  canDelete = canDelete,
  canStop = false,
  canReactivate = false,
  canEditAmount = canEditAmount,
  canEditRequestedExecutionDate = canEditNextPaymentDate,
  canEditDebitAccountNumber = canEditDebitAccountNumber,
  canEditCreditAccountNumber = canEditCreditAccountNumber,
  canEditCID = canEditCID,
  canEditMessage = canEditMessage,
  canEditOnBehalfOf = false,
  canEditReceiptInfo = false
)
