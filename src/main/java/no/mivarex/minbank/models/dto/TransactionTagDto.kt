/*
 * Holds a transaction tag with an optional description, transaction count and total amount.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

data class TransactionTagDto(
        val tag: String,
        val description: String?,
        val numberOfTransactions: Long?,
        val totalAmount: MoneyDto?)
