/*
 * Rebuilds a fragment's navigation arguments, a required payment type and optional validation
 * data, from a Bundle or from a SavedStateHandle. Each factory first checks that the payment type
 * key exists and then that its value is non-null. It reads data only when its key is present and
 * otherwise leaves it null. accountValidationData simply returns data under another name.
 */
package account.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.PaymentType
import java.io.Serializable
import androidx.navigation.NavArgs

data class ToAccountFragmentArgs(
    val paymentType: PaymentType,
    val data: AccountValidationData? = null
) : NavArgs {
    /** The validation data, as AccountSelectViewModel names it. */
    val accountValidationData: AccountValidationData?
        get() = data

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ToAccountFragmentArgs {
            // Assigned before reading so that Parcelable values in the bundle are unpacked with
            // this class's loader.
            bundle.classLoader = ToAccountFragmentArgs::class.java.classLoader
            // Absence of the key is reported separately from a key holding null; both throw
            // IllegalArgumentException.
            if (!bundle.containsKey("paymentType")) {
                throw IllegalArgumentException("Required argument \"paymentType\" is missing and does " +
                        "not have an android:defaultValue")
            }
            // The check is on the PaymentType class itself, so it throws
            // UnsupportedOperationException only if that class implements neither Parcelable nor
            // Serializable, whatever value is stored.
            if (!Parcelable::class.java.isAssignableFrom(PaymentType::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                throw UnsupportedOperationException(PaymentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type fails the cast with ClassCastException, and null reaches the
            // elvis and throws.
            val paymentType = bundle.get("paymentType") as PaymentType? ?:
                throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was " +
                        "passed a null value.")
            val data : AccountValidationData?
            if (bundle.containsKey("data")) {
                // The same class-level test guards the optional value, and a present key holding
                // null simply gives null data.
                if (Parcelable::class.java.isAssignableFrom(AccountValidationData::class.java) ||
                    Serializable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
                    data = bundle.get("data") as AccountValidationData?
                } else {
                    throw UnsupportedOperationException(AccountValidationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key leaves data null, the same as the constructor default.
                data = null
            }
            return ToAccountFragmentArgs(paymentType, data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ToAccountFragmentArgs {
            // Applies the same checks as fromBundle, in the same order, without touching a class
            // loader.
            if (!savedStateHandle.contains("paymentType")) {
                throw IllegalArgumentException("Required argument \"paymentType\" is missing and does " +
                        "not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(PaymentType::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                throw UnsupportedOperationException(PaymentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            val paymentType = savedStateHandle.get<PaymentType?>("paymentType")
            // A stored null counts as a missing required argument and throws.
            if (paymentType == null) {
                throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was " +
                        "passed a null value")
            }
            val data : AccountValidationData?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(AccountValidationData::class.java) ||
                    Serializable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
                    data = savedStateHandle.get<AccountValidationData?>("data")
                } else {
                    throw UnsupportedOperationException(AccountValidationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                data = null
            }
            return ToAccountFragmentArgs(paymentType, data)
        }
    }
}
