package toggles

import app.core.ConfigConstant

/**
 * Named toggles read through the feature toggle store.
 */
object FeatureToggles {
    /** Asks for the e-mail address after the phone number is verified. */
    object askForEmail : ConfigConstant<Boolean>(Boolean::class.java, "verification_ask_for_email", true)

    /** Shows the vehicle loan details button. */
    object vehicleLoanDetails : ConfigConstant<Boolean>(Boolean::class.java, "vehicle_loan_details", true)
}
