package app.flags

import app.core.ConfigConstant

/*
 * The overview account list's gestures and the external account rows (AccountListSwipeCallback,
 * AccountItemActionHandler): swiping a row to pay or transfer, and opening an external account's
 * details. Each follows the remote config and is on until it turns it off.
 */
object SwipeToggle : ConfigConstant<Boolean>(Boolean::class.java, "account_swipe", true)

object ExternalAccountDetailsToggle : ConfigConstant<Boolean>(Boolean::class.java, "external_account_details", true)
