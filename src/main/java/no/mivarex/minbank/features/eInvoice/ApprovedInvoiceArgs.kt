/*
 * Holds the invoice passed as a navigation argument and rebuilds it from a Bundle: fromBundle
 * requires the "approvedInvoice" key, checks at runtime that InvoiceDto is Parcelable or
 * Serializable, and rejects a null value, throwing in each failing case.
 */
package no.mivarex.minbank.features.eInvoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import no.mivarex.minbank.models.dto.InvoiceDto

data class ApprovedInvoiceArgs(
    val approvedInvoice: InvoiceDto
): NavArgs {
    override fun toString(): String =
        "InfoEfaktura2dot0DialogFragmentArgs(approvedInvoice=$approvedInvoice)"

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApprovedInvoiceArgs {
            // Sets the class loader first so the bundle can restore the app's own InvoiceDto type
            // when the value is read below.
            bundle.classLoader = ApprovedInvoiceArgs::class.java.classLoader
            if (!bundle.containsKey("approvedInvoice")) {
                throw IllegalArgumentException("Required argument \"approvedInvoice\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(InvoiceDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(InvoiceDto::class.java)
            ) {
                throw UnsupportedOperationException(
                    InvoiceDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null passes the containsKey check and is rejected
            // here instead.
            val approvedInvoice = bundle.get("approvedInvoice") as InvoiceDto?
            if (approvedInvoice == null) {
                throw IllegalArgumentException("Argument \"approvedInvoice\" is marked as non-null but was passed a null value.")
            }
            return ApprovedInvoiceArgs(approvedInvoice)
        }
    }
}
