package no.mivarex.ciam.authenticationlib.identity.core.transactionApproval

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode

public interface ApprovalAuthenticationLauncher {

    /**
     * This is passed only when a consent step is needed. startApprovalFlow defaults it to null.
     */
    public data class ApprovalAuthenticationFlowConsentData(
        val consentId: String,
        val deliveryMethod: DeliveryMethod,
        val allowBiometricAuthentication: Boolean,
    )

    /**
     * Of the five results, only CompletedWithBearer and Failed carry data. The three Launched
     * objects report which flow was started.
     */
    public sealed interface LaunchResult {
        public object MethodSelectorFlowLaunched : LaunchResult
        public object BiometricFlowLaunched : LaunchResult
        public object ConsentFlowLaunched : LaunchResult
        public data class CompletedWithBearer(val bearer:String) : LaunchResult
        public data class Failed(val exception: SdkException) : LaunchResult
    }

    /**
     * Registers launchers for the approval authentication flow.
     *
     * @param fragment The fragment to which the launchers are registered.
     * @param onSuccess Called with the message of a successful approval.
     * @param onFailure Called when the approval did not succeed.
     * @return The [ApprovalAuthenticationFlowLaunchers] instance containing the registered launchers.
     */
    public fun registerLaunchers(
        fragment: Fragment,
        onSuccess: (String?) -> Unit,
        onFailure: () -> Unit
    ): ApprovalAuthenticationFlowLaunchers

    /**
     * Starts the approval authentication flow.
     *
     * @param approvalId The ID of the approval.
     * @param launchers The [ApprovalAuthenticationFlowLaunchers] instance containing the launchers for the authentication flow.
     *
     * @return A [LaunchResult] describing the outcome of starting the flow.
     */
    public suspend fun startApprovalFlow(
        launchers: ApprovalAuthenticationFlowLaunchers,
        approvalId: ApprovalId?,
        autoSelectAuthMethod: Boolean,
        optionalConsentData: ApprovalAuthenticationFlowConsentData? = null
    ): LaunchResult

    /**
     * The constructor is internal, so callers outside the module can only get an instance from
     * registerLaunchers. Both launchers take the same Input type.
     */
    public data class ApprovalAuthenticationFlowLaunchers internal constructor(
        internal val methodSelectorLauncher: ActivityResultLauncher<LaunchMode>,
        internal val biometricLauncher: ActivityResultLauncher<LaunchMode>
    )
}
