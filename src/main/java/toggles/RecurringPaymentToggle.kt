package toggles

import app.core.ConfigConstant

/**
 * Offers recurring payments on the payment date screen. On until the remote config says otherwise.
 */
object RecurringPaymentToggle : ConfigConstant<Boolean>(Boolean::class.java, "recurring_payment", true)
