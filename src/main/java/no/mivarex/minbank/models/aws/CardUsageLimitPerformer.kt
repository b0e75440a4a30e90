/*
 * Defines three constants, BANK, CUSTOMER and UNDEFINED, with no fields or methods.
 */
package no.mivarex.minbank.models.aws

enum class CardUsageLimitPerformer {
    BANK,
    CUSTOMER,
    UNDEFINED
}
