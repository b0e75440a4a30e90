/*
 * Loan interest data holding two required strings, with a Moshi-generated adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoanInterestDetailsResponse(val nominalInterestRate: String, val interestThreshold: String)
