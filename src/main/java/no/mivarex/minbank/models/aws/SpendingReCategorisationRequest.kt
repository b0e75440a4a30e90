/*
 * Asks for a transaction list to be moved to the given sub-category; both fields are required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SpendingReCategorisationRequest(
  val subCategoryCode: SpendingSubCategoryCode,
  val sourceTransactions: List<SourceTransaction>,
)
