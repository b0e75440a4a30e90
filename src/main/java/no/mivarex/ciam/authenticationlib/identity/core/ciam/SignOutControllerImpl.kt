/*
 * Signs the user out in a fixed order: refresh the session and store its configuration in the auth
 * state manager, clear the session for the stored client id, and get a token by using the
 * dynamic-client private key. It then calls the sign-out endpoint with that token and the stored
 * access token, and finally overwrites the stored access token. Any Result.Failure is rethrown as
 * its reason, so the single catch turns every failed step into ControllerResult.Failed.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam

import log.Logger

import java.security.PrivateKey

import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models.WellKnownConfiguration
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType
import no.mivarex.ciam.authenticationlib.identity.core.ciam.SignOutController.ControllerResult

internal class SignOutControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
) : SignOutController {
    override suspend fun performSignOut(): ControllerResult {
        return try {
            // The refreshed configuration is stored before any of the later calls on ciamService
            // run.
            val wellKnownResult = ciamService.refreshSession()
            when (wellKnownResult) {
                is Result.Success -> ciamService.appAuthService.authStateManager.wellKnownConfiguration =
                    wellKnownResult.value

                is Result.Failure -> throw wellKnownResult.reason
            }

            // A failure in any later step does not undo this call.
            ciamService.clearSession(secureSharedPreferences.getClientId())

            val idToken: String = secureSharedPreferences.getAccessToken()
            val idTokenHint = when (val keyResult =
                googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                is Result.Success -> {
                    val result = ciamService.appAuthService.requestIdToken(keyResult.value)
                    when(result) {
                        is Result.Success -> result.value
                        is Result.Failure -> throw result.reason
                    }
                }

                is Result.Failure -> throw keyResult.reason
            }

            val signOutResult =
                ciamService.signOut(
                    accessToken = idToken,
                    signOutRequest = idTokenHint,
                )
            // The stored access token is overwritten only after the sign-out call succeeds.
            when (signOutResult) {
                is Result.Success -> secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.access_token", "")
                is Result.Failure -> throw signOutResult.reason
            }

            ControllerResult.Completed
        } catch (e: Exception) {
            // The error is logged and wrapped rather than rethrown, so callers read the outcome
            // from the returned result.
            Logger.error(e, "performSignOut()")
            ControllerResult.Failed(exception = e)
        }
    }
}
