package no.mivarex.ciam.authenticationlib.identity.core.bootstrap

import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint
import android.net.Uri
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

/**
 * Bootstrap initiation flow controller.
 *
 */
interface BootstrapInitiationController {
    suspend fun run(loginHint: LoginHint, authenticationMethod: AuthenticationMethod): ControllerState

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
         * Open browser with the given uri.
         *
         * @property uri Uri
         */
        data class OpenBrowser(val uri: Uri) : ControllerState()

        /**
         * Bootstrap flow failed
         *
         * @property ex SdkException
         */
        data class Failed(val ex: SdkException) : ControllerState()
    }
}
