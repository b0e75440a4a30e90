/*
 * Contract for the internal state that IdentityLibImpl works through: secure preferences, device
 * and app info, CIAM and Google services, the library config, and a factory for consent
 * controllers keyed by delivery method. It also holds two mutable values, the strong-auth config
 * and the event callback, which the facade writes alongside its own copies. The facade calls
 * initialize before it reads secureSharedPreferences.
 */
package no.mivarex.ciam.authenticationlib.identity.core

import android.app.Application
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
import no.mivarex.ciam.authenticationlib.identity.core.common.models.CallbackEvent
import no.mivarex.ciam.authenticationlib.identity.core.common.models.StrongAuthConfig
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentController
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.pin.PinState
import no.mivarex.ciam.authenticationlib.identity.core.util.AppInfo
import no.mivarex.ciam.authenticationlib.identity.core.util.DeviceInfo
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode

interface IdentityLibInternal {

    fun setLaunchMode(launchMode: LaunchMode)
    val isBiometricEnabled: Boolean
    val secureSharedPreferences: SecureSharedPreferences
    val deviceInfo: DeviceInfo
    val appInfo: AppInfo
    val ciamService: CiamService
    val isBootstrapCompleted: Boolean
    /**
     * Null until IdentityLibImpl.configure writes it, together with its own copy.
     */
    var strongAuthConfig: StrongAuthConfig?
    var callbackEvent: ((CallbackEvent) -> Unit)?

    val googleService: GoogleService
    val pinState: PinState
    val jwtHelper: JwtHelper

    /**
     * IdentityLibImpl.initialize calls this with the application and config before it builds
     * storedIdentity.
     */
    fun initialize(application: Application, authenticationLibConfig: AuthenticationLibConfig)

    /**
     * The facade reads ssoConfig from this config and treats null as "Missing SSO Configurations".
     */
    val authenticationLibConfig: AuthenticationLibConfig
    /**
     * The facade asks for PushNotification when listing consents or fetching one by id, AppSwitch
     * for blob lookup, and the caller's method for approval.
     */
    fun getConsentController(deliveryMethod: DeliveryMethod): ConsentController
}
