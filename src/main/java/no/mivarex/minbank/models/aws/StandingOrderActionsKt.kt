package no.mivarex.minbank.models.aws

/**
 * Hide, unhide and approve or reject with code are always false for a standing order. The next
 * payment date maps onto the execution date, and the frequency, skip months, validity dates and
 * beneficiary name flags are dropped.
 */
fun StandingOrderActions.toPaymentActions() = PaymentActions(
  canDelete = canDelete,
  canHide = false,
  canUnhide = false,
  canEditAmount = canEditAmount,
  canEditExecutionDate = canEditNextPaymentDate,
  canEditDebitAccountNumber = canEditDebitAccountNumber,
  canEditCreditAccountNumber = canEditCreditAccountNumber,
  canEditCid = canEditCID,
  canEditMessage = canEditMessage,
  canApproveWithCode = false,
  canRejectWithCode = false
)
