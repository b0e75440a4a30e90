/*
 * Builds a ConsentWithDetailDto from a consent request in two steps, first the details and then
 * the consent itself. The payment provider is asked first. Only when it gives null is the JSON
 * payload parsed by readDetails. A payload that is not valid JSON, or that lacks a required field,
 * ends as null rather than an exception. The delivery method and the state are then mapped into
 * the app's enums.
 */
package app.payment

import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentData
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentType
import no.mivarex.ciam.authenticationlib.identity.core.consent.DeliveryMethod
import no.mivarex.minbank.models.dto.ConsentDeliveryMethod
import no.mivarex.minbank.models.dto.ConsentDetailDto
import no.mivarex.minbank.models.dto.ConsentDto
import no.mivarex.minbank.models.dto.ConsentState
import no.mivarex.minbank.models.dto.ConsentWithDetailDto
import no.mivarex.minbank.models.dto.ExternalAccountAccessInformationDto
import no.mivarex.minbank.models.dto.ExternalAccountConsentDetailsDto
import no.mivarex.minbank.models.dto.LoginConsentDetailsDto
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the details of a consent from its JSON payload, whose fields carry the names of the
 * details' properties. Log-in and account-information consents are read; a payment consent's single
 * payment is read by the payment consent provider (PaymentConsentMapper); a payload that lacks a field
 * gives null.
 */
class ConsentHandlerImpl(private val paymentConsentProvider: PaymentConsentProvider) : ConsentHandler {

    override fun toConsentWithDetailDto(consentData: ConsentData): ConsentWithDetailDto? {
        // The payment result wins whenever it is non-null. A null from readDetails, for a type it
        // does not handle, makes the whole method return null.
        val details = paymentConsentProvider.getSinglePaymentDetails(consentData) ?: try {
            readDetails(consentData.type, JSONObject(consentData.payload))
        } catch (e: JSONException) {
            null
        } ?: return null
        val consent = ConsentDto(
            typeAction = consentData.type.action,
            id = consentData.id,
            deliveryMethod = when (consentData.deliveryMethod) {
                // Any delivery method other than AppSwitch becomes PushNotification.
                DeliveryMethod.AppSwitch -> ConsentDeliveryMethod.AppSwitch
                else -> ConsentDeliveryMethod.PushNotification
            },
            redirectUrlCompleted = consentData.redirectUrlFlowCompleted,
            redirectUrlStopped = consentData.redirectUrlFlowStopped,
            approvalId = consentData.approvalId?.value,
            allowBiometricAuthentication = consentData.allowBiometricAuthentication,
            state = consentState(consentData.state),
        )
        return ConsentWithDetailDto(consent, details)
    }

    /**
     * Only the three listed consent types produce details; every other type gives null.
     */
    private fun readDetails(type: ConsentType, payload: JSONObject): ConsentDetailDto? = when (type) {
        ConsentType.AUTHORIZE_ACCESS -> LoginConsentDetailsDto(
            providerName = payload.getString("providerName"),
            website = payload.getString("website"),
        )

        // Both account-information types read the same fields. The type only sets the default of
        // recurringIndicator; for example, a recurring consent whose payload omits the flag gets
        // true.
        ConsentType.ACCOUNT_INFORMATION_SINGLE, ConsentType.ACCOUNT_INFORMATION_RECURRING -> {
            val access = payload.getJSONObject("access")
            ExternalAccountConsentDetailsDto(
                access = ExternalAccountAccessInformationDto(
                    info = access.optJSONArray("info").strings(),
                    balances = access.optJSONArray("balances").strings(),
                    transactions = access.optJSONArray("transactions").strings(),
                ),
                requestorName = payload.getString("requestorName"),
                recurringIndicator = payload.optBoolean("recurringIndicator", type == ConsentType.ACCOUNT_INFORMATION_RECURRING),
                validUntil = payload.getString("validUntil"),
                frequencyPerDay = payload.optInt("frequencyPerDay", 1),
            )
        }

        else -> null
    }

    /**
     * A missing array gives an empty list, so an absent info, balances or transactions entry does
     * not fail the read.
     */
    private fun JSONArray?.strings(): List<String> = if (this == null) emptyList() else List(length()) { getString(it) }

    /** A consent handed over without a state waits for the user. */
    private fun consentState(state: String?): ConsentState =
        if (state == null) ConsentState.Pending else ConsentState.values().firstOrNull { it.name.equals(state, ignoreCase = true) } ?: ConsentState.Unknown
}
