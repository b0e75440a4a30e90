package no.mivarex.minbank.features.vehicle

import app.flow.screens.VehicleDirections
import androidx.navigation.NavDirections

class VehicleNavigationDirections private constructor() {
    companion object {
        /**
         * registrationNumber may be null and is passed through unchanged.
         */
        fun actionToVehicleList(registrationNumber: String?): NavDirections =
                VehicleDirections.actionToVehicleList(registrationNumber)

        /** A vehicle's details (the old vehicle loan details' vehicle row). */
        fun toVehicleDetails(registrationNumber: String): NavDirections =
                VehicleDirections.vehicleDetails(registrationNumber)

        /** A vehicle's value (the vehicle loan details' vehicle card). */
        fun toValue(registrationNumber: String): NavDirections =
                VehicleDirections.vehicleValue(registrationNumber)
    }
}
