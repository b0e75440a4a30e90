/*
 * Kinds of balance view: deposit, credit card, BSU, loan and several external account variants.
 */
package no.mivarex.minbank.models

enum class BalanceViewType {
    DEPOSIT,
    CREDIT_CARD,
    CREDIT_CARD_RESTRICTED,
    BSU,
    EXTERNAL,
    EXTERNAL_CONSUMPTION,
    EXTERNAL_CARD,
    EXTERNAL_LOAN,
    EXTERNAL_LOCKED_SAVINGS,
    EXTERNAL_OPEN_SAVINGS,
    EXTERNAL_UNKNOWN,
    LOAN
}
