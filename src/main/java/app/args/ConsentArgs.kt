/*
 * Holds the three navigation arguments for the consent screen and rebuilds them from a Bundle.
 * fromBundle reads each key only when it is present, so a missing boolean becomes false and a
 * missing provider id becomes null.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConsentArgs(
    val fromEnableExternalAccountArg: Boolean,
    val providerIdArg: String?,
    val isConsentUpdateFlow : Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsentArgs {
            // The class loader is set before any read so the Bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = ConsentArgs::class.java.classLoader
            val fromEnableExternalAccountArg = if (bundle.containsKey("fromEnableExternalAccountArg")) {
                bundle.getBoolean("fromEnableExternalAccountArg")
            } else {
                false
            }
            val providerIdArg = if (bundle.containsKey("providerIdArg")) {
                bundle.getString("providerIdArg")
            } else {
                null
            }
            val isConsentUpdateFlow = if (bundle.containsKey("isConsentUpdateFlow")) {
                bundle.getBoolean("isConsentUpdateFlow")
            } else {
                false
            }
            // Example: a Bundle holding only providerIdArg = "p1" yields ConsentArgs(false, "p1",
            // false).
            return ConsentArgs(fromEnableExternalAccountArg, providerIdArg, isConsentUpdateFlow)
        }
    }
}
