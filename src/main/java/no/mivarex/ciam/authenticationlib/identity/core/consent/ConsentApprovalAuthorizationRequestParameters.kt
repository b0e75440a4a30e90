/*
 * Carries a consent-approval flag and a delivery method, with the delivery method assigned in an
 * init block.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent

class ConsentApprovalAuthorizationRequestParameters(val isConsentApproval: Boolean, deliveryMethod: DeliveryMethod) {
    val deliveryMethod: DeliveryMethod

    init {
        this.deliveryMethod = deliveryMethod
    }
}
