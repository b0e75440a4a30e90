/*
 * Bundles the new domestic payment screen's state into one snapshot, pairing PaymentState progress
 * with the entered payment details.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment.state

import app.payments.state.Amount
import app.payments.state.PaymentAccountUiState
import no.mivarex.minbank.features.payments.components.PaymentDate
import no.mivarex.minbank.features.payments.components.PaymentUiState
import no.mivarex.minbank.features.payments.components.RecipientWarning

/**
 * Callers must supply the account, amount, message data and date; the rest start as Loading,
 * INTERNAL and an empty recipient.
 */
data class NewDomesticPaymentUiState(
    val paymentState: PaymentState = PaymentState.Loading,
    val paymentType: DomesticPaymentType = DomesticPaymentType.INTERNAL,
    val accountUiState: PaymentAccountUiState,
    val amount : Amount,
    val messageData: RecipientWarning,
    val paymentDate: PaymentDate,
    val recipientState: PaymentUiState = PaymentUiState.Empty.INSTANCE
)
