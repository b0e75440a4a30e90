/*
 * Models each navigation event as one case of a sealed interface: targets needing no input are
 * data objects and the rest are data classes holding their input, so a when over it can cover
 * every case.
 */
package app.payments.state2

import no.mivarex.minbank.models.aws.brirozo.TalvoVoStatus
import no.mivarex.minbank.models.dto.brirozo.DeclarationCodeDto

/**
 * The new international payment screen's navigation events: NewInternationalPaymentViewModel sends
 * them, NewInternationalPaymentFragment's dispatchState opens the screen each one names.
 */
sealed interface PaymentNavigation {
    /**
     * Data objects are singletons with a readable toString, so repeated events compare equal and
     * log by name.
     */
    data object NavigateBack : PaymentNavigation
    data object NavigateToAccountSelection : PaymentNavigation
    data object NavigateToDateSelection : PaymentNavigation
    data object NavigateToInfo : PaymentNavigation
    data object NavigateToSuccess : PaymentNavigation
    data class NavigateToCurrencySelection(val countryCode: String, val selectedCurrencyCode: String?) : PaymentNavigation
    data class NavigateToRecipientDetails(
        val recipientName: String,
        val bankAccount: String,
        val currency: String?,
        val recipientAddress: String?,
    ) : PaymentNavigation
    data class NavigateToRecipientMessage(val message: String?) : PaymentNavigation
    data class NavigateToPaymentPurpose(val description: String, val declarationCodes: List<DeclarationCodeDto>) : PaymentNavigation
    /**
     * The event carries only the authorization id for the authentication step.
     */
    data class AuthenticatePayment(val authorizationId: String) : PaymentNavigation
    data class NavigateToActivationPage(val activationStatus: TalvoVoStatus) : PaymentNavigation
}
