package flags

import app.core.ConfigConstant

/*
 * The overview account list's optional pieces (OverviewAccountsViewModel): the home account list's
 * promotions, the accessibility actions of an account row, the add-more-accounts banner, and
 * transfers to and from external accounts. Each follows the remote config; the promotions and
 * external transfers are off until it turns them on.
 */
object HomeAccountPromotionsFlag : ConfigConstant<Boolean>(Boolean::class.java, "home_account_promotions", false)

object AccountCustomActionsFlag : ConfigConstant<Boolean>(Boolean::class.java, "account_custom_actions", true)

object AddMoreAccountsFlag : ConfigConstant<Boolean>(Boolean::class.java, "add_more_accounts", true)

object ExternalAccountTransferFlag : ConfigConstant<Boolean>(Boolean::class.java, "external_account_transfer", false)

/** The money-left-over screen's back navigation goes back (on) or reloads the screen (off). */
object LeftOverNavigationToggle : ConfigConstant<Boolean>(Boolean::class.java, "left_over_navigation", true)
