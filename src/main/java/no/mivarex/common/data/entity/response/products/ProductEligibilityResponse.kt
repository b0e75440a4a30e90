/*
 * Models an eligibility answer: a required flag and an optional next step that pairs a
 * NextStepType with a URL. nextStep defaults to null when omitted.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonClass
import strings.StringLookup

@JsonClass(generateAdapter = true)
data class ProductEligibilityResponse(
  val eligible: Boolean,
  val nextStep: NextStep? = null
) {
  override fun toString(): String =
      StringLookup.get(11779) + eligible + ", nextStep=" + nextStep + ")"

  @JsonClass(generateAdapter = true)
  data class NextStep(
    val type: NextStepType,
    val url: String
  )

  enum class NextStepType {
    UNKNOWN,
    KYC
  }
}
