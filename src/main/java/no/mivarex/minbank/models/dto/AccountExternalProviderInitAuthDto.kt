package no.mivarex.minbank.models.dto

/**
 * The address the customer is sent to, to authorise the external provider.
 */
data class AccountExternalProviderInitAuthDto(
    val redirectUrl: String
) {
    /** The name the consent screen reads. */
    val url: String get() = redirectUrl

    /** The name the enable-external-account screen reads. */
    val authUrl: String get() = redirectUrl
}
