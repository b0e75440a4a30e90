package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonClass

/**
 * The payload of a payment consent (written from its reader, app.payment.PaymentConsentMapper): the
 * payments the consent covers and the third party that asks for it. A null list is no usable consent.
 */
@JsonClass(generateAdapter = true)
data class PaymentConsent(
    val details: List<PaymentConsentDetails>?,
    val thirdParty: String
)
