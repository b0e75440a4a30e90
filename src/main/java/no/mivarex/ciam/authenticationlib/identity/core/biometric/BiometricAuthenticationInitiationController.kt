/*
 * Contract for starting biometric authentication. Both initiate variants take the same parameters
 * and suspend until they return either a URI to open in a browser or a Failed state carrying an
 * SdkException.
 */
package no.mivarex.ciam.authenticationlib.identity.core.biometric

import android.net.Uri
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

interface BiometricAuthenticationInitiationController {

    suspend fun initiate(
        params: BiometricAuthenticationInitiationParams
    ): ControllerState

    suspend fun initiateAlternative(
        params: BiometricAuthenticationInitiationParams
    ): ControllerState

    sealed class ControllerState {

        data class OpenBrowser(val uri: Uri) : ControllerState()

        data class Failed(val ex: SdkException) : ControllerState()
    }
}
