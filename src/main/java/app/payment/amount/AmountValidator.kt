/*
 * Checks payment amounts against a fixed minimum of 100 NOK through AmountValidation. Amounts in
 * another currency are first converted to NOK with the given rate. The class also exposes the
 * remotely configured maximum, and the minimum as a default amount.
 */
package app.payment.amount

import app.remoteconfig2.MaxPaymentAmount
import app.store.ItemStateStore
import java.math.BigDecimal
import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.features.payments.paymentflow.paymentvalidation.AmountValidation
import no.mivarex.minbank.models.dto.PaymentAccountDto
import no.mivarex.minbank.models.dto.PaymentType

class AmountValidator(
  private val amountValidation: AmountValidation,
  private val featureTogglingService: ItemStateStore
) {

  /**
   * The maximum is the store's value for MaxPaymentAmount, read as a Number and truncated to a
   * whole long.
   */
  fun getMaxAmount() =
    MoneyDto(
      currency = "NOK",
      value = BigDecimal.valueOf((featureTogglingService.load(MaxPaymentAmount.INSTANCE) as Number).toLong())
    )

  fun getDefaultAmount() =
    MoneyDto(
      currency = "NOK",
      value = nokAmount.value
    )

  fun validateAmount(
    amount: BigDecimal?,
    currency: String,
    rate: Double?,
    settlementDate: LocalDate?,
    debtorAccount: PaymentAccountDto?
  ): AmountValidation.Result {
    val amountToValidate = convertAmount(amount, currency, rate)

    return amountValidation.validateAmount(
      amount = amountToValidate,
      minimumAmountAllowed = nokAmount,
      date = settlementDate,
      fromAccount = debtorAccount,
      paymentType = PaymentType.PAYMENT
    )
  }

  /**
   * Any currency other than NOK is multiplied by rate, or by 1.0 when rate is null; e.g. 50 at
   * rate 10.5 becomes 525. A null amount stays null.
   */
  private fun convertAmount(amount: BigDecimal?, currency: String?, rate: Double?) =
    if (currency != nokAmount.currency) {
      amount?.multiply(BigDecimal(rate ?: 1.0))
    } else {
      amount
    }

  companion object {
    private val nokAmount = MoneyDto(
      currency = "NOK",
      value = BigDecimal.valueOf(100)
    )
  }
}
