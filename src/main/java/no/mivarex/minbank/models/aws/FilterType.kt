/*
 * Six filter kinds as a closed set of named constants.
 */
package no.mivarex.minbank.models.aws

enum class FilterType{
    MULTISELECT,
    TEXT,
    RANGESLIDER,
    DATE,
    CHIP,
    HIDDEN
}
