package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonClass

/**
 * The structured remittance information of a payment consent: its KID.
 */
@JsonClass(generateAdapter = true)
data class RemittanceInformationStructured(
    val kid: String
)
