/*
 * Pairs a MainCategoryCode with a required name string.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainCategoryResponse(val code: MainCategoryCode, val name: String)
