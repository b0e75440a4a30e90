/*
 * Reads the single required contractNumber navigation argument into an immutable args object, from
 * either a Bundle or a SavedStateHandle. Both factories need the key to be present and its value
 * to be non-null. Otherwise they throw IllegalArgumentException, so a caller gets either a usable
 * contract number or an exception.
 */
package no.mivarex.minbank.features.vehicle.conditions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VehicleLoanConditionsFragmentArgs(
    val contractNumber: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VehicleLoanConditionsFragmentArgs {
            // Sets this class's class loader on the bundle before reading from it, so any
            // parcelled values are unpacked with that loader.
            bundle.setClassLoader(VehicleLoanConditionsFragmentArgs::class.java.classLoader)
            return if (bundle.containsKey("contractNumber")) {
                VehicleLoanConditionsFragmentArgs(
                    contractNumber = bundle.getString("contractNumber") ?: throw IllegalArgumentException("Argument \"contractNumber\" is marked as non-null but was passed a null value."),
                )
            } else {
                throw IllegalArgumentException("Required argument \"contractNumber\" is missing and does not have an android:defaultValue")
            }
        }

        /**
         * Makes the same two checks as fromBundle, but on the handle. The view model reads its
         * contract number through this path.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VehicleLoanConditionsFragmentArgs =
            if (savedStateHandle.contains("contractNumber")) {
                VehicleLoanConditionsFragmentArgs(
                    contractNumber = savedStateHandle["contractNumber"] ?: throw IllegalArgumentException("Argument \"contractNumber\" is marked as non-null but was passed a null value"),
                )
            } else {
                throw IllegalArgumentException("Required argument \"contractNumber\" is missing and does not have an android:defaultValue")
            }
    }

}
