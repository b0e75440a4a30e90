package toggles

import app.core.ConfigConstant

/*
 * The vehicle screen's switches, read through the feature toggle store: the screen itself, its
 * car-loan section, and the insurance promo card among the loans.
 */
object VehicleFeatureToggle : ConfigConstant<Boolean>(Boolean::class.java, "vehicle_feature", true)

object VehicleLoansToggle : ConfigConstant<Boolean>(Boolean::class.java, "vehicle_loans", true)

object InsurancePromoToggle : ConfigConstant<Boolean>(Boolean::class.java, "vehicle_insurance_promo", false)
