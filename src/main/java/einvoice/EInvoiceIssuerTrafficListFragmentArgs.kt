/*
 * Rebuilds an issuer traffic list screen's navigation arguments from a Bundle, requiring a
 * non-null issuerId and allowing customerId to be absent or null.
 */
package einvoice

import android.os.Bundle
import androidx.navigation.NavArgs

data class EInvoiceIssuerTrafficListFragmentArgs(
    val issuerId: String,
    val customerId: String?
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle) : EInvoiceIssuerTrafficListFragmentArgs {
            // Set before any read, so values unparcel with this class's loader.
            bundle.classLoader = EInvoiceIssuerTrafficListFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("issuerId")) {
                throw IllegalArgumentException("Required argument \"issuerId\" is missing and does not have an android:defaultValue")
            }

            return EInvoiceIssuerTrafficListFragmentArgs(bundle.getString("issuerId") ?:
                    throw IllegalArgumentException("Argument \"issuerId\" is marked as non-null but was passed a null value."),
                    when (bundle.containsKey("customerId")) {
                        true -> bundle.getString("customerId")
                        else -> null
                    })
        }
    }
}
