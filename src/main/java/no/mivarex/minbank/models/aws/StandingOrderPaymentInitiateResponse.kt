package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.minbank.models.TransactionStatusResponse

/**
 * Holds three required values; as a plain class it has no generated equals, hashCode or copy.
 */
@JsonClass(generateAdapter = true)
class StandingOrderPaymentInitiateResponse(
    val agreementId: String,
    val transactionStatus: TransactionStatusResponse,
    val authorizationId: String
)
