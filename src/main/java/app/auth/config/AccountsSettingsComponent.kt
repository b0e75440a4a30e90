package app.auth.config

/**
 * The settings of the bank's account API as the app configuration gives them: the base URL and key
 * of its requests, the prefix put before the encoded callback URLs handed to it, and whether it is
 * enabled.
 */
data class AccountsSettingsComponent(
    val baseUrl: String,
    val apiKey: String,
    val prefix: String,
    val isEnabled: Boolean = true
)
