/*
 * Base for transaction list rows, where view type 0 is a transaction and 1 a month header.
 */
package no.mivarex.minbank.models.dto

abstract class SpendingTransactionsListItem(private val viewType: Int) {
    companion object
}
