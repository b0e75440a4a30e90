/*
 * Declares the contract for finishing transaction-approval authorization from a URI, with optional
 * consent request parameters. The result is either an access token and ID token pair, or an
 * SdkException wrapped in Failed.
 */
package no.mivarex.ciam.authenticationlib.identity.core.transactionApproval

import android.net.Uri
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalAuthorizationRequestParameters
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

public interface TransactionApprovalAuthorizationController {

    public suspend fun doAuthorization(
        from: Uri,
        consentParameters: ConsentApprovalAuthorizationRequestParameters?
    ): ControllerResult

    /**
     * Errors are returned as Failed values, so the suspend call resolves to exactly one of these
     * two outcomes.
     */
    public sealed class ControllerResult {

        public data class Completed(
            public val accessToken: String,
            public val idToken: String
        ) : ControllerResult()

        public data class Failed(
            public val ex: SdkException
        ) : ControllerResult()
    }

}
