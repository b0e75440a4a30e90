/*
 * Declares the step that starts hybrid transaction-approval authentication for a login hint and
 * transaction ID, optionally with a consent delivery method; callers receive either a URI to open
 * in a browser or a Failed result.
 */
package no.mivarex.ciam.authenticationlib.identity.core.transactionApproval

import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import android.net.Uri
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

interface TransactionApprovalInitiationController {

    suspend fun initiateHybridAuth(
        loginHint: String,
        transactionId: String,
        authenticationMethod: AuthenticationMethod,
        consentDeliveryMethod: DeliveryMethod?
    ): ControllerResult

    sealed class ControllerResult {
        data class OpenBrowser(val uri: Uri) : ControllerResult()
        /**
         * Errors are reported only as SdkException.
         */
        data class Failed(val ex: SdkException) : ControllerResult()
    }
}
