/*
 * Request body whose only JSON field is the agreement status.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActivateAgreementRequest(
    val status: AgreementStatus,
)
