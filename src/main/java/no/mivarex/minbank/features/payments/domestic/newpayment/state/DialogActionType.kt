/*
 * The kinds of action a PaymentState error dialog can carry.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment.state

enum class DialogActionType {
    RETRY,
    NAVIGATION,
    EXIT
}
