/*
 * Runs a transaction approval in two steps and reports each outcome to observers through one
 * LiveData stream. initiateApproval asks an initiation controller for a URI to open in the
 * browser. authorize later passes a returned URI to an authorization controller, which exchanges
 * it for tokens. Each call builds its controller from identityLib services and runs it inside
 * launchControlled, posting an ApprovalState from the coroutine. A failure shows the error screen
 * for a plain approval but posts Reset when the call carries consent data.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.transactionapproval

import identity.errors.launchControlled
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import identity.errors.ControlledViewModel
import kotlin.coroutines.CoroutineContext
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalAuthorizationRequestParameters
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.TransactionApprovalAuthorizationController
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.TransactionApprovalInitiationController
import no.mivarex.ciam.authenticationlib.identity.core.util.LoginHint
import strings.StringLookup

internal class TransactionApprovalViewModel(coroutineContext: CoroutineContext) : ControlledViewModel(coroutineContext) {

    /**
     * Written only with postValue because updates come from coroutines that may run off the main
     * thread; if several values are posted before delivery, observers get only the latest.
     */
    private val liveState = MutableLiveData<ApprovalState>()
    /**
     * Exposed read-only so that only this view model can post states.
     */
    val state: LiveData<ApprovalState>
        get() = liveState

    fun initiateApproval(
        approvalId: String,
        authenticationMethod: AuthenticationMethod,
        deliveryMethod: DeliveryMethod?,
    ) {
        // A new controller is built on every call, so no controller state carries over from one
        // approval to the next.
        val controller = no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.TransactionApprovalInitiationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig,
            deviceInfo = identityLib.deviceInfo,
            appInfo = identityLib.appInfo,
            jwtHelper = identityLib.jwtHelper
        )
        launchControlled {
            val result = controller.initiateHybridAuth(
                LoginHint.validateValue("").value,
                approvalId,
                authenticationMethod,
                deliveryMethod
            )
            // A null deliveryMethod marks a plain approval, so its failure shows the error screen;
            // with a delivery method, failure posts Reset instead.
            when (result) {
                is TransactionApprovalInitiationController.ControllerResult.OpenBrowser -> liveState.postValue(ApprovalState.OpenBrowser(result.uri))
                is TransactionApprovalInitiationController.ControllerResult.Failed -> if (deliveryMethod == null) liveState.postValue(ApprovalState.ShowErrorScreen(result.ex)) else liveState.postValue(ApprovalState.Reset)
            }
        }
    }

    fun authorize(
        uri: Uri,
        consentId: String?,
        deliveryMethod: DeliveryMethod?,
    ) {
        val controller = no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.TransactionApprovalAuthorizationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            authenticationLibConfig = identityLib.authenticationLibConfig
        )

        // Consent parameters are built only when both consentId and deliveryMethod are present;
        // otherwise the authorization request gets null.
        val consentApprovalParameters = if (consentId == null || deliveryMethod == null) null else ConsentApprovalAuthorizationRequestParameters(true, deliveryMethod)

        launchControlled {
            val result = controller.doAuthorization(uri, consentApprovalParameters)
            when (result) {
                is TransactionApprovalAuthorizationController.ControllerResult.Completed -> {
                    // Without a consentId, both tokens are joined into one string; for example,
                    // access token a and id token b give "Bearer a b".
                    if (consentId == null) {
                        liveState.postValue(ApprovalState.BearerToken("Bearer ${result.accessToken} ${result.idToken}"))
                    } else {
                        liveState.postValue(ApprovalState.CompletedForConsent(result.accessToken, consentId, deliveryMethod!!))
                    }
                }
                is TransactionApprovalAuthorizationController.ControllerResult.Failed -> if (consentId == null) liveState.postValue(ApprovalState.ShowErrorScreen(result.ex)) else liveState.postValue(ApprovalState.Reset)
            }
        }
    }

    /**
     * Reset and ShowErrorScreen report failures, and the other states carry the data the observer
     * needs for the next step.
     */
    sealed class ApprovalState {
        data class OpenBrowser(val uri: Uri) : ApprovalState()
        data class ShowErrorScreen(val ex: SdkException) : ApprovalState()
        object Reset : ApprovalState()
        data class BearerToken(val token: String?) : ApprovalState() {
            /**
             * Overrides the generated data class text, wrapping the token between a looked-up
             * prefix and a closing parenthesis.
             */
            override fun toString(): String = StringLookup.get(8477) + token + ")"
        }
        /**
         * Carries the bare access token rather than a bearer string, together with the consent id
         * and delivery method passed to authorize.
         */
        data class CompletedForConsent(val accessToken: String, val consentId: String, val deliveryMethod: DeliveryMethod) : ApprovalState()
    }
}
