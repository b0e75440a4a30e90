/*
 * Pairs a product id with a signing redirect URL, both required strings.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductEligibilityRequest(
  val productId: String,
  val signingRedirectUrl: String
)
