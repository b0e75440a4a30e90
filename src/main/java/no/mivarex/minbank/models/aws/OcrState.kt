/*
 * Two-value enum, NONE or AVTALEGIRO, with no fields or behaviour.
 */
package no.mivarex.minbank.models.aws

enum class OcrState {
    NONE,
    AVTALEGIRO
}
