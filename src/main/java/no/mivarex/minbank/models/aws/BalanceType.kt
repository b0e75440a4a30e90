/*
 * Enumerates four balance kinds; its empty companion object can receive extension functions.
 */
package no.mivarex.minbank.models.aws

enum class BalanceType {
  DEBIT,
  CREDIT,
  LOAN,
  EXTERNAL;

  companion object
}
