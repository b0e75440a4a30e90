package flags

import app.core.ConfigConstant

/*
 * Whether the success screen of opening a savings account offers a transfer to the new account. On
 * until the remote config turns it off.
 */
object SavingsButtonToggle : ConfigConstant<Boolean>(Boolean::class.java, "open_account_savings_button", true)
