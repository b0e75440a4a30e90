package no.mivarex.minbank.models.aws

import nd.i_2

/**
 * immediatePayment cannot be null, so it must be constructed with an explicit true or false.
 */
@i_2(generateAdapter = true)
internal data class DomesticPaymentConfirmRequest(val immediatePayment: Boolean)
