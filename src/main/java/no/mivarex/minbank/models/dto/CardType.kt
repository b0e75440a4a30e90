/*
 * Two card kinds, with ordinals following declaration order: DEBIT, then CREDIT.
 */
package no.mivarex.minbank.models.dto

enum class CardType {
    DEBIT,
    CREDIT
}
