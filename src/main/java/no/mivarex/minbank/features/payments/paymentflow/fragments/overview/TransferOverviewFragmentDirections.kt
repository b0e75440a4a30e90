/*
 * Supplies the navigation actions that leave the transfer overview screen for the from-account,
 * date and to-account steps, each a private NavDirections class built only through a companion
 * factory. Each action keeps its constructor values, exposes a fixed R.id action, and turns those
 * values into a new Bundle whenever arguments is read. The from-account and to-account actions
 * hold the same two values under the same keys and differ only in action id, class and toString
 * label. Equality and hashing use every stored value together with the concrete class.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.R

/**
 * Never instantiated; it only scopes the factories and the private action types.
 */
abstract class TransferOverviewFragmentDirections private constructor() {
  /**
   * Takes the payment type plus nullable account validation data for the from-account step.
   */
  private class ActionToFromAccountDestination(
    private val paymentType: PaymentType,
    private val accountData: AccountValidationData?
  ) : NavDirections {
    override val actionId: Int = R.id.actionTransferOverviewFragmentToFromAccountDestination

    /**
     * Each cast runs only inside the branch that the runtime type check picks, so the suppressed
     * warning concerns the branch not taken.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The checks go Parcelable, then Serializable, then fail; an enum PaymentType, being
        // Serializable through java.lang.Enum, is written with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putParcelable("paymentType", this.paymentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putSerializable("paymentType", this.paymentType as Serializable)
        } else {
          // Thrown from the arguments getter, so the action object itself can be created before
          // the problem shows.
          throw UnsupportedOperationException(PaymentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
          // Written under the key "data" even when null, so the Bundle then holds that key with a
          // null value.
          result.putParcelable("data", this.accountData)
        } else if (Serializable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
          result.putSerializable("data", this.accountData as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing javaClass keeps a from-account action unequal to a to-account action that holds
      // identical values.
      if (other?.javaClass != javaClass) return false

      other as ActionToFromAccountDestination

      if (paymentType != other.paymentType) return false
      if (accountData != other.accountData) return false

      return true
    }

    override fun hashCode(): Int {
      var result = paymentType.hashCode()
      // For a null accountData this reduces to 31 times the payment type hash.
      result = 31 * result + (accountData?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionTransferOverviewFragmentToFromAccountDestination(paymentType=$paymentType,"+
        " data=$accountData)"
  }

  /**
   * Date step action: dateType is required and must be storable, while dateData is optional.
   */
  private class ActionToDateDestination(
    private val paymentType: PaymentType,
    private val dateType: DateType,
    private val isInstantPaymentEnabled: Boolean,
    private val isRecurringPaymentsEnabled: Boolean,
    private val dateData: PaymentDateData?
  ) : NavDirections {
    override val actionId: Int = R.id.actionTransferOverviewFragmentToDateDestination

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putParcelable("paymentType", this.paymentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putSerializable("paymentType", this.paymentType as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Like paymentType, an unstorable dateType throws, and because the Bundle is local, the
        // partly filled result is discarded.
        if (Parcelable::class.java.isAssignableFrom(DateType::class.java)) {
          result.putParcelable("dateType", this.dateType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateType::class.java)) {
          result.putSerializable("dateType", this.dateType as Serializable)
        } else {
          throw UnsupportedOperationException(DateType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // There is no else branch, so an unstorable PaymentDateData type leaves dateData out
        // instead of failing.
        if (Parcelable::class.java.isAssignableFrom(PaymentDateData::class.java)) {
          result.putParcelable("dateData", this.dateData)
        } else if (Serializable::class.java.isAssignableFrom(PaymentDateData::class.java)) {
          result.putSerializable("dateData", this.dateData as Serializable?)
        }
        // Both flags are written on every read that gets this far, false values included.
        result.putBoolean("isInstantPaymentEnabled", this.isInstantPaymentEnabled)
        result.putBoolean("isRecurringPaymentsEnabled", this.isRecurringPaymentsEnabled)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionToDateDestination

      if (paymentType != other.paymentType) return false
      if (dateType != other.dateType) return false
      if (isInstantPaymentEnabled != other.isInstantPaymentEnabled) return false
      if (isRecurringPaymentsEnabled != other.isRecurringPaymentsEnabled) return false
      if (dateData != other.dateData) return false

      return true
    }

    override fun hashCode(): Int {
      var result = paymentType.hashCode()
      // Each field folds in as the previous result times 31 plus its hash; flags add 1 for true
      // and 0 for false, and a null dateData adds 0. With every hash 0 and only recurring true,
      // the result is 31.
      result = 31 * result + dateType.hashCode()
      result = 31 * result + (if (isInstantPaymentEnabled) 1 else 0)
      result = 31 * result + (if (isRecurringPaymentsEnabled) 1 else 0)
      result = 31 * result + (dateData?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionTransferOverviewFragmentToDateDestination(paymentType=$paymentType,"+
        " dateType=$dateType, isInstantPaymentEnabled=$isInstantPaymentEnabled,"+
        " isRecurringPaymentsEnabled=$isRecurringPaymentsEnabled, dateData=$dateData)"
  }

  /**
   * Holds the same two values as the from-account action but is sent along the to-account action
   * id.
   */
  private class ActionToToAccountDestination(
    private val paymentType: PaymentType,
    private val accountData: AccountValidationData?
  ) : NavDirections {
    override val actionId: Int = R.id.actionTransferOverviewFragmentToToAccountDestination

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putParcelable("paymentType", this.paymentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putSerializable("paymentType", this.paymentType as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is "data" here too, so both account actions produce Bundles with identical keys.
        if (Parcelable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
          result.putParcelable("data", this.accountData)
        } else if (Serializable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
          result.putSerializable("data", this.accountData as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionToToAccountDestination

      if (paymentType != other.paymentType) return false
      if (accountData != other.accountData) return false

      return true
    }

    override fun hashCode(): Int {
      var result = paymentType.hashCode()
      result = 31 * result + (accountData?.hashCode() ?: 0)
      return result
    }

    /**
     * This label is the only readable difference from the from-account action when both hold the
     * same values.
     */
    override fun toString(): String =
        "ActionTransferOverviewFragmentToToAccountDestination(paymentType=$paymentType,"+
        " data=$accountData)"
  }

  /**
   * The factories are the only way to build these actions, and each returns the plain
   * NavDirections interface, so callers never see the concrete class.
   */
  companion object {
    fun toFromAccountDestination(paymentType: PaymentType, data: AccountValidationData?):
        NavDirections = ActionToFromAccountDestination(paymentType, data)

    fun toDateDestination(
      paymentType: PaymentType,
      dateType: DateType,
      isInstantPaymentEnabled: Boolean,
      isRecurringPaymentsEnabled: Boolean,
      dateData: PaymentDateData?
    ): NavDirections = ActionToDateDestination(
        paymentType,
        dateType,
        isInstantPaymentEnabled,
        isRecurringPaymentsEnabled,
        dateData
    )

    /**
     * The parameter data becomes the field accountData and the Bundle key "data".
     */
    fun toToAccountDestination(paymentType: PaymentType, data: AccountValidationData?):
        NavDirections = ActionToToAccountDestination(paymentType, data)
  }
}
