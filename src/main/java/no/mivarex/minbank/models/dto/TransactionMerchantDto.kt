package no.mivarex.minbank.models.dto

/**
 * The merchant a transaction was made with, shown instead of the transaction text when known.
 */
data class TransactionMerchantDto(
    val name: String
)
