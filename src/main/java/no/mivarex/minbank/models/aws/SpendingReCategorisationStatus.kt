/*
 * Lists the recategorisation outcomes INITIATED, NOT_INITIATED and UNKNOWN.
 */
package no.mivarex.minbank.models.aws

public enum class SpendingReCategorisationStatus {
  INITIATED,
  NOT_INITIATED,
  UNKNOWN,
}
