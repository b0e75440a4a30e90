/*
 * A two-valued choice, MULTIPLE or SINGLE, with no other members or behavior.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized.state

enum class Move {
    MULTIPLE,
    SINGLE
}
