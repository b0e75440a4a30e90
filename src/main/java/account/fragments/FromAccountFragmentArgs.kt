/*
 * Rebuilds a fragment's navigation arguments from either a Bundle or a SavedStateHandle: a
 * required payment type and optional validation data. Both factories run the same checks in the
 * same order. The payment type must be present and non-null, and a missing data key gives null
 * rather than an error. accountValidationData is only a read-only alias over data.
 */
package account.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import no.mivarex.minbank.models.dto.AccountValidationData
import no.mivarex.minbank.models.dto.PaymentType
import java.io.Serializable
import androidx.navigation.NavArgs

data class FromAccountFragmentArgs(
    val paymentType: PaymentType,
    val data: AccountValidationData? = null
) : NavArgs {
    /** The validation data, as AccountSelectViewModel names it. */
    val accountValidationData: AccountValidationData?
        get() = data

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FromAccountFragmentArgs {
            // Set before any read so that Parcelable values stored in the bundle are unpacked with
            // this class's loader.
            bundle.classLoader = FromAccountFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are separate failures, each thrown as
            // IllegalArgumentException with its own message.
            if (!bundle.containsKey("paymentType")) {
                throw IllegalArgumentException("Required argument \"paymentType\" is missing and does " +
                        "not have an android:defaultValue")
            }
            // This tests the PaymentType class, not the stored value, and throws
            // UnsupportedOperationException only when the class implements neither interface.
            if (!Parcelable::class.java.isAssignableFrom(PaymentType::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                throw UnsupportedOperationException(PaymentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast throws ClassCastException if the key holds some other type, while a stored
            // null falls through to the elvis throw.
            val paymentType = bundle.get("paymentType") as PaymentType? ?:
                throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was " +
                        "passed a null value.")
            val data : AccountValidationData?
            if (bundle.containsKey("data")) {
                // This is the same class-level check as for paymentType, but the passing branch
                // reads the value, so a key that is present but holds null yields null data.
                if (Parcelable::class.java.isAssignableFrom(AccountValidationData::class.java) ||
                    Serializable::class.java.isAssignableFrom(AccountValidationData::class.java)) {
                    data = bundle.get("data") as AccountValidationData?
                } else {
                    throw UnsupportedOperationException(AccountValidationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key matches the constructor default of null.
                data = null
            }
            return FromAccountFragmentArgs(paymentType, data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FromAccountFragmentArgs {
            // Follows fromBundle step for step, but sets no class loader.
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
            // A null stored under the key is rejected just like an absent required argument.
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
            return FromAccountFragmentArgs(paymentType, data)
        }
    }
}
