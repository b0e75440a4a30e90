/*
 * Reorder request body: a required action and an optional reason code.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardReorderRequest(
    val actionType: CardReorderAction,
    val reasonCode: CardReorderReasonCode?
)
