/*
 * Builds the navigation actions that leave the vehicle details screen: two loan-details actions
 * that carry a loan account number, and one that reuses VehicleDirections to open vehicle details.
 * The constructor is private, so callers go through the companion's factory functions.
 */
package no.mivarex.minbank.features.vehicle

import android.os.Bundle
import app.flow.screens.ResourceIds
import app.flow.screens.VehicleDirections
import androidx.navigation.NavDirections

class VehicleDetailsFragmentDirections private constructor() {
    /**
     * Differs from ActionVehicleDetailsToLoanDetailsOld only in its actionId; because it is a data
     * class, two instances with the same account number are equal.
     */
    private data class ActionVehicleDetailsToLoanDetails(
        val loanAccountNumber: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_vehicleDetails_to_loanDetails

        /**
         * A new Bundle is built on every read and holds the account number under the key
         * loanAccountNumber.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("loanAccountNumber", this.loanAccountNumber)
                return result
            }
    }

    private data class ActionVehicleDetailsToLoanDetailsOld(
        val loanAccountNumber: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_vehicleDetails_to_loanDetailsOld

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                result.putString("loanAccountNumber", this.loanAccountNumber)
                return result
            }
    }

    companion object {
        /**
         * Returns the shared vehicleDetails direction, not one of this class's own actions.
         */
        fun actionVehicleDetailsSummary(vehicleRegistrationNumber: String): NavDirections =
                VehicleDirections.vehicleDetails(vehicleRegistrationNumber)

        fun actionVehicleDetailsToLoanDetails(loanAccountNumber: String): NavDirections =
                ActionVehicleDetailsToLoanDetails(loanAccountNumber)

        fun actionVehicleDetailsToLoanDetailsOld(loanAccountNumber: String): NavDirections =
                ActionVehicleDetailsToLoanDetailsOld(loanAccountNumber)
    }
}
