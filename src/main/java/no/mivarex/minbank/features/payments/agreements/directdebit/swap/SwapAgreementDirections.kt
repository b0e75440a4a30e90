/*
 * Builds the navigation actions that leave the swap-agreement details screen. The private
 * constructor blocks instances, so callers use the Factory companion, which wraps its arguments in
 * one of two private NavDirections data classes. Each class pairs a fixed NavigationIds action id
 * with a Bundle that is rebuilt on every read of arguments. Each argument is stored with
 * putParcelable or putSerializable, depending on which interface its declared class implements.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import java.math.BigDecimal
import navigation.NavigationIds
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.PaymentType
import strings.StringLookup

abstract class SwapAgreementDirections private constructor() {
  private data class ActionSwapAgreementsDetailsFragmentToFromAccountFragment(
    val paymentType: PaymentType,
    val data: AccountValidationData?,
  ) : NavDirections {
    override val actionId: Int = NavigationIds.actionToFromAccount

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, not the value, so the branch is the same for every
        // PaymentType. If PaymentType implemented neither interface, the error would come when the
        // Bundle is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putParcelable("paymentType", this.paymentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putSerializable("paymentType", this.paymentType as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
          // The cast to a nullable interface lets a null data be stored under its key.
          result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
          result.putSerializable("data", this.data as Serializable?)
        }
        return result
      }
  }

  private data class ActionSwapAgreementsDetailsFragmentToMaxAmountUpdateFormFragment(
    val initialValue: BigDecimal?,
    val currency: String?,
  ) : NavDirections {
    override val actionId: Int = NavigationIds.actionToMaxAmountUpdateForm

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // BigDecimal implements Serializable and not Parcelable, so the putSerializable branch
        // runs.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putParcelable(StringLookup.a(3110), this.initialValue as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          result.putSerializable(StringLookup.a(3110), this.initialValue as Serializable?)
        }
        // putString accepts null, so a missing currency is still written under its key.
        result.putString("currency", this.currency)
        return result
      }
  }

  companion object Factory {
    /**
     * data defaults to null, so callers that only have a payment type can leave it out.
     */
    fun toFromAccountAction(type: PaymentType,
        data: AccountValidationData? = null): NavDirections =
        ActionSwapAgreementsDetailsFragmentToFromAccountFragment(type, data)

    fun toMaxAmountUpdateAction(initialValue: BigDecimal?, currency: String?): NavDirections =
        ActionSwapAgreementsDetailsFragmentToMaxAmountUpdateFormFragment(initialValue, currency)
  }
}
