/*
 * Request body carrying only the purchase type, which is required and non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageCalculatorParameterRequest(
    val purchaseType: PurchaseType,
)
