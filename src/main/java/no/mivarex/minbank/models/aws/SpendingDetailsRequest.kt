/*
 * Carries a spending-details query: date range, interval type, main category and an optional time
 * period.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpendingDetailsRequest(
    val fromDate: String,
    val toDate: String,
    val intervalType: String,
    val mainCategoryCode: MainCategoryCode,
    val timePeriod: String?,
)
