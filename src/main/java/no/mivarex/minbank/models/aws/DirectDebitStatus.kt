/*
 * Two direct debit states, matched by constant name when read from JSON.
 */
package no.mivarex.minbank.models.aws

enum class DirectDebitStatus {
    NONE, SUSPENDED
}
