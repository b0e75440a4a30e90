/*
 * Enumerates the status values of an international transaction response, OTHER included.
 */
package no.mivarex.minbank.models

enum class TransactionStatusInternationalResponse {
    OTHER, ACSC, ACSP, PATC, PDNG, RJCT
}
