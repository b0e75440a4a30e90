package app.account.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrimaryAccountUpdateArgs(
    val primaryAccountUpdate: Boolean
) : NavArgs {
    companion object {
        /**
         * @param bundle The bundle to read data from to create the NavArgs
         * @return A new PrimaryAccountUpdateArgs created from the Bundle
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrimaryAccountUpdateArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = PrimaryAccountUpdateArgs::class.java.classLoader
            // A bundle without "isPrimaryAccountUpdate" gives false rather than failing.
            @Suppress("NAME_SHADOWING") val primaryAccountUpdate: Boolean = if (bundle.containsKey(
                    "isPrimaryAccountUpdate"
                )
            ) {
                bundle.getBoolean("isPrimaryAccountUpdate")
            } else {
                false
            }
            return PrimaryAccountUpdateArgs(primaryAccountUpdate)
        }
    }
}
