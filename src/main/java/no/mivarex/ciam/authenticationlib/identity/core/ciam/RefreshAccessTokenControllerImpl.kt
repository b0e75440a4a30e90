/*
 * Exchanges the stored refresh token for new tokens. The steps are: fetch the discovery document,
 * clear the session for the stored client id, and build a refresh request from the DYNAMIC_CLIENT
 * private key, the long-lived scope, the access-token-manager id and the stored refresh token;
 * then send the request. A failed Result at any step throws its reason and the catch blocks turn
 * it into Failed, so nothing is stored unless the token call succeeds.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam

import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.AuthenticationLibConfig
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.ciam.RefreshAccessTokenController.ControllerResult
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.encryption.EncryptionLevel
import no.mivarex.ciam.authenticationlib.identity.core.encryption.SecureSharedPreferences
import no.mivarex.ciam.authenticationlib.identity.core.google.GoogleService
import no.mivarex.ciam.authenticationlib.identity.core.google.KeyType

/**
 * Refresh-token grant with the long-lived token settings, signed with the DYNAMIC_CLIENT key. The
 * new tokens are stored at USER level before the access token is returned.
 */
internal class RefreshAccessTokenControllerImpl(
    private val googleService: GoogleService,
    private val ciamService: CiamService,
    private val secureSharedPreferences: SecureSharedPreferences,
    private val authenticationLibConfig: AuthenticationLibConfig,
) : RefreshAccessTokenController {

    override suspend fun refreshAccessToken(): ControllerResult {
        return try {
            when (val wellKnown = ciamService.refreshSession()) {
                is Result.Success -> ciamService.appAuthService.authStateManager.wellKnownConfiguration = wellKnown.value
                is Result.Failure -> throw wellKnown.reason
            }
            ciamService.clearSession(secureSharedPreferences.getClientId())
            val privateKey = when (val key = googleService.getPrivateKey(KeyType.DYNAMIC_CLIENT)) {
                is Result.Success -> key.value
                is Result.Failure -> throw key.reason
            }
            val config = authenticationLibConfig.longLivedTokenConfig
            // The refresh token is read from storage at the moment the request is built, so a
            // token stored by an earlier call is the one sent.
            val tokenRequest = when (val request = ciamService.appAuthService.refreshAccessToken(
                privateKey,
                config.scope,
                config.accessTokenManagerId,
                secureSharedPreferences.getRefreshToken()
            )) {
                is Result.Success -> request.value
                is Result.Failure -> throw request.reason
            }
            val tokenResponse = when (val tokens = ciamService.requestToken(tokenRequest)) {
                is Result.Success -> tokens.value
                is Result.Failure -> throw tokens.reason
            }
            // The access token is stored before Completed is returned, so anything that reads the
            // stored token afterwards sees the new one.
            secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.access_token", tokenResponse.accessToken)
            // A reply without refresh_token decodes to an empty string. Skipping the write in that
            // case keeps the previously stored refresh token for the next refresh.
            if (tokenResponse.refreshToken.isNotEmpty()) {
                secureSharedPreferences.storeString(EncryptionLevel.USER, "authlib.refresh_token", tokenResponse.refreshToken)
            }
            ControllerResult.Completed(tokenResponse.accessToken)
        } catch (e: SdkException) {
            Logger.error(e, "refreshAccessToken()")
            ControllerResult.Failed(e)
        } catch (e: Exception) {
            Logger.error(e, "refreshAccessToken()")
            // Exceptions that are not SdkException are wrapped with code "70", keeping their
            // message and cause; SdkExceptions caught above keep their own code.
            ControllerResult.Failed(SdkException("70", e.message, e))
        }
    }
}
