package flags

import app.core.ConfigConstant

/*
 * The vehicle details screen's switches: a vehicle opens its native details (else the web page),
 * and the vehicle's insurances are listed under it.
 */
object NativeVehicleDetailsToggle : ConfigConstant<Boolean>(Boolean::class.java, "vehicle_native_details", true)

object VehicleInsuranceToggle : ConfigConstant<Boolean>(Boolean::class.java, "vehicle_insurance", true)
