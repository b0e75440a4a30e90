package no.mivarex.minbank.models.dto

/**
 * The link to a transaction's shareable receipt.
 */
data class TransactionShareDto(
    val url: String
)
