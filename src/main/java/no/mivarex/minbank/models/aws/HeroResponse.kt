/*
 * Server reply with optional timeFrame and predictions lists, a monthly flag, two day counts and
 * opt-in status text.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeroResponse(
    val timeFrame: List<Int>?,
    val monthly: Boolean,
    val remainingDays: Int,
    val totalDays: Int,
    val optInStatus: String,
    val predictions: List<HeroAccountResponse>?
)
