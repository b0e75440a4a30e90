/*
 * Enumerates six polling states, from uploading and validating through success, no content, error
 * and attempt limit.
 */
package no.mivarex.minbank.features.transactiondetails.receipt.polling

enum class PollingStatus {
    UPLOADING,
    VALIDATING,
    SUCCESS,
    NO_CONTENT,
    ERROR,
    MAX_NUMBER_OF_ATTEMPTS
}
