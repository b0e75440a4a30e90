/*
 * Holds a credit decision, an optional required-field list and a flag; Moshi converts it through
 * TalteZoAppUpdateResponseJsonAdapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalteZoAppUpdateResponse(
  val creditDecision: TalteZoCreditDecisionResponse,
  val additionalRequiredFields: List<TalteZoAdditionalRequiredFieldResponse>?,
  val additionalInfoRequired: Boolean
)
