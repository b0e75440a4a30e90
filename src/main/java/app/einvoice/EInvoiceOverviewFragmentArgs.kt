/*
 * Rebuilds the e-invoice overview screen's navigation arguments from a Bundle that holds one
 * owner-type value under the key "invoiceOwnerType". If the key is absent, it falls back to
 * OWN_INVOICE. If the key is present but holds null, it throws instead.
 */
package app.einvoice

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import no.mivarex.minbank.features.payments.agreements.einvoice.InvoiceOwnerType

data class EInvoiceOverviewFragmentArgs(
    val invoiceOwnerType: InvoiceOwnerType,
) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EInvoiceOverviewFragmentArgs {
            // The class loader is set before any read, so a Parcelable or Serializable value can
            // be unpacked with this class's loader.
            bundle.classLoader = EInvoiceOverviewFragmentArgs::class.java.classLoader
            val type = if (bundle.containsKey("invoiceOwnerType")) {
                if (Parcelable::class.java.isAssignableFrom(InvoiceOwnerType::class.java) || Serializable::class.java.isAssignableFrom(
                        InvoiceOwnerType::class.java
                    )
                ) {
                    bundle.get("invoiceOwnerType") as InvoiceOwnerType? ?: throw IllegalArgumentException("Argument \"invoiceOwnerType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(InvoiceOwnerType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // This default is used only when the caller passed no argument at all.
                InvoiceOwnerType.OWN_INVOICE
            }
            return EInvoiceOverviewFragmentArgs(type)
        }
    }
}
