package toggles

import app.core.ConfigConstant

/**
 * Offers recurring transfers on the payment date screen. On until the remote config says otherwise.
 */
object RecurringTransferToggle : ConfigConstant<Boolean>(Boolean::class.java, "recurring_transfer", true)
