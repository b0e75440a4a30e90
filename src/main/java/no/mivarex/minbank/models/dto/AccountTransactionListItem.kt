/*
 * Base for rows in the transaction list, each tagged with an Int viewType.
 */
package no.mivarex.minbank.models.dto

abstract class AccountTransactionListItem(val viewType: Int) {
    companion object
}
