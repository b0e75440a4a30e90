/*
 * Top-level insurance reply: the agreements list, two claim URLs and an integer groupingThreshold,
 * all required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceAgreementResponse(
    val agreements: List<InsuranceAgreement>,
    val yourClaimsUrl: String,
    val yourClaimsSsoUrl: String,
    val groupingThreshold: Int
)
