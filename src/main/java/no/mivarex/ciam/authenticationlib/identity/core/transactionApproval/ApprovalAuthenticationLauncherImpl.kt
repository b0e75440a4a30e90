/*
 * Starts a transaction or consent approval screen from a Fragment and reports the outcome through
 * callbacks. registerLaunchers creates two activity-result launchers on ApprovalContract and
 * returns them as a pair. startApprovalFlow later takes that pair and asks the controller which
 * authentication methods apply to an approval id. It then launches either the biometric screen or
 * the method chooser, and with only consent data it opens the chooser in consent mode. Results
 * arrive later in the registered callbacks, so registerLaunchers must run first and its launchers
 * must be passed to startApprovalFlow.
 */
package no.mivarex.ciam.authenticationlib.identity.core.transactionApproval

import androidx.fragment.app.Fragment
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowConsentData
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher.ApprovalAuthenticationFlowLaunchers
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalAuthenticationLauncher.LaunchResult
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.TransactionApprovalAuthenticationMethodController.ControllerResult
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.ConsentApproval
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.Biometric
import no.mivarex.ciam.authenticationlib.identity.ui.LaunchMode.TransactionApproval.LoginChooser
import identity.contract.ApprovalContract
import identity.contract.ApprovalContract.ApprovalStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApprovalAuthenticationLauncherImpl : ApprovalAuthenticationLauncher {
    /**
     * AndroidX requires these registrations while the fragment is being initialized, before it is
     * created. Only an ApprovalMessage result reaches onSuccess, and its message may be null.
     */
    override fun registerLaunchers(
        fragment: Fragment,
        onSuccess: (String?) -> Unit,
        onFailure: () -> Unit
    ): ApprovalAuthenticationFlowLaunchers {
        // Declared before the biometric launcher because the biometric callback falls back to this
        // one. Here both ApprovalFailed and ApprovalSuccess end in onFailure.
        val methodSelectorLauncher = fragment.registerForActivityResult(ApprovalContract()) {res ->
            when(res.status) {
                is ApprovalStatus.ApprovalMessage -> onSuccess(res.status.message)
                is ApprovalStatus.ApprovalFailed,
                is ApprovalStatus.ApprovalSuccess -> onFailure()
            }
        }

        val biometricLauncher = fragment.registerForActivityResult(ApprovalContract()) {res ->
            when(res.status) {
                is ApprovalStatus.ApprovalMessage -> onSuccess(res.status.message)
                is ApprovalStatus.ApprovalFailed -> {
                    // A failed biometric result carries the launch mode it started with. Its ids
                    // are copied into a chooser launch, so the user can pick another method
                    // instead of the flow ending.
                    val params = res.status.launchMode as TransactionApproval
                    methodSelectorLauncher.launch(
                        LoginChooser(
                            params.approvalId,
                            params.autoSelectAuthMethod,
                            params.consentId,
                            params.deliveryMethod
                        )
                    )
                }
                is ApprovalStatus.ApprovalSuccess -> onFailure()
            }
        }

        return ApprovalAuthenticationFlowLaunchers(methodSelectorLauncher, biometricLauncher)
    }

    override suspend fun startApprovalFlow(
        launchers: ApprovalAuthenticationFlowLaunchers,
        approvalId: ApprovalId?,
        autoSelectAuthMethod: Boolean,
        optionalConsentData: ApprovalAuthenticationFlowConsentData?
    ): LaunchResult {
        // An approval id takes precedence. When both arguments are given, the consent data only
        // adds consent id and delivery method to the classic flow.
        return if (approvalId != null) {
            launchClassicTransactionApprovalFlow(
                launchers,
                approvalId,
                autoSelectAuthMethod,
                optionalConsentData
            )
        } else if (optionalConsentData != null) {
            launchConsentFlow(
                launchers,
                autoSelectAuthMethod,
                optionalConsentData
            )
        } else {
            // Precondition: callers must pass at least one of approvalId and optionalConsentData.
            throw RuntimeException("Both the nullable parameters cannot be null at the same time.")
        }
    }

    private suspend fun launchClassicTransactionApprovalFlow(
        launchers: ApprovalAuthenticationFlowLaunchers,
        approvalId: ApprovalId,
        autoSelectAuthMethod: Boolean,
        optionalConsentData: ApprovalAuthenticationFlowConsentData?
    ): LaunchResult {
        // Built on each call from the shared services held by IdentityLibInternalImpl.
        val controller = TransactionApprovalAuthenticationMethodControllerImpl(
            IdentityLibInternalImpl.googleService,
            IdentityLibInternalImpl.ciamService,
            IdentityLibInternalImpl.secureSharedPreferences,
            IdentityLibInternalImpl.authenticationLibConfig
        )

        val authMethods = controller.getAuthenticationMethods(approvalId)

        // An SCA exemption returns the bearer at once and opens no screen. If fetching methods
        // fails, the chooser still opens so the user can pick a method.
        val getAuthMethodsSuccess = when (authMethods) {
            is ControllerResult.CompletedWithMethods -> authMethods

            is ControllerResult.CompletedWithScaExemption ->
                return LaunchResult.CompletedWithBearer(authMethods.bearer)

            is ControllerResult.Failed -> {
                launchers.methodSelectorLauncher.launch(
                    LoginChooser(
                        approvalId,
                        autoSelectAuthMethod,
                        optionalConsentData?.consentId,
                        optionalConsentData?.deliveryMethod
                    )
                )

                return LaunchResult.MethodSelectorFlowLaunched
            }
        }

        // Example: autoSelectAuthMethod true with methods containing BIOMETRIC gives Biometric.
        // autoSelectAuthMethod false, or no BIOMETRIC in the list, gives LoginChooser.
        val launchMode = if (autoSelectAuthMethod &&
                getAuthMethodsSuccess.authMethods.any {it == AuthenticationMethod.BIOMETRIC }
        ) {
            Biometric(approvalId, optionalConsentData?.consentId, optionalConsentData?.deliveryMethod)
        } else {
            LoginChooser(
                approvalId,
                autoSelectAuthMethod,
                optionalConsentData?.consentId,
                optionalConsentData?.deliveryMethod
            )
        }

        // The launch runs on Dispatchers.Main, the UI thread, after the suspending method lookup
        // above.
        return withContext(Dispatchers.Main) {
            when (launchMode) {
                is Biometric -> {
                    launchers.biometricLauncher.launch(launchMode)

                    LaunchResult.BiometricFlowLaunched
                }

                is LoginChooser -> {
                    launchers.methodSelectorLauncher.launch(launchMode)

                    LaunchResult.MethodSelectorFlowLaunched
                }
            }
        }
    }

    private fun launchConsentFlow(
        launchers: ApprovalAuthenticationFlowLaunchers,
        autoSelectAuthMethod: Boolean,
        optionalConsentData: ApprovalAuthenticationFlowConsentData
    ): LaunchResult {
        // The consent screen goes through the method selector launcher, so its result is handled
        // by that launcher's callback.
        val launchMode =
            ConsentApproval(
                optionalConsentData.consentId,
                optionalConsentData.deliveryMethod,
                null,
                allowBiometricAuthentication = optionalConsentData.allowBiometricAuthentication,
                autoSelectAuthMethod = autoSelectAuthMethod
            )

        launchers.methodSelectorLauncher.launch(launchMode)

        return LaunchResult.ConsentFlowLaunched
    }

}
