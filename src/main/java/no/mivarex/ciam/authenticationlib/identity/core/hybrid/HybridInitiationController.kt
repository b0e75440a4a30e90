/*
 * Declares how a hybrid login starts: initiate takes a login hint and a method, and returns either
 * a URI to open in the browser or a Failed state holding the SdkException.
 */
package no.mivarex.ciam.authenticationlib.identity.core.hybrid

import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import android.net.Uri
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

interface HybridInitiationController {
    suspend fun initiate(loginHint: String, authenticationMethod: AuthenticationMethod): ControllerState

    sealed class ControllerState {
        data class OpenBrowser(val uri: Uri): ControllerState()
        data class Failed(val ex: SdkException): ControllerState()
    }
}
