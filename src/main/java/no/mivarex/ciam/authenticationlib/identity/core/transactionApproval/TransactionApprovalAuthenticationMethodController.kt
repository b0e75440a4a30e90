/*
 * Declares the possible outcomes of looking up how a transaction approval must be authenticated: a
 * list of supported methods, a ready bearer string when the approval is SCA-exempt, or a failure.
 */
package no.mivarex.ciam.authenticationlib.identity.core.transactionApproval

import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

public interface TransactionApprovalAuthenticationMethodController {

    public sealed class ControllerResult {

        public data class CompletedWithMethods(
            val authMethods: List<AuthenticationMethod>
        ) : ControllerResult()

        /**
         * The implementation builds this value as "Bearer", the access token and the stored ID
         * token, joined by spaces.
         */
        public data class CompletedWithScaExemption(
            val bearer: String
        ) : ControllerResult()

        public data class Failed(
            val ex: SdkException
        ) : ControllerResult()
    }

}
