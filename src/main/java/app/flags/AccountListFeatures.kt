package app.flags

import app.core.ConfigConstant

/*
 * Written from their caller (AccountListViewModel; they stood nowhere): the account list's
 * remote-config booleans, off until the remote config turns them on.
 */
object AddMoreAccountsFeature : ConfigConstant<Boolean>(Boolean::class.java, "add_more_accounts", false)

object BankSwapFeature : ConfigConstant<Boolean>(Boolean::class.java, "bank_swap", false)

object ExternalAccountClickFeature : ConfigConstant<Boolean>(Boolean::class.java, "external_account_click", false)

object ExternalAccountsFeature : ConfigConstant<Boolean>(Boolean::class.java, "external_accounts_list", false)
