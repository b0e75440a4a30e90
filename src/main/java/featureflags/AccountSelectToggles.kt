package featureflags

import app.core.ConfigConstant

/*
 * The payment flow's account pickers (AccountSelectViewModel): external accounts in the list, and the unsecured-loan
 * filter (unsecured loans only for transfers of allowed product types). The remote-config keys and defaults are this
 * branch's choice (they are not in the source).
 */
object ExternalAccountsToggle : ConfigConstant<Boolean>(Boolean::class.java, "payment_external_accounts", false)

object UnsecuredLoanFilterToggle : ConfigConstant<Boolean>(Boolean::class.java, "unsecured_loan_filter", false)
