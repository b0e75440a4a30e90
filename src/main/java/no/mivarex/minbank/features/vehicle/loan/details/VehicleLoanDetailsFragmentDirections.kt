/*
 * Creates the navigation action from the loan details screen to its conditions screen, reachable
 * only through the companion factory.
 */
package no.mivarex.minbank.features.vehicle.loan.details

import android.os.Bundle
import androidx.navigation.NavDirections
import app.flow.screens.ResourceIds

class VehicleLoanDetailsFragmentDirections private constructor() {
  private data class ActionVehicleLoanDetailsToVehicleLoanConditionsFragment(
      val contractNumber: String
  ) : NavDirections {
    override val actionId: Int = ResourceIds.actionVehicleLoanDetailsToVehicleLoanConditionsFragment

    /**
     * A new Bundle is built on each read, carrying the value under the key contractNumber, which
     * the destination must read.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("contractNumber", this.contractNumber)
        return result
      }
  }

  companion object {
    fun actionToVehicleLoanConditions(contractNumber: String): NavDirections =
        ActionVehicleLoanDetailsToVehicleLoanConditionsFragment(contractNumber)
  }
}
