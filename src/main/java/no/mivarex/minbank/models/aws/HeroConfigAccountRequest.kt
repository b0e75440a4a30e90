/*
 * Pairs an account string with its sortingOrder, both required when read from JSON.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeroConfigAccountRequest(
  val account: String,
  val sortingOrder: Int
)
