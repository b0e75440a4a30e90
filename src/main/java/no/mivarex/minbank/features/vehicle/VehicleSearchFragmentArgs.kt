/*
 * Holds the optional registration number argument of the vehicle search screen and rebuilds it
 * from a Bundle.
 */
package no.mivarex.minbank.features.vehicle

import android.os.Bundle
import androidx.navigation.NavArgs

data class VehicleSearchFragmentArgs(val registrationNumber: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleSearchFragmentArgs {
            bundle.classLoader = VehicleSearchFragmentArgs::class.java.classLoader
            // Unlike the details arguments, an absent key is not an error here: it yields null,
            // and so does a key stored with null.
            val __registrationNumber: String?
            if (bundle.containsKey("registrationNumber")) {
                __registrationNumber = bundle.getString("registrationNumber")
            } else {
                __registrationNumber = null
            }
            return VehicleSearchFragmentArgs(__registrationNumber)
        }
    }
}
