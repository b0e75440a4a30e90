/*
 * Holds a required application id plus an optional fee, decision and required-field list; Moshi
 * reads it through TalteZoCreateAppResponseJsonAdapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class TalteZoCreateAppResponse(
  val applicationId: Int,
  val establishmentFee: MoneyResponse?,
  val creditDecision: CreditAppDecisionResponse?,
  val additionalRequiredFields: List<TalteZoAdditionalRequiredFieldResponse>?
)
