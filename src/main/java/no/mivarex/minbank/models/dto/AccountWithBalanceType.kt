/*
 * Account kinds derived from a category or balance type; only a category yields OTHER.
 */
package no.mivarex.minbank.models.dto

enum class AccountWithBalanceType {
    LOAN,
    DEBIT,
    CREDIT,
    EXTERNAL,
    OTHER,
}
