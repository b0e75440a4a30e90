/*
 * Builds navigation requests for the vehicle screens: details take a non-null registration number,
 * while the value screen and the vehicle graph accept null. The details and value requests are
 * private classes whose argument bundle is rebuilt on each read and whose equality, hash and text
 * follow the one stored number; the vehicle-list request is an anonymous object.
 */
package app.flow.screens

import android.os.Bundle
import androidx.navigation.NavDirections
import no.mivarex.minbank.R
import strings.StringLookup

abstract class VehicleDirections private constructor() {
  public companion object {
    public fun vehicleDetails(vehicleRegistrationNumber: String): NavDirections =
        ActionGlobalVehicleDetailsFragment(vehicleRegistrationNumber)

    /**
     * A null registration number is still written to the bundle, under the key StringLookup gives
     * for its number.
     */
    public fun vehicleValue(registrationNumber: String?): NavDirections =
        ActionGlobalVehicleValueFragment(registrationNumber)

    /** Opens the vehicle graph (its start is the vehicle list) with the registration number. */
    public fun actionToVehicleList(registrationNumber: String?): NavDirections =
        object : NavDirections {
          // The graph's own id stands in place of an action id; NavController accepts either when
          // navigating.
          override val actionId: Int = R.id.vehicleGraph
          // Built once when the object is made, unlike the getter-built bundles below, and the
          // object has no equals of its own, so two calls never compare equal.
          override val arguments: Bundle = Bundle().apply { putString("registrationNumber", registrationNumber) }
        }
  }

  private class ActionGlobalVehicleDetailsFragment(
    public val vehicleRegistrationNumber: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_vehicle_details_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key is a literal, while the value screen's key comes from StringLookup.
        result.putString("vehicleRegistrationNumber", this.vehicleRegistrationNumber)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalVehicleDetailsFragment) return false
      if (this.vehicleRegistrationNumber != other.vehicleRegistrationNumber) return false
      return true
    }

    override fun hashCode(): Int = this.vehicleRegistrationNumber.hashCode()

    override fun toString(): String = "ActionGlobalVehicleDetailsFragment(vehicleRegistrationNumber=${this.vehicleRegistrationNumber})"
  }

  private class ActionGlobalVehicleValueFragment(
    public val registrationNumber: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_vehicle_value_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString(StringLookup.lookup(4831), this.registrationNumber)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGlobalVehicleValueFragment) return false
      if (this.registrationNumber != other.registrationNumber) return false
      return true
    }

    /**
     * A null number hashes to 0.
     */
    override fun hashCode(): Int = this.registrationNumber?.hashCode() ?: 0

    override fun toString(): String = "ActionGlobalVehicleValueFragment(registrationNumber=${this.registrationNumber})"
  }
}
