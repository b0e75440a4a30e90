/*
 * Kinds of card usage limit, read from and written to JSON by constant name.
 */
package no.mivarex.minbank.models.aws

enum class CardUsageLimitType { ECOM, UNKNOWN }
