/*
 * Nine constants, INTERIM through YEARLY plus UNDEFINED, carrying no fields.
 */
package no.mivarex.minbank.models.aws

enum class OpenAccountInterval {
    INTERIM,
    DAILY,
    WEEKLY,
    MONTHLY,
    FORTNIGHTLY,
    QUARTERLY,
    HALF_YEARLY,
    YEARLY,
    UNDEFINED
}
