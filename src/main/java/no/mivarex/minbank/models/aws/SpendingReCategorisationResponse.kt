/*
 * Wraps the single recategorisation status returned for a request.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SpendingReCategorisationResponse(
  val status: SpendingReCategorisationStatus,
)
