/*
 * Insurance details payload: agreement number, current agreement and display status required,
 * renewed agreement optional.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceDetailsResponse(
    val agreementNumber: String,
    val currentAgreement: AgreementDetailsResponse,
    val renewedAgreement: AgreementDetailsResponse?,
    val displayStatus: InsuranceDisplayStatus,
)
