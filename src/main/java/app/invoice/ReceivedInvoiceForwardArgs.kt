/*
 * Rebuilds navigation arguments from a Bundle for a screen that must receive a
 * ReceivedInvoiceForwardDto. fromBundle first checks that the key is present, then that the DTO
 * type is Parcelable or Serializable, and only then reads and casts the value. A null value is
 * rejected.
 */
package app.invoice

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import no.mivarex.minbank.models.dto.ReceivedInvoiceForwardDto
import androidx.navigation.NavArgs

data class ReceivedInvoiceForwardArgs(
    val receivedInvoiceForward: ReceivedInvoiceForwardDto
) : NavArgs {
    override fun toString(): String =
        "EInvoiceForwardIssuersFragmentArgs(receivedInvoiceForward=" + receivedInvoiceForward + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReceivedInvoiceForwardArgs {
            // The class loader is set before any read so that the Bundle can unmarshal the app's
            // own DTO class.
            bundle.setClassLoader(ReceivedInvoiceForwardArgs::class.java.classLoader)
            if (!bundle.containsKey("receivedInvoiceForward")) {
                throw IllegalArgumentException(
                    "Required argument \"receivedInvoiceForward\" is missing and does not have an android:defaultValue"
                )
            }
            // This checks the DTO class itself, not the stored value, so it fails before any read
            // if the type can be neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(ReceivedInvoiceForwardDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(ReceivedInvoiceForwardDto::class.java)
            ) {
                throw UnsupportedOperationException(
                    ReceivedInvoiceForwardDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A present key that holds null still throws, because the field is non-null.
            val receivedInvoiceForward = bundle.get("receivedInvoiceForward") as ReceivedInvoiceForwardDto?
                ?: throw IllegalArgumentException(
                    "Argument \"receivedInvoiceForward\" is marked as non-null but was passed a null value."
                )
            return ReceivedInvoiceForwardArgs(receivedInvoiceForward)
        }
    }
}
