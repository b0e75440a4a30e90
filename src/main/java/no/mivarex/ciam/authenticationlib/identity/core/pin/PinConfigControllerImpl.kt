/*
 * Unregisters the PIN by calling activateChannel with the stored access token and the configured
 * channel. It then caches the status NOT_REGISTERED under a user-level encrypted key. It also
 * passes pin status lookups straight through to the service with the current access token.
 */
package no.mivarex.ciam.authenticationlib.identity.core.pin

import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Channel
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.CiamService
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.NetworkException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences

internal class PinConfigControllerImpl(
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig,
) : PinConfigController {

    /**
     * this function calls the activate channel api to unregister the pin status
     */
    suspend fun unregisterPin(): Result<Boolean, NetworkException> {
        // Only a NetworkException is turned into Result.Failure. A failure reason of another type,
        // or an error from reading or storing preferences, propagates to the caller.
        try {
            val channel: Channel = authenticationLibConfig.appConfig.channel
            val accessToken = secureSharedPreferences.getAccessToken()

            when (val result = ciamService.activateChannel(accessToken, channel)) {
                is Result.Failure -> throw result.reason
                is Result.Success -> Unit
            }

            //cache the pin status
            secureSharedPreferences.storeString(
                encryptionLevel = EncryptionLevel.USER,
                key = "authlib.cached_pin_status",
                value = "NOT_REGISTERED"
            )

            return Result.Success(true)
        } catch (e: NetworkException) {
            return Result.Failure(e)
        }
    }

    /**
     * Reads the access token on every call and returns the service's result unchanged.
     */
    suspend fun fetchPinStatus() = ciamService.fetchPinStatus(secureSharedPreferences.getAccessToken())

}
