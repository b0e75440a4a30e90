/*
 * Drives the phone step of identity verification. It loads the customer details on creation,
 * checks each typed number and sends a valid one to the customer service. Screen state sits in one
 * StateFlow that moves between Loading, Success and Failed as service results arrive. After a
 * successful send, a one-shot navigation event goes out through a channel and decides whether the
 * email step follows. The view must collect both the state flow and eventFlow.
 */
package no.mivarex.minbank.features.identity.verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources.ResourceProvider
import app.util.ErrorMessages
import app.store.ItemStateStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import status.Resource
import no.mivarex.minbank.models.aws.CustomerContactPhoneRequest
import app.customer.CustomerService
import app.constants2.SlotConstants
import toggles.FeatureToggles

class VerificationPhoneViewModel(
    private val applicationContextService: ResourceProvider,
    private val profileRepository: CustomerService,
    private val featureTogglingService: ItemStateStore,
) : ViewModel() {
    /**
     * INITIAL_NUMBER means the first digit was not accepted; NONE lets the number be sent.
     */
    enum class InputError {
        NONE,
        INITIAL_NUMBER,
    }

    sealed interface UiState {
        data class Success(
            val buttonLoading: Boolean = false,
            val inputError: InputError = InputError.NONE,
        ) : UiState

        data object Loading : UiState

        data class Failed(val errorMessage: String) : UiState
    }

    sealed interface Navigation {
        data object NextStep : Navigation

        data object SkipStep : Navigation
    }

    /**
     * Starts as Loading so the screen shows progress until the first result from loadProfile
     * arrives.
     */
    private val uiState = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * The default channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to one collector only.
     */
    private val events = Channel<Navigation>()
    val eventFlow = events.receiveAsFlow()

    // A phone number must start with 9 or 4.
    private fun validateNumber(value: String): InputError {
        // Example: "91234567" gives NONE, while "81234567" gives INITIAL_NUMBER. An empty string
        // also gives INITIAL_NUMBER, because it starts with neither digit.
        return when {
            !value.startsWith("9") && !value.startsWith("4") -> InputError.INITIAL_NUMBER
            else -> InputError.NONE
        }
    }

    fun submitPhoneNumber(phoneNumberValue: String) {
        val inputErrorMap = validateNumber(phoneNumberValue)

        when {
            // Only a valid number reaches the service, and each call sends one request whose
            // results are collected in the view model scope.
            inputErrorMap == InputError.NONE -> {
                viewModelScope.launch {
                    profileRepository.sendContactPhone(
                        CustomerContactPhoneRequest(
                            CustomerContactPhoneRequest.ContactPhone(
                                phoneNumber = phoneNumberValue,
                            ),
                        ),
                    ).collect { result ->
                        when ((result as Resource<*>).status) {
                            Status.LOADING -> {
                                uiState.update {
                                    (it as UiState.Success).copy(
                                        buttonLoading = true,
                                    )
                                }
                            }

                            Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                                // NextStep needs both the toggle and the cached customer flag. If
                                // the cached customer is null or either value is false, the result
                                // is SkipStep.
                                val isE2On: Boolean = featureTogglingService.load(FeatureToggles.askForEmail)
                                val customerRs = profileRepository.cachedCustomerDetails
                                val isShouldAskForEmail = customerRs?.shouldAskForEmail == true
                                if (isE2On && isShouldAskForEmail) {
                                    events.send(Navigation.NextStep)
                                } else {
                                    events.send(Navigation.SkipStep)
                                }
                            }

                            Status.ERROR -> {
                                // The shown text is the localized prefix followed by the error
                                // formatted from this result.
                                val message = applicationContextService.getString(SlotConstants.errorMessagePrefix) + ErrorMessages.formatErrorFromModelWithService(result, applicationContextService, true)
                                uiState.update { UiState.Failed(message) }
                            }

                            else -> Unit
                        }
                    }
                }
            }

            else -> {
                // A rejected submit replaces the state with a fresh Success that carries the
                // error, so any loading flag is cleared.
                uiState.update { UiState.Success(inputError = inputErrorMap) }
            }
        }
    }

    fun onPhoneNumberChanged(value: String) {
        val inputError = validateNumber(value)
        // Checking on every change shows the error while the user types. It also turns any earlier
        // Loading or Failed state into Success.
        uiState.update { UiState.Success(inputError = inputError) }
    }

    fun loadProfile() {
        viewModelScope.launch {
            profileRepository.customerDetails(false).collect {
                when ((it as Resource<*>).status) {
                    Status.LOADING -> {
                        uiState.value = UiState.Loading
                    }

                    // Partial success counts as success, so the form is shown with no input error.
                    Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                        uiState.value = UiState.Success()
                    }

                    Status.ERROR -> {
                        val message = applicationContextService.getString(SlotConstants.errorMessagePrefix) + ErrorMessages.formatErrorFromModelWithService(it, applicationContextService, true)
                        uiState.value = UiState.Failed(message)
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Read-only view of the screen state.
     */
    fun getUiStateFlow(): StateFlow<UiState> = uiState.asStateFlow()

    /**
     * This block comes after the property initializers, so uiState and events already exist when
     * loading starts.
     */
    init {
        loadProfile()
    }
}
