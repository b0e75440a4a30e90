/*
 * Lists whether a card is blocked, not blocked or expired.
 */
package no.mivarex.minbank.core.epoxy.data

enum class CardBigStatus {
  BLOCKED, NOT_BLOCKED, EXPIRED
}
