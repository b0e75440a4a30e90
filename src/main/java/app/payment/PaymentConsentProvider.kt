package app.payment

import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentData
import no.mivarex.minbank.models.dto.SinglePaymentConsentDetailsDto

/**
 * The payment of a payment consent (written from its implementation, PaymentConsentMapper): null when the
 * consent is of another type or does not hold exactly one payment.
 */
interface PaymentConsentProvider {
    fun getSinglePaymentDetails(consentData: ConsentData): SinglePaymentConsentDetailsDto?
}
