/*
 * Wraps the payment overview screen's four outgoing navigation actions as NavDirections values,
 * each pairing a fixed R.id action with the arguments its destination needs. Callers get them only
 * through the companion factory functions, because the outer class cannot be instantiated and
 * every action class is private. Reading arguments packs the stored fields into a new Bundle under
 * fixed string keys, choosing Parcelable or Serializable storage for each type. equals and
 * hashCode cover every constructor field plus the concrete class, so two actions built from the
 * same values compare equal.
 */
package no.mivarex.minbank.features.payments.paymentflow.fragments.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import no.mivarex.minbank.features.payments.quasalio.InvoiceScannerNavArgs
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.DateType
import no.mivarex.minbank.models.dto.PaymentDateData
import no.mivarex.minbank.models.dto.PaymentType
import no.mivarex.minbank.R

/**
 * Exists only to hold the companion factories; the private constructor together with abstract
 * means no instance of it can exist.
 */
abstract class PaymentOverviewFragmentDirections private constructor() {
  private class ActionToRecipientDestination(
    private val paymentType: PaymentType
  ) : NavDirections {
    override val actionId: Int = R.id.actionPaymentOverviewFragmentToRecipientDestination

    /**
     * Each cast below runs only in the branch that the runtime type check selects, so the
     * suppressed warning concerns the branch not taken.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing a returned Bundle never alters the
        // values this action holds.
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. A Kotlin enum extends java.lang.Enum, which is Serializable, so an enum
        // PaymentType takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putParcelable("paymentType", this.paymentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
          result.putSerializable("paymentType", this.paymentType as Serializable)
        } else {
          // The failure happens when arguments is read, not when the action is constructed, so an
          // unsupported type only surfaces once navigation asks for the arguments.
          throw UnsupportedOperationException(PaymentType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    /**
     * Equality is by value: the same concrete class and an equal payment type.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionToRecipientDestination

      if (paymentType != other.paymentType) return false

      return true
    }

    override fun hashCode(): Int {
      // Matches equals, which compares only paymentType, so equal actions always share a hash.
      return paymentType.hashCode()
    }

    override fun toString(): String =
        "ActionPaymentOverviewFragmentToRecipientDestination(paymentType=$paymentType)"
  }

  /**
   * Carries the payment type and optional account validation data to the from-account step.
   */
  private class ActionToFromAccountDestination(
    private val paymentType: PaymentType,
    private val accountData: AccountValidationData?
  ) : NavDirections {
    override val actionId: Int = R.id.actionPaymentOverviewFragmentToFromAccountDestination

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
        // Unlike the PaymentType check, there is no throwing else branch: if AccountValidationData
        // were neither Parcelable nor Serializable, the "data" key would simply be left out.
        if (Parcelable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
          // A null accountData is still written, so the Bundle holds the "data" key mapped to
          // null.
          result.putParcelable("data", this.accountData)
        } else if (Serializable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
          result.putSerializable("data", this.accountData as Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionToFromAccountDestination

      if (paymentType != other.paymentType) return false
      if (accountData != other.accountData) return false

      return true
    }

    override fun hashCode(): Int {
      var result = paymentType.hashCode()
      // Uses the 31-multiplier combination; a null accountData contributes 0, so with a payment
      // type hash of h the result is 31 * h.
      result = 31 * result + (accountData?.hashCode() ?: 0)
      return result
    }

    /**
     * The label says data rather than accountData, matching the Bundle key instead of the field
     * name.
     */
    override fun toString(): String =
        "ActionPaymentOverviewFragmentToFromAccountDestination(paymentType=$paymentType,"+
        " data=$accountData)"
  }

  /**
   * Carries five values to the date step; only dateData may be null.
   */
  private class ActionToDateDestination(
    private val paymentType: PaymentType,
    private val dateType: DateType,
    private val isInstantPaymentEnabled: Boolean,
    private val isRecurringPaymentsEnabled: Boolean,
    private val dateData: PaymentDateData?
  ) : NavDirections {
    override val actionId: Int = R.id.actionPaymentOverviewFragmentToDateDestination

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
        // dateType must be storable just like paymentType; otherwise the getter throws before
        // dateData and the two flags are added.
        if (Parcelable::class.java.isAssignableFrom(DateType::class.java)) {
          result.putParcelable("dateType", this.dateType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateType::class.java)) {
          result.putSerializable("dateType", this.dateType as Serializable)
        } else {
          throw UnsupportedOperationException(DateType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Optional dateData follows the lenient pattern: an unsupported type drops the key
        // silently, while a null value is stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(PaymentDateData::class.java)) {
          result.putParcelable("dateData", this.dateData)
        } else if (Serializable::class.java.isAssignableFrom(PaymentDateData::class.java)) {
          result.putSerializable("dateData", this.dateData as Serializable?)
        }
        // Booleans go in as primitives and need no type check; the order of keys in a Bundle
        // carries no meaning.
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
      result = 31 * result + dateType.hashCode()
      // Flags fold in as 1 or 0. For a paymentType hash p, a dateType hash d, instant true,
      // recurring false and a null dateData, the result is 31 * (31 * (31 * (31 * p + d) + 1) + 0)
      // + 0, with Int overflow wrapping silently.
      result = 31 * result + (if (isInstantPaymentEnabled) 1 else 0)
      result = 31 * result + (if (isRecurringPaymentsEnabled) 1 else 0)
      result = 31 * result + (dateData?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionPaymentOverviewFragmentToDateDestination(paymentType=$paymentType,"+
        " dateType=$dateType, isInstantPaymentEnabled=$isInstantPaymentEnabled,"+
        " isRecurringPaymentsEnabled=$isRecurringPaymentsEnabled, dateData=$dateData)"
  }

  /**
   * Carries the payment type and optional scanner arguments to the QuasaLio fragment.
   */
  private class ActionToQuasaLioFragment(
    private val paymentType: PaymentType,
    private val invoiceScannerNavArgs: InvoiceScannerNavArgs?
  ) : NavDirections {
    override val actionId: Int = R.id.actionPaymentOverviewFragmentToQuasaLioFragment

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
        if (Parcelable::class.java.isAssignableFrom(InvoiceScannerNavArgs::class.java)) {
          // A null invoiceScannerNavArgs is stored as an explicit null entry, while a type that is
          // neither Parcelable nor Serializable leaves the key absent.
          result.putParcelable("invoiceScannerNavArgs", this.invoiceScannerNavArgs)
        } else if (Serializable::class.java.isAssignableFrom(InvoiceScannerNavArgs::class.java)) {
          result.putSerializable("invoiceScannerNavArgs", this.invoiceScannerNavArgs as
              Serializable?)
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionToQuasaLioFragment

      if (paymentType != other.paymentType) return false
      if (invoiceScannerNavArgs != other.invoiceScannerNavArgs) return false

      return true
    }

    override fun hashCode(): Int {
      var result = paymentType.hashCode()
      result = 31 * result + (invoiceScannerNavArgs?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionPaymentOverviewFragmentToQuasaLioFragment(paymentType=$paymentType,"+
        " invoiceScannerNavArgs=$invoiceScannerNavArgs)"
  }

  /**
   * These are the only public entry points, and each factory maps its parameters one to one onto
   * the matching private action class.
   */
  companion object {
    fun toRecipientDestination(paymentType: PaymentType): NavDirections =
        ActionToRecipientDestination(paymentType)

    /**
     * The parameter is called data, is stored as accountData, and travels under the Bundle key
     * "data".
     */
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

    fun toQuasaLioFragment(paymentType: PaymentType, invoiceScannerNavArgs:
        InvoiceScannerNavArgs?): NavDirections =
        ActionToQuasaLioFragment(paymentType, invoiceScannerNavArgs)
  }
}
