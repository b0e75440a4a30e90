/*
 * Holds one consent and whether the user approved it, turns a confirm tap into a NextStep or
 * CancelStep event, and builds the confirmation text for the consent's type. setConsent must run
 * before getConsentMessage reads the consent. Events go through a channel that the screen collects
 * as a Flow.
 */
package no.mivarex.minbank.features.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants2.SlotConstants
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentType
import no.mivarex.minbank.models.dto.ConsentWithDetailDto
import no.mivarex.minbank.models.dto.ExternalAccountConsentDetailsDto
import app.resources.ResourceProvider

class ConsentApprovedViewModel(
    private val applicationContextService: ResourceProvider
) : ViewModel() {

    /**
     * Assigned only in setConsent; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var consentWithDetailDto: ConsentWithDetailDto
    private var approved = false
    /**
     * A default Channel has no buffer, so send waits in viewModelScope until a collector takes the
     * event, and each event reaches one collector only.
     */
    private val events = Channel<ConfirmAction>()


    fun observeEvents(): Flow<ConfirmAction> = events.receiveAsFlow()

    fun setConsent(consentWithDetailDto: ConsentWithDetailDto, approved: Boolean) {
        this.consentWithDetailDto = consentWithDetailDto
        this.approved = approved
    }

    fun confirmConsent() {
        // When setConsent has not run, approved is still false and the result is CancelStep.
        val event = if (approved) ConfirmAction.NextStep else ConfirmAction.CancelStep
        viewModelScope.launch {
            events.send(event)
        }
    }

    fun getConsentMessage(): String {
        return when (ConsentType.fromAction(consentWithDetailDto.consentDto.typeAction)) {
            ConsentType.ACCOUNT_INFORMATION_SINGLE, ConsentType.ACCOUNT_INFORMATION_RECURRING -> {
                // Only external account details carry a requestor name; for any other details
                // type, or a null name, the message shows "-".
                val name  = (consentWithDetailDto.consentDetailsDto as? ExternalAccountConsentDetailsDto)?.requestorName
                applicationContextService.getFormattedString(SlotConstants.accountInformationConsentMessage, name ?: "-")
            }
            ConsentType.PAYMENT_SINGLE,
            ConsentType.PAYMENT_RECURRING,
            ConsentType.PAYMENT_RECURRING_DELETE -> {
                applicationContextService.getString(SlotConstants.paymentConsentMessage)
            }
            // An empty message is returned for this type.
            ConsentType.AUTHORIZE_ACCESS -> {
                ""
            }
            else -> {
                // Any type not listed above throws, including an action that maps to no listed
                // type.
                throw IllegalStateException("Unknwon state")
            }

        }
    }

    sealed interface ConfirmAction {
        object NextStep : ConfirmAction
        object CancelStep : ConfirmAction
    }
}
