/*
 * Enumerates the debit, credit and loan internal account kinds, plus an ALL_INTERNAL value.
 */
package no.mivarex.minbank.features.accounts

enum class InternalAccountType {
    DEBIT,
    CREDIT,
    LOAN,
    ALL_INTERNAL,
}
