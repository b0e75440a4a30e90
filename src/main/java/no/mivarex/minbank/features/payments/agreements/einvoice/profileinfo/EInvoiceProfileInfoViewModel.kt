/*
 * Loads the e-invoice agreement status when constructed, keeps the latest copy, and turns it plus
 * a whole-profile loading flag into a list of view models published on stateFlow. Email and phone
 * edits are checked locally first. A failed check sends an InputError text into that field's
 * channel. Otherwise an update request goes out with the unchanged notification settings and the
 * edited customer info, and its progress shows in that field's LiveData. On success the stored
 * customer info is replaced in place, the list is rebuilt and Valid is sent, so edits do nothing
 * until a load has stored a status with customer info.
 */
package no.mivarex.minbank.features.payments.agreements.einvoice.profileinfo

import app.agreement.api.AgreementApi
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.SlotConstants
import flags.FeatureToggle
import app.invoice2.CustomerInfoEpoxyMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.common.util.PhoneNumber
import no.mivarex.minbank.core.epoxy.data.LoadingState
import no.mivarex.minbank.models.aws.AgreementProvider
import no.mivarex.minbank.models.aws.AgreementStatusUpdateRequest
import no.mivarex.minbank.models.aws.CustomerInfo
import no.mivarex.minbank.models.dto.AgreementStatusDto
import app.resources.ResourceProvider
import status.Resource
import app.store.ItemStateStore

