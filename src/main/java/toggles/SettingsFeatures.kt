package toggles

import app.core.ConfigConstant

/*
 * The entries of the settings menu. Each is on until the remote config turns it off, but developer
 * mode, which stays off until the remote config turns it on.
 */
object AccountsOverviewFeature : ConfigConstant<Boolean>(Boolean::class.java, "settings_accounts_overview", true)

object ExternalAccountsFeature : ConfigConstant<Boolean>(Boolean::class.java, "settings_external_accounts", true)

object ManageAccountsFeature : ConfigConstant<Boolean>(Boolean::class.java, "settings_manage_accounts", true)

object ProfileFeature : ConfigConstant<Boolean>(Boolean::class.java, "settings_profile", true)

object MarketingFeature : ConfigConstant<Boolean>(Boolean::class.java, "settings_marketing", true)

object NotificationsFeature : ConfigConstant<Boolean>(Boolean::class.java, "settings_notifications", true)

object LanguageFeature : ConfigConstant<Boolean>(Boolean::class.java, "settings_language", true)

object DeveloperModeFeature : ConfigConstant<Boolean>(Boolean::class.java, "settings_developer_mode", false)
