/*
 * Three constants used as the optional reasonCode of a CardReorderRequest.
 */
package no.mivarex.minbank.models.aws

enum class CardReorderReasonCode {
    LOST,
    STOLEN,
    REVERSIBLE_BLOCK
}
