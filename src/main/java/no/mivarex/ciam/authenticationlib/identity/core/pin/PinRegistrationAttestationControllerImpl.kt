/*
 * Registers a PIN with the CIAM service. The PIN can come as a fresh SRP-6 salt and verifier built
 * from the PIN and the stored tokens, or as a salt and verifier passed back in after
 * re-authentication, together with tokens from the caller. Both entry points end in registerPin.
 * It calls enrollPin or enrollChannel, caches REGISTERED on success, and on a re-auth failure
 * returns ReAuthRequired carrying the salt and verifier that setPinWithIdToken accepts. Thrown
 * errors become ControllerResult.Failed.
 */
package no.mivarex.ciam.authenticationlib.identity.core.pin

import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.Channel
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.JwtHelper
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.jwks.exception.JwtException
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.srp6.Srp6ServiceImpl
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import org.json.JSONException

class PinRegistrationAttestationControllerImpl(
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val jwtHelper: JwtHelper,
) : PinRegistrationAttestationController {

    /**
     * Reads the access and ID tokens from secure storage and takes the uuid from the ID token, so
     * the verifier is bound to the signed-in user.
     */
    suspend fun continueSetPin(pin: String, channel: Channel, resetPin: Boolean) : PinRegistrationAttestationController.ControllerResult = try {
        val token = secureSharedPreferences.getAccessToken()
        val idToken = secureSharedPreferences.getIdToken()
        val uuid = jwtHelper.getUuid(idToken)

        val srp6Service = Srp6ServiceImpl()
        // The value returned by getVerifier() is used as the salt. toString(16) gives its base-16
        // text with no leading zeros, so 255 becomes "ff".
        val salt = srp6Service.getVerifier()
        val saltString = salt.toString(16)

        // The verifier is computed from the same salt object whose hex string is sent. The server
        // therefore receives a matching pair.
        val verifierString = srp6Service.generateVerifierHex(salt, uuid, pin)
        // isResumeAfterReauthFlow is false here, so registerPin does not end a temporary session
        // on this path.
        registerPin(
            accessToken = token,
            saltString = saltString,
            verifierString = verifierString,
            uuid = uuid,
            channel =channel,
            isResumeAfterReauthFlow = false,
            resetPin = resetPin
        )
    } catch (ex: Exception) {
        // The PIN itself is never written to the log
        Logger.error(ex, "continueSetPin(****, $channel)")
        // NetworkException and JwtException pass through unchanged. Any other error, including a
        // a failure building the salt or verifier, becomes SdkException code "61".
        when (ex) {
            is NetworkException -> PinRegistrationAttestationController.ControllerResult.Failed(
                ex
            )
            is JwtException -> PinRegistrationAttestationController.ControllerResult.Failed(ex)
            else -> PinRegistrationAttestationController.ControllerResult.Failed(
                SdkException(
                    errorCode = "61",
                    ex.message,
                    ex
                )
            )
        }
    }

    /**
     * Resume path after re-authentication. The PIN is not needed again because the caller supplies
     * the salt and verifier from an earlier ReAuthRequired result. The tokens come from the
     * parameters rather than from storage.
     */
    suspend fun setPinWithIdToken(
        saltString: String,
        verifierString: String,
        channel: Channel,
        resetPin: Boolean,
        idToken: String,
        accessToken: String
    ) : PinRegistrationAttestationController.ControllerResult = try {
        val uuid = jwtHelper.getUuid(idToken)
        registerPin(
            accessToken = accessToken,
            saltString = saltString,
            verifierString = verifierString,
            uuid = uuid,
            channel = channel,
            isResumeAfterReauthFlow = true,
            resetPin = resetPin
        )
    } catch (ex: Exception) {
        // Same mapping as continueSetPin, but unknown errors get code "62" instead of "61", which
        // tells the two entry points apart. Nothing is logged here.
        when (ex) {
            is NetworkException -> PinRegistrationAttestationController.ControllerResult.Failed(ex)
            is JwtException -> PinRegistrationAttestationController.ControllerResult.Failed(ex)
            else -> PinRegistrationAttestationController.ControllerResult.Failed(
                SdkException(errorCode = "62", ex.message, ex)
            )
        }
    }

    /**
     * Any exception thrown here goes to the calling method's catch, where it becomes Failed with
     * code 61 or 62 unless it is a NetworkException or JwtException.
     */
    @Throws(JSONException::class)
    private fun registerPin(
        accessToken: String,
        saltString: String,
        verifierString: String,
        uuid: String,
        channel: Channel,
        isResumeAfterReauthFlow: Boolean,
        resetPin: Boolean,
    ) : PinRegistrationAttestationController.ControllerResult {
        // resetPin true calls enrollPin and false calls enrollChannel. Both receive the same
        // arguments.
        val result = if (resetPin) {
            ciamService.enrollPin(
                accessToken = accessToken,
                salt = saltString,
                verifier = verifierString,
                uuid = uuid,
                channel = channel,
            )
        } else {
            ciamService.enrollChannel(
                accessToken = accessToken,
                salt = saltString,
                verifier = verifierString,
                uuid = uuid,
                channel = channel,
            )
        }
        return when (result) {
            is Result.Success -> {
                // Stores the enum name "REGISTERED" under this key at USER level. It is written
                // only after a successful enrolment.
                secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.cached_pin_status", PinState.REGISTERED.name)
                // In the resume flow the temporary session is ended on both success and failure,
                // so it is not left open either way.
                if (isResumeAfterReauthFlow) ciamService.appAuthService.sessionManager.endTemporarySession()
                PinRegistrationAttestationController.ControllerResult.Completed
            }

            is Result.Failure -> {
                if (isResumeAfterReauthFlow) ciamService.appAuthService.sessionManager.endTemporarySession()
                // Only a ReAuthRequired reason returns the exact salt and verifier strings for a
                // later retry. Every other reason is returned as Failed unchanged, not wrapped in
                // an SdkException.
                if (result.reason is NetworkException.ReAuthRequired) {
                    PinRegistrationAttestationController.ControllerResult.ReAuthRequired(
                        salt = saltString,
                        verifier = verifierString,
                    )
                } else {
                    PinRegistrationAttestationController.ControllerResult.Failed(result.reason)
                }
            }
        }
    }
}
