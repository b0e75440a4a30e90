/*
 * Holds a spending configuration reply: required accounts and status, plus a timeframe that may be
 * null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingConfigResponse(val accounts: List<SpendingConfigAccount>, val defaultTimeFrame: SpendingTimeFrame?, val status: SpendingStatus)
