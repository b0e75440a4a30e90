/*
 * Declares a suspend step that takes an authentication method and a delivery method. It returns
 * either a URI to open in a browser or a failure that carries an SdkException. OpenBrowser
 * registers its class with StringLookup when the class is initialized.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent

import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import android.net.Uri
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import strings.StringLookup

interface ConsentApprovalInitialisationController {
    suspend fun run(
        authenticationMethod: AuthenticationMethod,
        deliveryMethod: DeliveryMethod
    ): ControllerResult

    sealed class ControllerResult {
        data class OpenBrowser(val uri: Uri) : ControllerResult() {
            companion object {
                /**
                 * Runs once, when OpenBrowser is first initialized, registering the class under
                 * 88.
                 */
                init {
                    StringLookup.registerClass(OpenBrowser::class.java, 88)
                }
            }
        }

        data class Failed(val ex: SdkException) : ControllerResult()
    }
}
