/*
 * Models whether a consent request reaches the user by app switch or by push notification, and
 * picks the matching approval scope from the library config.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig

@Serializable
sealed class DeliveryMethod : Parcelable {

    @Parcelize
    @Serializable
    object AppSwitch : DeliveryMethod()

    @Parcelize
    @Serializable
    object PushNotification : DeliveryMethod()

    /** Picks the approval scope from the consent config that matches this delivery method. */
    @Throws(ConsentConfigMissingException::class)
    fun resolveConsentValue(authenticationLibConfig: AuthenticationLibConfig): String {
        /**
         * When consentConfig is null, let is skipped and the elvis throws
         * ConsentConfigMissingException.
         */
        return authenticationLibConfig.consentConfig?.let { consentConfig ->
            when (this) {
                AppSwitch -> consentConfig.app2appApprovalScope
                PushNotification -> consentConfig.pushNotificationApprovalScope
            }
        } ?: throw ConsentConfigMissingException()
    }
}
