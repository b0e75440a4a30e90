/*
 * Names four number styles: double, integer, account and money.
 */
package no.mivarex.minbank.models.dto

enum class NumberStyle {
    DOUBLE,
    INTEGER,
    ACCOUNT,
    MONEY
}
