/*
 * Lists credit decision codes: three single-letter values plus UNKNOWN.
 */
package no.mivarex.minbank.models.aws

enum class CreditDecisionCode {
    I,
    V,
    A,
    UNKNOWN
}
