package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Asks for the payment rules (CID, message) of one creditor account.
 */
@JsonClass(generateAdapter = true)
data class PaymentValidationRuleRequest(
    val creditorAccountNumber: String
)
