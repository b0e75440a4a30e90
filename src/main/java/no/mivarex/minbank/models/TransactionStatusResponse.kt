/*
 * Enumerates fifteen transaction status values, including every domestic status value.
 */
package no.mivarex.minbank.models

enum class TransactionStatusResponse {
    OTHER, ACTV, PRSY, NEXT, PDNG, RJCT, ACSC, ACCP, ACSP, ACTC, ACWC, ACWP, RCVD, CANC, NAUT
}