class EInvoiceProfileInfoViewModel(
    private val applicationContextService: ResourceProvider,
    private val invoiceProfileInfoViewHelper: CustomerInfoEpoxyMapper,
    private val agreementsRepository: AgreementApi,
    private val dispatcherIo: CoroutineDispatcher,
    private val featureTogglingService: ItemStateStore
) : ViewModel() {

    /**
     * Events sent by the two edit callbacks; because the channel is read through receiveAsFlow,
     * each event reaches only one collector of profileFlow.
     */
    sealed class ProfileEvent {
        object Load : ProfileEvent()
        object Refresh : ProfileEvent()
    }

    /**
     * Sent on the email and phone flows: InputError carries resolved text after a failed local
     * check or a failed server call, Valid follows a successful save.
     */
    sealed class ValidationResult {
        object Valid : ValidationResult()
        data class InputError(val message: String) : ValidationResult()
    }

    /**
     * Replaced only on SUCCESS or PARTIAL_SUCCESS loads; an ERROR keeps the previous value, and
     * while it is null the update methods launch but send nothing.
     */
    private var agreementStatus: AgreementStatusDto? = null
    /**
     * Buffered, so events sent before anything collects are held rather than dropped, and send
     * suspends only when the buffer is full.
     */
    private val profileChannel = Channel<ProfileEvent>(Channel.BUFFERED)
    private val _profileFlow = profileChannel.receiveAsFlow()
    private val emailErrorChannel = Channel<ValidationResult>(Channel.BUFFERED)
    private val _emailErrorFlow = emailErrorChannel.receiveAsFlow()
    private val phoneErrorChannel = Channel<ValidationResult>(Channel.BUFFERED)
    private val _phoneErrorFlow = phoneErrorChannel.receiveAsFlow()
    private val _stateFlow = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Passed to buildModels; it is LOADING only between a LOADING emission and the next SUCCESS,
     * PARTIAL_SUCCESS or ERROR.
     */
    private var loadingState = LoadingState.IDLE
    /**
     * Per-field save progress: LOADING while a request runs, FAILED on error, IDLE after success;
     * written with postValue because updates run on dispatcherIo.
     */
    private val emailState = MutableLiveData<LoadingState>()
    private val phoneState = MutableLiveData<LoadingState>()

    val emailErrorFlow: Flow<ValidationResult> get() = _emailErrorFlow
    val phoneErrorFlow: Flow<ValidationResult> get() = _phoneErrorFlow
    /**
     * Read live from the stored status, so null before the first successful load and updated in
     * place after a save.
     */
    val emailAddress: String? get() = agreementStatus?.customerInfo?.emailAlias
    val profileFlow: Flow<ProfileEvent> get() = _profileFlow
    val phoneNumber: String? get() = agreementStatus?.customerInfo?.phoneAlias
    val stateFlow: StateFlow<List<Any>> get() = _stateFlow
    val emailStateLiveData: LiveData<LoadingState> get() = emailState
    val phoneStateLiveData: LiveData<LoadingState> get() = phoneState

    /**
     * Handed to buildModels for the email row; it sends Refresh, whereas the phone callback below
     * sends Load.
     */
    private val emailRetry: () -> Unit = {
        viewModelScope.launch {
            profileChannel.send(ProfileEvent.Refresh)
        }
    }

    private val phoneRetry: () -> Unit = {
        viewModelScope.launch {
            profileChannel.send(ProfileEvent.Load)
        }
    }

    init {
        observeProvider()
    }

    /**
     * Collects for the lifetime of viewModelScope, so every emission from the repository rebuilds
     * the list; statuses not listed are ignored.
     */
    private fun observeProvider() {
        viewModelScope.launch(dispatcherIo) {
            agreementsRepository.getProviderAgreements(AgreementProvider.EINVOICE).collect { agreementStatusResource ->
                when (agreementStatusResource.status) {
                    Status.LOADING -> {
                        loadingState = LoadingState.LOADING
                        publishProfileState()
                    }
                    Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                        loadingState = LoadingState.IDLE
                        agreementStatus = agreementStatusResource.data
                        publishProfileState()
                    }
                    Status.ERROR -> {
                        loadingState = LoadingState.IDLE
                        publishProfileState()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * Null or empty gives EMAIL_EMPTY; every other input, valid or not, gives EMAIL_INVALID.
     */
    private fun getEmailErrorResource(email: String?): Int {
        return when {
            email.isNullOrEmpty() -> SlotConstants.EMAIL_EMPTY
            !isValidEmail(email) -> SlotConstants.EMAIL_INVALID
            else -> SlotConstants.EMAIL_INVALID
        }
    }

    /**
     * Checks run in order and the first hit wins, so an empty prefix with an empty number reports
     * PHONE_PREFIX_EMPTY; any other case gives PHONE_INVALID.
     */
    private fun getPhoneErrorResource(prefix: String?, number: String?, parsedPhoneNumber: PhoneNumber?): Int {
        return when {
            prefix.isNullOrEmpty() -> SlotConstants.PHONE_PREFIX_EMPTY
            number.isNullOrEmpty() -> SlotConstants.PHONE_NUMBER_EMPTY
            parsedPhoneNumber == null -> SlotConstants.PHONE_INVALID
            else -> SlotConstants.PHONE_INVALID
        }
    }

    /**
     * Marks the field FAILED before sending; only the exact alias-taken message gets its own text,
     * while a null error or any other code gets GENERIC_ERROR.
     */
    private suspend fun showEmailError(error: Resource.ErrorCode?) {
        emailState.postValue(LoadingState.FAILED)
        val errorMessage = when {
            error is Resource.ErrorCode.ErrorWithMessage && error.message == "minbank/error/paymentagreement/email-alias-already-taken" -> {
                SlotConstants.EMAIL_ALIAS_TAKEN
            }
            error is Resource.ErrorCode.ErrorWithMessage && error.message == "minbank/error/generic" -> {
                SlotConstants.GENERIC_ERROR
            }
            else -> SlotConstants.GENERIC_ERROR
        }
        emailErrorChannel.send(ValidationResult.InputError(applicationContextService.getString2(errorMessage)))
    }

    /**
     * Same flow as showEmailError, with phone-specific texts and GENERIC_PHONE_ERROR as the
     * fallback.
     */
    private suspend fun showPhoneError(error: Resource.ErrorCode?) {
        phoneState.postValue(LoadingState.FAILED)
        val errorMessage = when {
            error is Resource.ErrorCode.ErrorWithMessage && error.message == "minbank/error/paymentagreement/phone-alias-already-taken" -> {
                SlotConstants.PHONE_ALIAS_TAKEN
            }
            error is Resource.ErrorCode.ErrorWithMessage && error.message == "minbank/error/generic" -> {
                SlotConstants.GENERIC_PHONE_ERROR
            }
            else -> SlotConstants.GENERIC_PHONE_ERROR
        }
        phoneErrorChannel.send(ValidationResult.InputError(applicationContextService.getString2(errorMessage)))
    }

    /**
     * Both callers reject null and empty input first, so the matcher only sees non-empty text.
     */
    private fun isValidEmail(email: String?): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * The toggle is read on every publish, so a change takes effect at the next rebuild; when it
     * is off, both callbacks are passed as null.
     */
    private fun publishProfileState() {
        // The edit callbacks are only handed to the view when the feature toggle is on
        val modelList = invoiceProfileInfoViewHelper.buildModels(
            agreementStatus?.customerInfo,
            if (!featureTogglingService.load(FeatureToggle.EINVOICE_PROFILE_EDITING)) null else emailRetry,
            if (!featureTogglingService.load(FeatureToggle.EINVOICE_PROFILE_EDITING)) null else phoneRetry,
            loadingState
        )

        // Called from IO coroutines; the write runs in viewModelScope's own dispatcher.
        viewModelScope.launch {
            _stateFlow.value = modelList
        }
    }

    /**
     * Returns at once; the error text is sent in a separate coroutine, so the caller sees false
     * before the message arrives.
     */
    private fun validateEmail(email: String?): Boolean {
        return if (!email.isNullOrEmpty() && isValidEmail(email)) {
            true
        } else {
            viewModelScope.launch {
                emailErrorChannel.send(ValidationResult.InputError(applicationContextService.getString2(getEmailErrorResource(email))))
            }
            false
        }
    }

    private fun validatePhone(prefix: String?, number: String?, parsedPhoneNumber: PhoneNumber?): Boolean {
        // Only requires a non-null parsedPhoneNumber; its contents are not compared with prefix or
        // number.
        return if (!prefix.isNullOrEmpty() && !number.isNullOrEmpty() && parsedPhoneNumber != null) {
            true
        } else {
            viewModelScope.launch {
                phoneErrorChannel.send(
                    ValidationResult.InputError(
                        applicationContextService.getString2(getPhoneErrorResource(prefix, number, parsedPhoneNumber))
                    )
                )
            }
            false
        }
    }

    fun updateEmail(email: String?) {
        // Invalid input stops here without touching emailState.
        if (!validateEmail(email)) return

        viewModelScope.launch(dispatcherIo) {
            agreementStatus?.customerInfo?.let {
                // copy keeps all other customer fields unchanged.
                val updated = it.copy(emailAlias = email)
                val updateRequest = AgreementStatusUpdateRequest(
                    emailNotification = agreementStatus?.emailNotification,
                    smsNotification = agreementStatus?.smsNotification,
                    customerInfo = updated
                )
                agreementsRepository.updateAgreementStatus(AgreementProvider.EINVOICE, updateRequest).collect { agreementStatusResource ->
                    when (agreementStatusResource.status) {
                        Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                            // Updating the stored status in place lets the rebuilt list show the
                            // new alias without reloading.
                            agreementStatus?.customerInfo = updated
                            publishProfileState()
                            emailState.postValue(LoadingState.IDLE)
                            // Sent after the field is set to IDLE, so observers see the finished
                            // state before Valid.
                            emailErrorChannel.send(ValidationResult.Valid)
                        }
                        Status.ERROR -> showEmailError(agreementStatusResource.error)
                        Status.LOADING -> emailState.postValue(LoadingState.LOADING)
                        else -> Unit
                    }
                }
            }
        }
    }

    fun updatePhone(prefix: String?, number: String?, parsedPhoneNumber: PhoneNumber?) {
        // Invalid input stops here without touching phoneState.
        if (!validatePhone(prefix, number, parsedPhoneNumber)) return

        viewModelScope.launch(dispatcherIo) {
            agreementStatus?.customerInfo?.let {
                val updated = it.copy(
                    phoneAlias = "+$prefix$number"
                )
                val updateRequest = AgreementStatusUpdateRequest(
                    emailNotification = agreementStatus?.emailNotification,
                    smsNotification = agreementStatus?.smsNotification,
                    customerInfo = updated
                )
                agreementsRepository.updateAgreementStatus(AgreementProvider.EINVOICE, updateRequest).collect { agreementStatusResource ->
                    when (agreementStatusResource.status) {
                        Status.SUCCESS, Status.PARTIAL_SUCCESS -> {
                            // Same in-place replacement as the email path, followed by a rebuild
                            // of the list.
                            agreementStatus?.customerInfo = updated
                            publishProfileState()
                            phoneState.postValue(LoadingState.IDLE)
                            phoneErrorChannel.send(ValidationResult.Valid)
                        }
                        // Routes the error through showPhoneError, which marks the field FAILED
                        // and sends an InputError text.
                        Status.ERROR -> showPhoneError(agreementStatusResource.error)
                        Status.LOADING -> phoneState.postValue(LoadingState.LOADING)
                        else -> Unit
                    }
                }
            }
        }
    }
}
