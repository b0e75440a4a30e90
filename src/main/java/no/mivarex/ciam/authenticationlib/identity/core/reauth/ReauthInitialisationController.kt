package no.mivarex.ciam.authenticationlib.identity.core.reauth

import android.net.Uri
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

/**
 * Reauth initialisation contract and its result types.
 */
interface ReauthInitialisationController {

    /**
     * Terminal result of a reauth initialisation start.
     */
    sealed class ControllerResult {

        /**
         * Reauth initialisation succeeded and produced the browser target.
         */
        data class OpenBrowser(
            val uri: Uri,
        ) : ControllerResult()

        /**
         * Reauth initialisation failed and carries the mapped SDK error payload.
         */
        data class Failed(
            val ex: SdkException,
        ) : ControllerResult()
    }

}
