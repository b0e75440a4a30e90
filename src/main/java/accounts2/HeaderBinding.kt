package accounts2

/**
 * The external-account errors of an AccountData, one per provider key. ExternalAccountsSync puts an
 * entry when a provider's accounts load partly or fail.
 */
data class HeaderBinding(
    val errors: MutableMap<String, AccountError> = HashMap()
)
