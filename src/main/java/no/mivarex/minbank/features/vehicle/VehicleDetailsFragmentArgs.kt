/*
 * Holds the one required navigation argument of the vehicle details screen and rebuilds it from a
 * Bundle, failing at once when the argument is absent or null.
 */
package no.mivarex.minbank.features.vehicle

import android.os.Bundle
import androidx.navigation.NavArgs

data class VehicleDetailsFragmentArgs(
    val vehicleRegistrationNumber: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleDetailsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = VehicleDetailsFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value both throw
            // IllegalArgumentException, so the constructor only ever receives a non-null string.
            val __vehicleRegistrationNumber : String?
            if (bundle.containsKey("vehicleRegistrationNumber")) {
                __vehicleRegistrationNumber = bundle.getString("vehicleRegistrationNumber")
                if (__vehicleRegistrationNumber == null) {
                    throw IllegalArgumentException("Argument \"vehicleRegistrationNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicleRegistrationNumber\" is missing and does not have an android:defaultValue")
            }
            return VehicleDetailsFragmentArgs(__vehicleRegistrationNumber)
        }
    }
}
