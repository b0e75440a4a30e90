package no.mivarex.ciam.authenticationlib.identity.core.hybrid

import android.net.Uri
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

interface HybridInitiationController {
    /**
     * Either a URI for the browser to open, or a failure carrying an SdkException.
     */
    sealed class ControllerState {
        data class OpenBrowser(val uri: Uri): ControllerState()
        data class Failed(val ex: SdkException): ControllerState()
    }
}
