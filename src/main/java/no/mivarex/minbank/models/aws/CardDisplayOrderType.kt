/*
 * Three constants that Moshi matches by name when reading displayOrderType.
 */
package no.mivarex.minbank.models.aws

enum class CardDisplayOrderType {
    NEW_CARD,
    RENEWED_CARD,
    UNKNOWN
}
