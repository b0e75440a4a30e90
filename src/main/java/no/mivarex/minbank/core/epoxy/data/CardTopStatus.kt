/*
 * Lists the card states, including order, renewal and replacement cases.
 */
package no.mivarex.minbank.core.epoxy.data

enum class CardTopStatus {
  BLOCKED, ORDER_IN_PROCESS, NOT_ACTIVE, RENEWED, REPLACED, NEW_CARD_ORDERED, OTHER
}
