/*
 * Holds date-flow UI state: payment type, PaymentDateData, which date is edited, and feature and
 * loading flags.
 */
package no.mivarex.minbank.models.dto

data class PaymentDateFlowUIState(
    val paymentType: PaymentType? = null,
    val data: PaymentDateData = PaymentDateData(),
    val dateType: DateType = DateType.START_DATE,
    val isInstantPaymentEnabled: Boolean = true,
    val isRecurringPaymentEnabled: Boolean = true,
    val isFetchingInstantPayFee: Boolean = false
)
