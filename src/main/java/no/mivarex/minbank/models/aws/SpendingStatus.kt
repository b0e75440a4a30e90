/*
 * Lists four status values, NO_ACTION, OPTED_IN, OPTED_OUT and UNKNOWN.
 */
package no.mivarex.minbank.models.aws

public enum class SpendingStatus {
  NO_ACTION,
  OPTED_IN,
  OPTED_OUT,
  UNKNOWN,
}
