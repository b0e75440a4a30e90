/*
 * Loads a consent, either by completing an authentication with a blob and redirect URL or by
 * fetching it by id, and publishes the outcome as a view state. Both fetches run in the view
 * model's scope on the injected dispatcher and pass their result to handleResult. handleResult
 * maps consent data to a detailed DTO through the consent handler. Only single-payment,
 * external-account and login consents in the Pending state become Success; every other outcome
 * becomes Error with one shared message.
 */
package no.mivarex.minbank.features.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.ConsentHandler
import app.resources.ResourceProvider
import app.constants2.SlotConstants
import log.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentData
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentType
import no.mivarex.minbank.models.dto.ConsentState
import no.mivarex.minbank.models.dto.ConsentWithDetailDto
import no.mivarex.minbank.models.dto.ExternalAccountConsentDetailsDto
import no.mivarex.minbank.models.dto.LoginConsentDetailsDto
import no.mivarex.minbank.models.dto.SinglePaymentConsentDetailsDto

class ConsentFetchViewModel(
    private val identityLib: IdentityLib,
    private val consentHandlerImpl: ConsentHandler,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Starts Idle and is overwritten by each handleResult or showGenericError call, so observers
     * only see the latest outcome.
     */
    private val uiState = MutableStateFlow<ViewState>(ViewState.Idle)
    /**
     * Exposed as a read-only Flow, so only this view model can change the state.
     */
    fun getUiState(): Flow<ViewState> = uiState

    fun fetchConsentFromBlob(blob: String, redirectUrl: String) {
        viewModelScope.launch(dispatcherIo) {
            handleResult(identityLib.completeAuthentication(blob, redirectUrl))
        }
    }

    // The consent type is accepted but not used for the lookup.
    fun fetchConsentById(id: String, consentType: ConsentType) {
        viewModelScope.launch(dispatcherIo) {
            handleResult(identityLib.fetchConsent(id))
        }
    }

    fun handleResult(response: Result<Any?, Any?>) {
        // Looked up before the branch so every error path shows the same text, even though the
        // success path ignores it.
        val errorMessage = applicationContextService.getString(SlotConstants.consentError)
        when (response) {
            is Result.Success<*> -> {
                // The success value is expected to be ConsentData; a null DTO from the handler is
                // treated as an unsupported request.
                val data = response.value as ConsentData
                val consentDto = consentHandlerImpl.toConsentWithDetailDto(data)
                if (consentDto == null) {
                    Logger.log("Could not handle this consent request")
                    uiState.value = ViewState.Error(errorMessage)
                    return
                }

                when {
                    // For example, a login consent in Pending becomes Success, the same consent in
                    // any other state becomes Error, and any other detail type becomes Error
                    // whatever its state.
                    consentDto.consentDetailsDto is SinglePaymentConsentDetailsDto ||
                        consentDto.consentDetailsDto is ExternalAccountConsentDetailsDto ||
                        consentDto.consentDetailsDto is LoginConsentDetailsDto -> {

                        if (consentDto.consentDto.state == ConsentState.Pending) {
                            uiState.value = ViewState.Success(consentDto)
                        } else {
                            Logger.log("The consent was not in a state which the app supports.")
                            uiState.value = ViewState.Error(errorMessage)
                        }
                    }

                    else -> uiState.value = ViewState.Error(errorMessage)
                }
            }

            is Result.Failure<*> -> uiState.value = ViewState.Error(errorMessage)
        }
    }

    /**
     * Idle means no result yet, Success carries the DTO to display, and Error carries
     * ready-to-show text.
     */
    sealed interface ViewState {
        object Idle : ViewState
        data class Success(val consentWithDetailDto: ConsentWithDetailDto) : ViewState
        data class Error(val errorMessage: String) : ViewState
    }

    /**
     * Sets the error state without a response, using the same message as handleResult.
     */
    fun showGenericError() {
        val errorMessage = applicationContextService.getString(SlotConstants.consentError)
        uiState.value = ViewState.Error(errorMessage)
    }
}
