/*
 * Removes this installation's dynamic client. The steps run in a fixed order: fetch the discovery
 * document, clear the session for the stored client id, sign a client-credentials request with the
 * DYNAMIC_CLIENT private key, exchange it for an access token, call fetchClientInfo with that
 * token, and only then delete the local key. Each step unwraps a Result and throws the failure's
 * reason, so the first failure skips every later step and ends in one of the two catch blocks.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam

import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.DeleteClientController.ControllerResult
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType

/**
 * Deletes this installation's dynamic client at the server with a client-credentials token, then
 * removes the DYNAMIC_CLIENT key from the keystore.
 */
class DeleteClientControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig,
) : DeleteClientController {

    override suspend fun deleteClient(): ControllerResult {
        return try {
            when (val wellKnown = ciamService.refreshSession()) {
                is Result.Success -> ciamService.appAuthService.authStateManager.wellKnownConfiguration = wellKnown.value
                is Result.Failure -> throw wellKnown.reason
            }
            // The client id is read once and used for both clearSession and fetchClientInfo, so
            // both calls refer to the same client.
            val clientId = secureSharedPreferences.getClientId()
            ciamService.clearSession(clientId)
            val privateKey = when (val key = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                is Result.Success -> key.value
                is Result.Failure -> throw key.reason
            }
            val tokenRequest = when (val request = ciamService.appAuthService.requestClientCredentialsToken(
                privateKey,
                authenticationLibConfig.bootstrapConfig.clientCredentialScope
            )) {
                is Result.Success -> request.value
                is Result.Failure -> throw request.reason
            }
            val accessToken = when (val tokens = ciamService.requestToken(tokenRequest)) {
                is Result.Success -> tokens.value.accessToken
                is Result.Failure -> throw tokens.reason
            }
            // Only a success here lets the key deletion below run; any failure leaves the
            // DYNAMIC_CLIENT key in the keystore.
            when (val deleted = ciamService.fetchClientInfo(clientId, accessToken)) {
                is Result.Success -> Unit
                is Result.Failure -> throw deleted.reason
            }
            googleService.deleteKey(KeyType.DYNAMIC_CLIENT)
            ControllerResult.Completed
        } catch (e: SdkException) {
            // An SdkException is logged and returned as it is, keeping its own code.
            Logger.error(e, "deleteClient()")
            ControllerResult.Failed(e)
        } catch (e: Exception) {
            Logger.error(e, "deleteClient()")
            // Any other exception is wrapped in an SdkException with code "71", its message and
            // the exception itself as cause, so the caller receives an SdkException in either
            // case.
            ControllerResult.Failed(SdkException("71", e.message, e))
        }
    }
}
