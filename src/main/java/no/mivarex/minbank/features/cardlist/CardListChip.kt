/*
 * Names the two filters of the card list: own cards and others' cards.
 */
package no.mivarex.minbank.features.cardlist

enum class CardListChip {
    MY_CARDS,
    OTHERS_CARDS,
}
