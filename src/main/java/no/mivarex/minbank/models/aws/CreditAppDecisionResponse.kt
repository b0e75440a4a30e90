/*
 * Holds a required credit decision code and decision message text.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditAppDecisionResponse(
  val creditDecisionCode: CreditDecisionCode,
  val decisionMessageText: String)
