/*
 * Enum with two constants, ALONE and WITH_OTHERS, for purchase kinds.
 */
package no.mivarex.minbank.models.aws

enum class PurchaseType {
    ALONE,
    WITH_OTHERS
}
