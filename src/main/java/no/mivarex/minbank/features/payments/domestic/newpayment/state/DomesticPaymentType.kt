/*
 * Payment kinds for NewDomesticPaymentUiState, which defaults to INTERNAL.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment.state

enum class DomesticPaymentType {
    INTERNAL,
    EXTERNAL,
    RECURRING
}
