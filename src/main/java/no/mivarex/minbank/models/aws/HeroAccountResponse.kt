/*
 * Holds one account's balance, pending-payment count and total, sort position and optional pending
 * payment ids.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class HeroAccountResponse(
  val accountNumber: String,
  val balance: MoneyResponse,
  val numberOfPendingPayments: Int,
  val pendingPaymentsTotalAmount: MoneyResponse,
  val sortingOrder: Int,
  val pendingPaymentIds: List<String>?
)
