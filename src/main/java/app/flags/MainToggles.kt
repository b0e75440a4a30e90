package app.flags

import app.core.ConfigConstant

/*
 * The toggles that the main screen checks once the user is signed in. Each holds its setting as
 * Default.
 */

/** Shows the modal promotion of the main screen. */
object ModalPromotionToggle {
    object Default : ConfigConstant<Boolean>(Boolean::class.java, "modal_promotion", false)
}

/** Sends the user to consent handling when a consent is pending. */
object ConsentToggle {
    object Default : ConfigConstant<Boolean>(Boolean::class.java, "consent", true)
}

/** Checks the store for a newer app version. */
object AppUpdateToggle {
    object Default : ConfigConstant<Boolean>(Boolean::class.java, "app_update", false)
}

/** Asks a customer without a phone number to add one. */
object AskForPhoneToggle {
    object Default : ConfigConstant<Boolean>(Boolean::class.java, "ask_for_phone", false)
}

/** Asks a customer without an e-mail address to add one. */
object AskForEmailToggle {
    object Default : ConfigConstant<Boolean>(Boolean::class.java, "ask_for_email", false)
}

/** Registers the push token with the bank. */
object FcmTokenToggle {
    object Default : ConfigConstant<Boolean>(Boolean::class.java, "fcm_token", true)
}

/** Applies the customer's loyalty program as the app's theme. */
object LoyaltyProgramToggle {
    object Default : ConfigConstant<Boolean>(Boolean::class.java, "loyalty_program", true)
}
