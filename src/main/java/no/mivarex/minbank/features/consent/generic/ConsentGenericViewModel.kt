/*
 * Holds the screen state of a consent prompt as a StateFlow of ViewState. setConsentWithDetailDto
 * must be called before any other method except getUiState, because every other path reads the
 * lateinit DTO. Setting the DTO emits a ContentState whose texts depend on the consent detail
 * type. showApproving, approveConsent and rejectConsent then replace that state on dispatcherIo
 * with the consent's delivery data, the delivery outcome or a cancellation. Only external-account
 * and login details are handled; any other detail type throws.
 */
package no.mivarex.minbank.features.consent.generic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mappers.toDeliveryMethod
import app.resources.ResourceProvider
import app.constants2.StringIds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import no.mivarex.ciam.authenticationlib.identity.core.IdentityLib
import no.mivarex.ciam.authenticationlib.identity.core.Result
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.minbank.models.dto.ConsentWithDetailDto
import no.mivarex.minbank.models.dto.ExternalAccountConsentDetailsDto
import no.mivarex.minbank.models.dto.LoginConsentDetailsDto

class ConsentGenericViewModel(
    private val identityLib: IdentityLib,
    private val applicationContextService: ResourceProvider,
    private val dispatcherIo: CoroutineDispatcher
) : ViewModel() {
    /**
     * Reading this before setConsentWithDetailDto throws UninitializedPropertyAccessException.
     */
    private lateinit var consentWithDetailDto: ConsentWithDetailDto

    sealed interface ViewState {
        data class ContentState(
            val icon: Char? = null,
            val introductionText: String? = null,
            val descriptionText: String? = null,
            val primaryButtonText: String? = null,
            val secondaryButtonText: String? = null,
        ) : ViewState

        data class ConsentApproving(
            val consentId: String,
            val deliveryMethod: DeliveryMethod,
            val redirectUrlStopped: String?,
            val approvalId: String?,
            val allowBiometricAuthentication: Boolean,
        ) : ViewState

        /**
         * ApprovedState, ShowApprovedState and ErrorState are plain classes with identity
         * equality. Each new instance therefore counts as a change and reaches collectors, even
         * with identical contents.
         */
        class ApprovedState(val approvalId: String?) : ViewState

        class ShowApprovedState(val consentWithDetailDto: ConsentWithDetailDto) : ViewState

        class ErrorState(val message: String) : ViewState
    }

    /**
     * Starts as an all-null ContentState, so collectors get a value before any DTO is set.
     * StateFlow drops a new value that equals the current one, so an identical ContentState is not
     * re-emitted.
     */
    private val uiState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.ContentState())

    private fun updateState() {
        // The icon is the first character of the account id, or null when the id is empty.
        val userId = identityLib.storedIdentity.getAccountId()
        // resolveTitles throws on unsupported detail types, so uiState keeps its previous value in
        // that case.
        val (descriptionText, primaryButtonText) = resolveTitles(consentWithDetailDto)

        uiState.value = ViewState.ContentState(
            icon = userId.firstOrNull(),
            introductionText = applicationContextService.getFormattedString(
                StringIds.INTRODUCTION_TEXT_FORMAT,
                userId
            ),
            descriptionText = descriptionText,
            primaryButtonText = primaryButtonText,
            secondaryButtonText = applicationContextService.getString(StringIds.SECONDARY_BUTTON),
        )
    }

    /**
     * Returns the description and primary-button text as a pair. For a login consent, the
     * description is the format string filled with the consent's website.
     */
    private fun resolveTitles(consentWithDetailDto: ConsentWithDetailDto): Pair<String?, String?> {
        val consentDetailsDto = consentWithDetailDto.consentDetailsDto

        return when (consentDetailsDto) {
            is ExternalAccountConsentDetailsDto -> {
                applicationContextService.getString(StringIds.EXTERNAL_ACCOUNT_DESCRIPTION) to
                    applicationContextService.getString(StringIds.EXTERNAL_ACCOUNT_PRIMARY_BUTTON)
            }

            is LoginConsentDetailsDto -> {
                applicationContextService.getFormattedString(
                    StringIds.LOGIN_DESCRIPTION_FORMAT,
                    consentDetailsDto.website
                ) to applicationContextService.getString(StringIds.LOGIN_PRIMARY_BUTTON)
            }

            else -> error(message = "Action not allowed")
        }
    }

    /**
     * Re-reads the account id and strings from the current DTO. Collectors see a change only if
     * the resulting ContentState differs from the current one.
     */
    fun refresh() {
        updateState()
    }

    fun showApprovedState() {
        uiState.value = ViewState.ShowApprovedState(consentWithDetailDto)
    }

    fun showApproving() {
        // Setting MutableStateFlow.value is thread-safe, so the update can happen on the IO
        // dispatcher.
        viewModelScope.launch(dispatcherIo) {
            val consentDto = consentWithDetailDto.consentDto

            uiState.value = ViewState.ConsentApproving(
                consentId = consentDto.id,
                deliveryMethod = consentDto.deliveryMethod.toDeliveryMethod(),
                redirectUrlStopped = consentDto.redirectUrlStopped,
                approvalId = consentDto.approvalId,
                allowBiometricAuthentication = consentDto.allowBiometricAuthentication,
            )
        }
    }

    fun approveConsent() {
        viewModelScope.launch(dispatcherIo) {
            val consentDto = consentWithDetailDto.consentDto

            // Any failure becomes the same generic localized message; the Failure contents are not
            // passed on.
            val result = identityLib.deliverConsent(
                consentId = consentDto.id,
                deliveryMethod = consentDto.deliveryMethod.toDeliveryMethod()
            )

            when (result) {
                is Result.Success -> uiState.value = ViewState.ApprovedState(
                    approvalId = consentDto.redirectUrlStopped
                )

                is Result.Failure -> uiState.value =
                    ViewState.ErrorState(applicationContextService.getString(StringIds.ERROR_MESSAGE))
            }
        }
    }

    /**
     * The user declined: the pending consent is cancelled and the flow is left through the
     * consent's stopped redirect, like a finished approval.
     */
    fun rejectConsent() {
        viewModelScope.launch(dispatcherIo) {
            // The cancel result is not inspected; the ApprovedState is emitted once cancel
            // returns.
            identityLib.cancel()
            uiState.value = ViewState.ApprovedState(consentWithDetailDto.consentDto.redirectUrlStopped)
        }
    }

    /**
     * Unlike resolveTitles, an unsupported type here raises IllegalArgumentException and names the
     * offending class.
     */
    fun getTitle(): String {
        return when (val type = consentWithDetailDto.consentDetailsDto) {
            is ExternalAccountConsentDetailsDto -> {
                applicationContextService.getFormattedString(
                    StringIds.EXTERNAL_ACCOUNT_TITLE_FORMAT,
                    type.requestorName,
                )
            }

            is LoginConsentDetailsDto -> {
                applicationContextService.getFormattedString(
                    StringIds.LOGIN_TITLE_FORMAT,
                    type.providerName,
                )
            }

            else -> throw IllegalArgumentException("Not supported consent type ${type::class.java}")
        }
    }

    /**
     * Exposed as a read-only Flow, so only this class can change the state.
     */
    fun getUiState(): Flow<ViewState> = uiState

    /**
     * Calling this again replaces the DTO and recomputes the ContentState from it.
     */
    fun setConsentWithDetailDto(dto: ConsentWithDetailDto) {
        consentWithDetailDto = dto
        updateState()
    }
}
