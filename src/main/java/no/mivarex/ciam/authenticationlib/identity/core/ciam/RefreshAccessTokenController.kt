package no.mivarex.ciam.authenticationlib.identity.core.ciam

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

/**
 * Gets a new access token with the stored refresh token.
 */
interface RefreshAccessTokenController {
    suspend fun refreshAccessToken(): ControllerResult

    sealed class ControllerResult {
        data class Completed(val accessToken: String) : ControllerResult()
        data class Failed(val ex: SdkException) : ControllerResult()
    }
}
