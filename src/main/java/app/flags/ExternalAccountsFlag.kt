package app.flags

import app.core.ConfigConstant

/**
 * Fetches the accounts through the external accounts endpoint instead of the regular one. Off until
 * the remote config says otherwise.
 */
object ExternalAccountsFlag : ConfigConstant<Boolean>(Boolean::class.java, "external_accounts", false)
