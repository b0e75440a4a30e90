package no.mivarex.ciam.authenticationlib.identity.core.reauth

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

/**
 * Reauth authorization contract and its result types.
 */
interface ReauthAuthorizationController {

    /**
     * Terminal result of a reauth completion.
     */
    sealed class ControllerResult {

        /**
         * Reauth succeeded and returned the new id and access tokens.
         */
        data class Completed(
            val idToken: String,
            val accessToken: String,
        ) : ControllerResult()

        /**
         * Reauth failed and carries the mapped SDK error payload.
         */
        data class Failed(
            val ex: SdkException,
        ) : ControllerResult()
    }

}
