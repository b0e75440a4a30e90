/*
 * A filter component read by Moshi: id, label, type and sortingOrder are required, and the other
 * four fields may be null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterComponentResponse(
  val id: String,
  val label: String,
  val type: FilterType,
  val sortingOrder: Int,
  val defaultValue: String?,
  val recordCount: Int?,
  val range: FilterRange?,
  val validValues: List<FilterMetaData>?,
)
