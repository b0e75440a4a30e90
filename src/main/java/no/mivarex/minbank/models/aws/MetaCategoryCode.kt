/*
 * Closed set of meta category codes, carried by the metaCategoryCode field of MetaCategory.
 */
package no.mivarex.minbank.models.aws

enum class MetaCategoryCode {
    FIXED,
    SPENDING,
    SAVINGS,
    INCOME,
    INVESTMENT,
    OTHER,
    INTERNAL,
    UNKNOWN
}
