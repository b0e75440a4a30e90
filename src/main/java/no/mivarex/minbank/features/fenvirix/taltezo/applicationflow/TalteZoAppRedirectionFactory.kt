package no.mivarex.minbank.features.fenvirix.taltezo.applicationflow

import app.auth.config.AccountsSettingsComponent
import encoding.encodeWithPrefix

/**
 * A factory object responsible for building redirection URLs for the Consumer Finance application flow
 *
 * This factory handles different application outcomes—success, cancellation, and rejection—
 * and constructs a corresponding deep link URL. The final URL is passed through
 * [encodeWithPrefix] together with the provided [AccountsSettingsComponent].
 *
 */
object TalteZoAppRedirectionFactory {
    /**
     * applicationId is used only for SUCCESS.
     */
    fun buildRedirectUrl(
        type: RedirectionType,
        awsConfig: AccountsSettingsComponent,
        applicationId: String? = null
    ): String {
        // Every branch goes through encodeWithPrefix, so callers never receive the raw URL.
        val url = when (type) {
            // A null applicationId becomes the literal text "null". The id is inserted without URL
            // encoding.
            RedirectionType.SUCCESS -> "app://callback.example/consumer-finance/flow/success?applicationId=$applicationId"
            RedirectionType.CANCEL -> "app://callback.example/consumer-finance/flow/cancel"
            RedirectionType.REJECTION -> "app://callback.example/consumer-finance/flow/reject"
        }.encodeWithPrefix(awsConfig)

        return url
    }

    /**
     * Enum representing the types of redirection actions for the Consumer Finance flow.
     *
     * - [SUCCESS]: Redirects to the success callback URL, including the application ID.
     * - [CANCEL]: Redirects to the cancellation callback URL.
     * - [REJECTION]: Redirects to the rejection callback URL.
     *
     */
    enum class RedirectionType {
        SUCCESS,
        CANCEL,
        REJECTION
    }
}
