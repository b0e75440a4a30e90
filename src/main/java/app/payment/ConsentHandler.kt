package app.payment

import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentData
import no.mivarex.minbank.models.dto.ConsentWithDetailDto

/**
 * Turns a consent request of the identity library into the app's consent with its details; null
 * when the request cannot be handled.
 */
interface ConsentHandler {
    fun toConsentWithDetailDto(consentData: ConsentData): ConsentWithDetailDto?
}
