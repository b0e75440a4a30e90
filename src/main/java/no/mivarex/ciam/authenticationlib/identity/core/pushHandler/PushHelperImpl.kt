/*
 * Acknowledges a received push message by building a short-lived signed JWT and sending it to the
 * CIAM service on a background coroutine. The dynamic-client key pair from GoogleService supplies
 * two keys: the public key, embedded as a JWK in the cnf claim, and the private key, which signs
 * the claims. Values copied from the message bundle identify the message. Nothing is returned, and
 * any exception is logged inside the coroutine.
 */
package no.mivarex.ciam.authenticationlib.identity.core.pushHandler

import android.os.Bundle
import com.nimbusds.jose.util.JSONObjectUtils
import com.nimbusds.jwt.JWTClaimsSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.AckPushNotificationRequest
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import strings.StringLookup
import java.util.Calendar
import java.util.Date

class PushHelperImpl(
    private val networkScope: CoroutineScope,
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val authenticationLibConfig: AuthenticationLibConfig,
    private val jwtHelper: JwtHelper
) : PushHelper {


    /**
     * Returns at once after launching in networkScope, so the work is cancelled along with that
     * scope.
     */
    fun acknowledgePushNotification(bundle: Bundle) {
        networkScope.launch {
            try {

                // The same key is used to read the bundle and to name the claim, so the value is
                // forwarded under its original key.
                val claimKey = StringLookup.a(12767)
                // A failed key lookup is thrown, so the catch logs it and no acknowledgement is
                // sent.
                val publicKey = when (val result = googleService.getPublicKey(KeyType.DYNAMIC_CLIENT)) {
                    is Result.Success -> result.value
                    is Result.Failure -> throw result.reason
                }
                val privateKey = when (val result = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                    is Result.Success -> result.value
                    is Result.Failure -> throw result.reason
                }
                // getString returns null when a key is absent. "authId" is sent as the "uuid"
                // claim.
                val claimValue = bundle.getString(claimKey)
                val serialNum = bundle.getString("authId")
                // The cnf claim has the form {"jwk": public key}, which ties the token to the key
                // that signs it.
                val jwk = JSONObjectUtils.newJSONObject()
                jwk["jwk"] = jwtHelper.toJwk(publicKey).toJSONObject()

                val now = Date()
                // Expiry is five minutes after the device clock when the token is built, so one
                // issued at 12:00:00 expires at 12:05:00.
                val expiryTime = Calendar.getInstance().apply {
                    add(Calendar.MINUTE, 5)
                }.time

                // Issuer and audience are both the dynamically created client identifier.
                val payloadMap = JWTClaimsSet.Builder()
                    .issuer(this@PushHelperImpl.ciamService.appAuthService.authStateManager.dynamicallyCreatedClient)
                    .audience(this@PushHelperImpl.ciamService.appAuthService.authStateManager.dynamicallyCreatedClient)
                    .claim("cnf", jwk)
                    .claim(claimKey, claimValue)
                    .claim("uuid", serialNum)
                    .issueTime(now)
                    .expirationTime(expiryTime)
                    .build().toJSONObject()

                val payloadJson = JSONObjectUtils.toJSONString(payloadMap)
                // The claims are turned into a JSON string before signing. The signed result is
                // sent in the jwks field of the request.
                val signedPayload = jwtHelper.signPayload(payloadJson, privateKey)

                val request = AckPushNotificationRequest(jwks = signedPayload)

                // The success value is discarded. A failure is thrown so that it gets logged.
                when (val response = this@PushHelperImpl.ciamService.acknowledgePushNotification(request)) {
                    is Result.Success -> { response.value }
                    is Result.Failure -> throw response.reason
                }

            } catch (ex: JwtException){
                // Both handlers log the same way with the tag "PushHelper". Nothing is retried or
                // reported to the caller.
                Logger.error(ex, "PushHelper")

            } catch (ex: Exception) {
                Logger.error(ex, "PushHelper")
            }
        }
    }
}
