/*
 * Four constants, COMPLETED, IN_PROGRESS, NOT_STARTED and UNKNOWN, carrying no extra data.
 */
package no.mivarex.minbank.models.aws

enum class CardOrderStatus {
    COMPLETED,
    IN_PROGRESS,
    NOT_STARTED,
    UNKNOWN
}
