package no.mivarex.ciam.authenticationlib.identity.core.transactionApproval

import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException

public interface TransactionApprovalAuthorizationController {

    /**
     * Outcome of authorization. It holds either both tokens or the SdkException that stopped it.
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
