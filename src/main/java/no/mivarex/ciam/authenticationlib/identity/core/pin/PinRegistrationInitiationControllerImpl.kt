/*
 * Starts PIN registration by fetching account details with the stored access token and returning
 * the PIN maximum length and regex list found in them. Both a service Failure and a thrown
 * Exception are logged and returned as Failed, so callers get a result instead of an exception.
 */
package no.mivarex.ciam.authenticationlib.identity.core.pin

import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences

class PinRegistrationInitiationControllerImpl(
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
) : PinRegistrationInitiationController {

    suspend fun startSetPinProcess(): PinRegistrationInitiationController.ControllerResult = try {
        val token = secureSharedPreferences.getAccessToken()
        when (val result = ciamService.fetchAccountDetails(accessToken = token)) {
            is Result.Success -> {
                val pinConfig = result.value
                PinRegistrationInitiationController.ControllerResult.PinConfiguration(
                    pinMaxLength = pinConfig.pinMaxLength,
                    regexArray = pinConfig.regexArray
                )
            }

            is Result.Failure -> {
                // Rethrowing the failure reason sends it to the catch below, so service failures
                // are logged and mapped the same way as thrown exceptions.
                throw result.reason
            }
        }
    } catch (ex: Exception) {
        Logger.error(ex, "startSetPinProcess()")
        // A NetworkException passes through as it is. Any other exception is wrapped in an
        // SdkException with code "60", keeping its message and cause.
        when (ex) {
            is NetworkException -> PinRegistrationInitiationController.ControllerResult.Failed(ex)
            else -> PinRegistrationInitiationController.ControllerResult.Failed(
                SdkException(errorCode = "60", ex.message, ex)
            )
        }
    }
}
