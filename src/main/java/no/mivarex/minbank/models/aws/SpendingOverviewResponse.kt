/*
 * Holds an optional meta-category list plus a required status and time frame, with the JSON
 * mapping handled by a dedicated Moshi adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SpendingOverviewResponse(
  val metaCategories: List<MetaCategory>?,
  val status: SpendingStatus,
  val timeFrame: TimeFrame,
)
