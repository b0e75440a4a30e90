package no.mivarex.ciam.authenticationlib.identity.core.bootstrap

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

/**
 * Bootstrap flow is started with expected access type (AuthenticationMethod).
 *
 */
interface BootstrapAuthorizationController {
    /**
     * Internal controller state
     *
     */
    sealed class ControllerState {
        /**
         * No operation.
         *
         */
        object NoOperation : ControllerState()

        /**
         * Bootstrap flow was successfully completed.
         *
         */
        object Completed : ControllerState()

        /**
         * Bootstrap flow failed.
         *
         * @property ex SdkException
         */
        data class Failed(val ex: SdkException) : ControllerState()
    }
}
