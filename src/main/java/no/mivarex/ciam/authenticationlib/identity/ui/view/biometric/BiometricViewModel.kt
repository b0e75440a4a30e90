/*
 * Drives a biometric sign-in screen by turning controller results into Effect values posted to one
 * LiveData that the screen observes. A private ViewState, set through reset, setGeneralState and
 * setApprovalState, picks which initiation controller and call submitSignature uses, and tells
 * startAttestation whether the flow counts as a transaction approval. Each action builds a fresh
 * controller from identityLib, runs it in a coroutine and maps the success or failure case to an
 * Effect. The two config actions delete the biometric setup through a token request and post an
 * error screen on both outcomes. Callers set the state before submitSignature, or the initial
 * state takes the general sign path.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.biometric

import identity.errors.launchControlled
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricAuthenticationAttestationController
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricAuthenticationAttestationControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricAuthenticationInitiationController
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricAuthenticationInitiationControllerApprovalImpl
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricAuthenticationInitiationControllerGeneralImpl
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricAuthenticationInitiationParams
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricConfigController
import no.mivarex.ciam.authenticationlib.identity.core.biometric.BiometricConfigControllerImpl
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.ServiceException
import no.mivarex.ciam.authenticationlib.identity.core.common.exception.SdkException
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.ciam.authenticationlib.identity.core.transactionApproval.ApprovalId
import identity.errors.ControlledViewModel
import kotlinx.coroutines.launch
import java.security.Signature
import kotlin.coroutines.CoroutineContext

class BiometricViewModel(
    private val context: CoroutineContext
) : ControlledViewModel(context) {
    /**
     * Written with postValue because the writes happen inside coroutines, and LiveData only keeps
     * the latest value, so several posts made before the main thread runs can reach an observer as
     * just the last one.
     */
    private val results = MutableLiveData<Effect>()

    /**
     * Starts as InitialState and changes only through the three setters below; it is read when
     * submitSignature or startAttestation is called, so a setter must run first to take effect.
     */
    private var currentState: ViewState = ViewState.InitialState

    /**
     * True for both TransactionApproval and ResetState, so after reset() attestation is treated as
     * an approval, while submitSignature sends ResetState down the general sign path.
     */
    private val isInTransactionApproval: Boolean
        get() = (currentState is ViewState.TransactionApproval || currentState is ViewState.ResetState)

    fun getResults(): LiveData<Effect> {
        return results
    }

    /**
     * Builds a new general controller on every call from the shared identityLib dependencies;
     * nothing is cached between actions.
     */
    private fun createGeneralController(): BiometricAuthenticationInitiationController {
        val controller = BiometricAuthenticationInitiationControllerGeneralImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig,
            deviceInfo = identityLib.deviceInfo,
            appInfo = identityLib.appInfo,
            jwtHelper = identityLib.jwtHelper
        )
        return controller
    }

    /**
     * Same dependencies as the general controller, but the approval implementation, used only for
     * the TransactionApproval state.
     */
    private fun createApprovalController(): BiometricAuthenticationInitiationController {
        val controller = BiometricAuthenticationInitiationControllerApprovalImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig,
            deviceInfo = identityLib.deviceInfo,
            appInfo = identityLib.appInfo,
            jwtHelper = identityLib.jwtHelper
        )
        return controller
    }

    /**
     * When consentId is given, deliveryMethod must be given too, or the !! below throws inside the
     * launched coroutine instead of posting an effect.
     */
    fun startAttestation(uri: Uri, consentId: String? = null, deliveryMethod: DeliveryMethod? = null) {
        val attestationController = BiometricAuthenticationAttestationControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig
        )
        launchControlled {
            when (val result = attestationController.authorization(uri, isInTransactionApproval)) {
                is BiometricAuthenticationAttestationController.ControllerState.Completed -> {
                    // let returns the Unit from postValue, which is never null, so the run block
                    // executes only when consentId itself is null.
                    consentId?.let {
                        results.postValue(
                            Effect.CompletedForConsent(
                                accessToken = result.accessToken,
                                consentId = consentId,
                                deliveryMethod = deliveryMethod!!
                            )
                        )
                    }?: kotlin.run {
                        // Joins both tokens into one string, e.g. accessToken "a" and idToken "b"
                        // give "Bearer a b".
                        val data = "Bearer ${result.accessToken} ${result.idToken}"
                        results.postValue(Effect.AccessTokenEffect(data))
                    }
                }
                is BiometricAuthenticationAttestationController.ControllerState.Failed -> {
                    results.postValue(Effect.ShowErrorScreen(result.ex))
                }
            }
        }
    }

    /**
     * Initial and Reset use initiateAlternative and show a web view, General uses initiate and
     * opens a browser, and TransactionApproval uses the approval controller with the ids held in
     * that state.
     */
    fun submitSignature(signature: Signature) {
        when (val state = currentState) {
            ViewState.InitialState, ViewState.ResetState -> startGeneralSign(signature)
            ViewState.GeneralState -> startGeneralInit(signature)
            is ViewState.TransactionApproval -> startApprovalSign(signature, state)
        }
    }

    /**
     * Only this path calls initiate and maps its uri to OpenBrowser rather than
     * OpenBiometricWebView.
     */
    private fun startGeneralInit(signature: Signature) {
        val controller = createGeneralController()
        val params = BiometricAuthenticationInitiationParams.BiometricAuthenticationInitiationGeneralParams(signature)
        launchControlled {
            val result = controller.initiate(params)
            when (result) {
                is BiometricAuthenticationInitiationController.ControllerState.OpenBrowser -> results.postValue(Effect.OpenBrowser(result.uri))
                is BiometricAuthenticationInitiationController.ControllerState.Failed -> results.postValue(Effect.ShowErrorScreen(result.ex))
            }
        }
    }

    /**
     * Shares the general controller and params with startGeneralInit but calls
     * initiateAlternative, so the resulting uri goes to the in-app web view.
     */
    private fun startGeneralSign(signature: Signature) {
        val controller = createGeneralController()
        val params = BiometricAuthenticationInitiationParams.BiometricAuthenticationInitiationGeneralParams(signature)
        launchControlled {
            when (val result = controller.initiateAlternative(params)) {
                is BiometricAuthenticationInitiationController.ControllerState.OpenBrowser -> results.postValue(Effect.OpenBiometricWebView(result.uri))
                is BiometricAuthenticationInitiationController.ControllerState.Failed -> results.postValue(Effect.ShowErrorScreen(result.ex))
            }
        }
    }

    /**
     * The approval id and delivery method are copied from the state passed in, so a state change
     * after this call does not alter the running request.
     */
    private fun startApprovalSign(signature: Signature, state: ViewState.TransactionApproval) {
        val controller = createApprovalController()
        val params = BiometricAuthenticationInitiationParams.BiometricAuthenticationInitiationApprovalParams(
            signature = signature,
            approvalId = state.approvalId,
            consentDeliveryMethod = state.consentDeliveryMethod
        )
        launchControlled {
            when (val result = controller.initiateAlternative(params)) {
                is BiometricAuthenticationInitiationController.ControllerState.OpenBrowser -> results.postValue(Effect.OpenBiometricWebView(result.uri))
                is BiometricAuthenticationInitiationController.ControllerState.Failed -> results.postValue(Effect.ShowErrorScreen(result.ex))
            }
        }
    }

    /**
     * Launched with viewModelScope and the injected context rather than launchControlled; a
     * Completed result still posts BiometricChangedError, so the screen gets an error effect
     * either way.
     */
    fun loadBiometricConfig() {
        val controller = BiometricConfigControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig
        )
        viewModelScope.launch(context = context) {
            when (val result = controller.requestAccessTokenAndDeleteBiometric()) {
                is BiometricConfigController.ControllerState.Failed -> {
                    results.postValue(Effect.ShowErrorScreen(result.ex))
                }

                is BiometricConfigController.ControllerState.Completed -> {
                    results.postValue(Effect.ShowErrorScreen(ServiceException.BiometricChangedError("Key Changed")))
                }
            }
        }
    }

    /**
     * Same delete request as loadBiometricConfig, but on success it reports the caller's error
     * code and message as a permanent error.
     */
    fun reportConfigError(error: Int, errorMessage: String) {
        val controller = BiometricConfigControllerImpl(
            googleService = identityLib.googleService,
            ciamService = identityLib.ciamService,
            secureSharedPreferences = identityLib.secureSharedPreferences,
            authenticationLibConfig = identityLib.authenticationLibConfig
        )
        viewModelScope.launch(context = context) {
            when (val result = controller.requestAccessTokenAndDeleteBiometric()) {
                is BiometricConfigController.ControllerState.Failed -> {
                    results.postValue(Effect.ShowErrorScreen(result.ex))
                }

                is BiometricConfigController.ControllerState.Completed -> {
                    results.postValue(Effect.ShowErrorScreen(ServiceException.BiometricAuthenticationPermanentError(error, errorMessage)))
                }
            }
        }
    }

    /**
     * Posts Dismissed without touching currentState, so a later submitSignature keeps the current
     * routing.
     */
    fun dismiss() {
        results.postValue(Effect.Dismissed)
    }

    /**
     * ResetState routes signing like InitialState but makes isInTransactionApproval true.
     */
    fun reset() {
        currentState = ViewState.ResetState
    }

    /**
     * Makes the next submitSignature use initiate and the external browser.
     */
    fun setGeneralState() {
        currentState = ViewState.GeneralState
    }

    /**
     * Stores the approval id and the optional delivery method that the approval params read later.
     */
    fun setApprovalState(approvalId: ApprovalId, deliveryMethod: DeliveryMethod?) {
        currentState = ViewState.TransactionApproval(approvalId, deliveryMethod)
    }

    /**
     * One-shot outcomes for the screen; every controller failure becomes ShowErrorScreen, and the
     * config actions post it even when they succeed.
     */
    sealed interface Effect {
        object Dismissed : Effect
        data class ShowErrorScreen(val ex: SdkException) : Effect
        data class OpenBrowser(val uri: Uri) : Effect
        data class OpenBiometricWebView(val uri: Uri) : Effect
        /**
         * Nullable here, although startAttestation always posts a built string.
         */
        data class AccessTokenEffect(val accessToken: String?) : Effect
        data class CompletedForConsent(
            val accessToken: String,
            val consentId: String,
            val deliveryMethod: DeliveryMethod,
        ) : Effect
    }

    /**
     * Private routing state that picks the controller and call for each signature and the approval
     * flag for attestation.
     */
    private sealed interface ViewState {
        object ResetState: ViewState
        object InitialState: ViewState
        object GeneralState: ViewState
        data class TransactionApproval(val approvalId: ApprovalId, val consentDeliveryMethod: DeliveryMethod?): ViewState
    }
}
