/*
 * Drives a screen where the user enters an e-mail address that is sent as a customer contact
 * e-mail. On creation it collects the customer-details status and maps it to Initial, Success or
 * Failed. submit checks the address against a pattern from the toggle store and stores any input
 * error in a fresh Success state. Only a valid address is sent, and the statuses of that request
 * are collected. The UI reads the state flow, while a successful send arrives once as a
 * CloseScreen effect through a channel.
 */
package no.mivarex.minbank.features.identity.verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.SlotConstants
import app.customer.CustomerService
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.models.aws.CustomerContactEmailRequest
import app.resources.ResourceProvider
import status.Resource
import app.store.ItemStateStore
import toggles.EmailPatternToggle
import toggles.VerificationTimeoutToggle
import app.util.ErrorMessages

class VerificationEmailViewModel(
    private val applicationContextService: ResourceProvider,
    private val profileRepository: CustomerService,
    featureTogglingService: ItemStateStore
) : ViewModel() {
    // The e-mail pattern comes from the feature toggle configuration
    private val emailValidator = Regex(featureTogglingService.load(EmailPatternToggle))
    val timeoutMillis = featureTogglingService.load(VerificationTimeoutToggle)
    private val stateHolder = MutableStateFlow<ViewState>(ViewState.Initial)
    /**
     * A default Channel has no buffer, so each send waits until the UI receives it.
     */
    private val effectChannel = Channel<Effect>()

    /**
     * receiveAsFlow hands each effect to only one collector, so CloseScreen is handled once, not
     * replayed.
     */
    val effects = effectChannel.receiveAsFlow()
    val state: StateFlow<ViewState>
        get() = stateHolder.asStateFlow()

    init {
        observeStatus()
    }

    private fun validate(value: String): InputError {
        return if (emailValidator.matches(value)) InputError.NONE else InputError.INVALID_EMAIL_PATTERN
    }

    fun submit(emailValue: String) {
        val inputError = validate(emailValue)
        // This replaces any earlier state, including Failed, with a Success whose button is not
        // loading, which SubmitCollector relies on.
        stateHolder.update {
            ViewState.Success(
                inputError = inputError
            )
        }

        // An invalid address stops here, so no request is made and the error stays visible in the
        // state.
        if (inputError != InputError.NONE) return

        viewModelScope.launch {
            profileRepository
                .sendContactEmail(
                    CustomerContactEmailRequest(
                        electronicAddress = CustomerContactEmailRequest.ContactElectronicAddress(
                            electronicAddressValue = emailValue
                        )
                    )
                )
                .collect(SubmitCollector(model = this@VerificationEmailViewModel))
        }
    }

    /**
     * Runs from init, so details start loading as soon as the view model exists.
     */
    fun observeStatus() {
        viewModelScope.launch {
            profileRepository
                .customerDetails(false)
                .collect(StatusCollector(model = this@VerificationEmailViewModel))
        }
    }

    sealed interface ViewState {
        data object Initial : ViewState
        data class Success(
            val buttonLoading: Boolean = false,
            val inputError: InputError = InputError.NONE,
        ) : ViewState
        data class Failed(val errorMessage: String): ViewState
    }

    sealed interface Effect {
        data object CloseScreen : Effect
    }

    enum class InputError {
        NONE, INVALID_EMAIL_PATTERN
    }

    private class SubmitCollector(
        private val model: VerificationEmailViewModel
    ) : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {
            when (value.status) {
                Status.LOADING -> {
                    // The cast assumes the current state is still the Success set by submit; copy
                    // keeps its input error and only turns on the button spinner.
                    model.stateHolder.update { (it as ViewState.Success).copy(buttonLoading = true) }
                }

                Status.SUCCESS,
                Status.PARTIAL_SUCCESS -> {
                    // This is launched separately because send waits for the UI, and waiting would
                    // hold up collection of the submit flow.
                    model.viewModelScope.launch {
                        model.effectChannel.send(Effect.CloseScreen)
                    }
                }

                Status.ERROR -> {
                    model.stateHolder.update {
                        // The message is the prefix resource followed by the formatted error of
                        // this resource.
                        ViewState.Failed(
                            model.applicationContextService.getString(SlotConstants.errorMessagePrefix) +
                                ErrorMessages.formatErrorFromModelWithService(value, model.applicationContextService, true)
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    private class StatusCollector(
        private val model: VerificationEmailViewModel
    ) : FlowCollector<Resource<*>> {

        override suspend fun emit(value: Resource<*>) {
            when (value.status) {
                Status.LOADING -> {
                    // LOADING resets to Initial, dropping any input error or spinner shown before.
                    model.stateHolder.value = ViewState.Initial
                }

                Status.SUCCESS,
                Status.PARTIAL_SUCCESS -> {
                    // Default values give a state with the button idle and no input error, ready
                    // for entry.
                    model.stateHolder.value = ViewState.Success()
                }

                Status.ERROR -> {
                    val errorMessage = model.applicationContextService.getString(SlotConstants.errorMessagePrefix) +
                        ErrorMessages.formatErrorFromModelWithService(value, model.applicationContextService, true)
                    model.stateHolder.value = ViewState.Failed(errorMessage)
                }
                else -> Unit
            }
        }
    }

}
