/*
 * Names the three status values a transaction can carry: BOOKED, CLEARED, RESERVED.
 */
package no.mivarex.minbank.models.aws

enum class TransactionStatus {
  BOOKED,
  CLEARED,
  RESERVED
}
