/*
 * Holds a mortgage calculator purchase type and separate salary and debt selection parameters, all
 * required and non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MortgageCalculatorParameterResponse(
        val purchaseType: PurchaseType,
        val salarySelection: MortgageCalculatorSelectionParameterResponse,
        val debtSelection: MortgageCalculatorSelectionParameterResponse
)
