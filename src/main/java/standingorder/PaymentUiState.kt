package standingorder

import app.standingorder.model.PaymentState

/**
 * What the recurring payment details screen shows (RecurringPaymentDetailsViewModel's state, read by
 * RecurringPaymentsDetailsScreen and its content). Written from its callers: the class stands
 * nowhere in the tree.
 */
data class PaymentUiState(val paymentState: PaymentState)
