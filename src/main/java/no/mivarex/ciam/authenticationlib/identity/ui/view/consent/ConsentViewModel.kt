/*
 * Runs a three-step consent approval flow for the UI and reports each outcome through LiveData.
 * initialise gets a URI for a browser, authorize turns a URI into an access token, and
 * approveOrDeny sends that token and a consent id to a controller picked by delivery method. Each
 * call builds its controller from services on the shared identity library and runs it in a
 * coroutine tied to this ViewModel. initialise and authorize both post to authorizationResult, and
 * approveOrDeny posts to approvalResult. AuthorizationState.Completed carries exactly the three
 * arguments that approveOrDeny takes.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.consent

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternal
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl
import no.mivarex.ciam.authenticationlib.identity.core.ciam.AuthenticationMethod
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalAuthorizationController
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalAuthorizationControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalInitialisationController
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentApprovalInitialisationControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentController
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

/**
 * scope is added to the context of every launch below, so it can set the dispatcher or other
 * elements for all three flows.
 */
class ConsentViewModel(
    private val scope: CoroutineContext
) : ViewModel() {
    /**
     * IdentityLibInternalImpl is referenced without a constructor call, so it is a Kotlin object
     * and its services are shared by every instance of this ViewModel.
     */
    private val identityLib: IdentityLibInternal = IdentityLibInternalImpl
    /**
     * Only this class writes the mutable holders; observers get the read-only LiveData views
     * declared below.
     */
    private val _authorizationResult = MutableLiveData<AuthorizationState>()
    private val _approvalResult = MutableLiveData<ApprovalState>()

    val authorizationResult: LiveData<AuthorizationState>
        get() = _authorizationResult

    val approvalResult: LiveData<ApprovalState>
        get() = _approvalResult

    sealed class AuthorizationState {
        /**
         * Posted only by initialise, with the URI its controller returns.
         */
        data class OpenBrowser(val uri: Uri) : AuthorizationState()
        /**
         * Posted only by authorize; consentId and deliveryMethod are passed through from its
         * arguments, not returned by the controller.
         */
        data class Completed(
            val accessToken: String,
            val consentId: String,
            val deliveryMethod: DeliveryMethod
        ) : AuthorizationState()
        data class Failed(val ex: SdkException) : AuthorizationState()
    }

    sealed class ApprovalState {
        /**
         * value is always null when posted from approveOrDeny.
         */
        data class ApprovalCompleted(val value: String?) : ApprovalState()
        data class Failed(val ex: SdkException) : ApprovalState()
    }

    fun approveOrDeny(
        accessToken: String,
        consentId: String,
        deliveryMethod: DeliveryMethod
    ) {
        // The library picks the ConsentController implementation for the given delivery method.
        val controller = identityLib.getConsentController(
            deliveryMethod
        )

        // The coroutine runs in viewModelScope plus `scope`, so it is cancelled when this
        // ViewModel is cleared. `scope` may move it off the main thread, so values are posted.
        viewModelScope.launch(scope) {
            // Both approving and denying go through approveConsent with the token and consent id;
            // any result other than Completed or Failed falls to the empty else branch and posts
            // nothing.
            val scopeResult = controller.approveConsent(accessToken, consentId)
            when (scopeResult) {
                is ConsentController.ApproveDenyResult.Completed -> {
                    _approvalResult.postValue(ApprovalState.ApprovalCompleted(null))
                }
                is ConsentController.ApproveDenyResult.Failed -> {
                    _approvalResult.postValue(ApprovalState.Failed(scopeResult.ex))
                }
                else -> {}
            }
        }
    }

    // Wrap the SDK call in Coroutines and update the livedata and variable response.
    fun authorize(
        uri: Uri,
        consentId: String,
        deliveryMethod: DeliveryMethod
    ) {
        // A new controller is built on every call, so no authorization state is kept between calls
        // in this ViewModel.
        val controller = ConsentApprovalAuthorizationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig
        )
        viewModelScope.launch(scope) {
            val authSdkResult = controller.doAuthorization(uri, deliveryMethod)
            when (authSdkResult) {
                is ConsentApprovalAuthorizationController.ControllerResult.Completed -> {
                    // The access token comes from the controller, while consentId and
                    // deliveryMethod are this call's own arguments, bundled so the observer can
                    // pass them straight to approveOrDeny.
                    _authorizationResult.postValue(AuthorizationState.Completed(
                        accessToken = authSdkResult.accessToken,
                        consentId,
                        deliveryMethod
                    ))
                }
                is ConsentApprovalAuthorizationController.ControllerResult.Failed -> {
                    _authorizationResult.postValue(AuthorizationState.Failed(authSdkResult.ex))
                }
                else -> {
                    // This should not happen here.
                }
            }
        }
    }

    // Wrap the SDK call in Coroutines and update the livedata and variable response.
    fun initialise(authenticationMethod: AuthenticationMethod, deliveryMethod: DeliveryMethod) {
        // Unlike the authorization controller, this one also needs device info, app info and the
        // JWT helper.
        val controller = ConsentApprovalInitialisationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig,
            deviceInfo = identityLib.deviceInfo,
            appInfo = identityLib.appInfo,
            jwtHelper = identityLib.jwtHelper
        )

        viewModelScope.launch(scope) {
            val initResult = controller.run(authenticationMethod, deliveryMethod)
            when (initResult) {
                is ConsentApprovalInitialisationController.ControllerResult.OpenBrowser -> {
                    // This shares authorizationResult with authorize, so one observer sees
                    // OpenBrowser first and later Completed or Failed.
                    _authorizationResult.postValue(AuthorizationState.OpenBrowser(initResult.uri))
                }
                is ConsentApprovalInitialisationController.ControllerResult.Failed -> {
                    _authorizationResult.postValue(AuthorizationState.Failed(initResult.ex))
                }
                else -> {
                    // This should not happen here.
                }
            }
        }
    }
}
