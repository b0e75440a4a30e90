/*
 * Holds credit account conditions for its Moshi adapter: every property except
 * directDebitAgreementEnabled defaults to null, so JSON may omit them. toString is written by
 * hand, starting with a text from StringLookup, then appending accountStatus and the remaining
 * properties as name=value pairs, and ending with a closing parenthesis.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate

import com.squareup.moshi.JsonClass

import no.mivarex.common.data.entity.response.MoneyResponse

import strings.StringLookup

@JsonClass(generateAdapter = true)
data class CreditAccountConditionsResponse(
  val accountStatus: String? = null,
  val currentMinimumAmount: MoneyResponse? = null,
  val productName: String? = null,
  val overdueAmount: MoneyResponse? = null,
  val overdueDate: LocalDate? = null,
  val directDebitAgreementEnabled: Boolean,
  val allowedTransferCreditAccounts: List<String>? = null) {

  override fun toString(): String =
      StringLookup.get(9205) + accountStatus + ", currentMinimumAmount=" + currentMinimumAmount +
          ", productName=" + productName + ", overdueAmount=" + overdueAmount +
          ", overdueDate=" + overdueDate + ", directDebitAgreementEnabled=" + directDebitAgreementEnabled +
          ", allowedTransferCreditAccounts=" + allowedTransferCreditAccounts + ")"
}
