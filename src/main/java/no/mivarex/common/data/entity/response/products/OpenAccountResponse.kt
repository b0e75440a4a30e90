/*
 * Holds the result of opening an account: an optional Account made of three required strings, plus
 * a flag that reports whether a limit was exceeded.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonClass
import strings.StringLookup

@JsonClass(generateAdapter = true)
data class OpenAccountResponse(
  val account: Account?,
  val limitExceeded: Boolean
) {
  override fun toString(): String =
      StringLookup.get(9423) + account + ", limitExceeded=" + limitExceeded + ")"

  @JsonClass(generateAdapter = true)
  data class Account(
    val accountIdentifier: String,
    val providerId: String,
    val providerType: String,
  )
}
