/*
 * Rebuilds the single required paymentType argument from a Bundle. It throws
 * IllegalArgumentException when the key is absent or holds null, and UnsupportedOperationException
 * when PaymentType is neither Parcelable nor Serializable.
 */
package app.injection2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import no.mivarex.minbank.models.dto.PaymentType
import java.io.Serializable

data class RecipientFragmentArgs(
    val paymentType: PaymentType
) : NavArgs {

    /** @suppress */
    companion object {
        /** @suppress */
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecipientFragmentArgs {
            // The Bundle must be able to unparcel PaymentType when it came from a parcel, so the
            // class loader is set before reading.
            bundle.classLoader = RecipientFragmentArgs::class.java.classLoader
            val __paymentType: PaymentType?
            if (!bundle.containsKey("paymentType")) {
                throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) ||
                Serializable::class.java.isAssignableFrom(PaymentType::class.java)
            ) {
                // The nullable cast lets a stored null reach the check below, while a value of
                // another type throws ClassCastException.
                __paymentType = bundle["paymentType"] as PaymentType?
            } else {
                throw UnsupportedOperationException(
                    PaymentType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Only a non-null value returns; a key stored with null falls through to the throw.
            if (__paymentType != null) {
                return RecipientFragmentArgs(paymentType = __paymentType)
            }
            throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
        }
    }
}
