/*
 * Marks a transaction as either domestic or international, nothing else.
 */
package no.mivarex.minbank.models

enum class TransactionType {
    DOMESTIC, INTERNATIONAL
}
