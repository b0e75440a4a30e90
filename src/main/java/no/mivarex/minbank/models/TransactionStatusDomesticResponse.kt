/*
 * Enumerates the status values of a domestic transaction response, OTHER included.
 */
package no.mivarex.minbank.models

enum class TransactionStatusDomesticResponse {
    OTHER, ACSC, NAUT, PDNG, RJCT
}
