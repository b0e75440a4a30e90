/*
 * Unpacks a payment screen's arguments from a Bundle: a required PaymentType and an optional
 * InvoiceScannerNavArgs. Each value is read with the untyped Bundle.get and cast. This happens
 * only after a reflection check that the type implements Parcelable or Serializable, and otherwise
 * UnsupportedOperationException is thrown. A missing or null paymentType fails with
 * IllegalArgumentException, while a missing invoiceScannerNavArgs becomes null.
 */
package app.quasalio

import android.os.Bundle
import android.os.Parcelable
import no.mivarex.minbank.features.payments.quasalio.InvoiceScannerNavArgs
import no.mivarex.minbank.models.dto.PaymentType
import androidx.navigation.NavArgs
import java.io.Serializable

data class QuasaLioFragmentArgs(
    val paymentType: PaymentType,
    val invoiceScannerNavArgs: InvoiceScannerNavArgs?
): NavArgs {
    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): QuasaLioFragmentArgs {
            bundle.classLoader = QuasaLioFragmentArgs::class.java.classLoader
            val __paymentType : PaymentType?
            if (bundle.containsKey("paymentType")) {
                // The check looks at the class itself, not at the stored value, so its result is
                // fixed for each type and does not depend on what the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(PaymentType::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentType::class.java)) {
                    // Bundle.get returns Any?, so the cast throws ClassCastException if the key
                    // holds a value of some other type.
                    __paymentType = bundle.get("paymentType") as PaymentType?
                    if (__paymentType == null) {
                        throw IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PaymentType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentType\" is missing and does not have an android:defaultValue")
            }
            val __invoiceScannerNavArgs : InvoiceScannerNavArgs?
            if (bundle.containsKey("invoiceScannerNavArgs")) {
                if (Parcelable::class.java.isAssignableFrom(InvoiceScannerNavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(InvoiceScannerNavArgs::class.java)) {
                    // Unlike paymentType, a key that is present with a null value is accepted
                    // here, and null passes through.
                    __invoiceScannerNavArgs = bundle.get("invoiceScannerNavArgs") as InvoiceScannerNavArgs?
                } else {
                    throw UnsupportedOperationException(InvoiceScannerNavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __invoiceScannerNavArgs = null
            }
            return QuasaLioFragmentArgs(
                paymentType = __paymentType,
                invoiceScannerNavArgs = __invoiceScannerNavArgs
            )
        }
    }
}
