package toggles

import app.core.ConfigConstant

/*
 * The profile details toggles: the single sign-on links to the customer information and the customer
 * id pages, and changing the primary account. On until the remote config turns them off.
 */
object ToggleSsoCustomerInformation : ConfigConstant<Boolean>(Boolean::class.java, "sso_customer_information", true)

object ToggleSsoCid : ConfigConstant<Boolean>(Boolean::class.java, "sso_cid", true)

object TogglePrimaryAccountChange : ConfigConstant<Boolean>(Boolean::class.java, "primary_account_change", true)
