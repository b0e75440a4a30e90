package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * A record - Spending transaction hide un hide response
 */

@JsonClass(generateAdapter = true)
data class SpendingTransactionHideUnHideResponse(val status: SpendingReCategorisationStatus)
