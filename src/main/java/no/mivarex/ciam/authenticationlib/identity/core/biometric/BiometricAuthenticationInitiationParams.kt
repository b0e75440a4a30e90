package no.mivarex.ciam.authenticationlib.identity.core.biometric

import java.security.Signature
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId

/**
 * Picks the biometric flow. Both variants carry the signature, and approval params also tie it to
 * one approvalId with an optional consent delivery method.
 */
interface BiometricAuthenticationInitiationParams {

    /**
     * General: BiometricAuthenticationInitiationGeneralParams
     *
     * Used for authenticating the user in general sense.
     *
     */
    data class BiometricAuthenticationInitiationGeneralParams(
        val signature: Signature
    ) : BiometricAuthenticationInitiationParams


    /**
     * Approval: BiometricAuthenticationInitiationApprovalParams
     *
     * Used for authenticating the user for a specific approval via approvalId.
     *
     */
    data class BiometricAuthenticationInitiationApprovalParams(
        val signature: Signature,
        val approvalId: ApprovalId,
        val consentDeliveryMethod: DeliveryMethod?,
    ) : BiometricAuthenticationInitiationParams
}
