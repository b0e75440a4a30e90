/*
 * The two actions a card block toggle can request: BLOCK or UNBLOCK.
 */
package no.mivarex.minbank.models

enum class CardToggleBlock {
    BLOCK, UNBLOCK
}
