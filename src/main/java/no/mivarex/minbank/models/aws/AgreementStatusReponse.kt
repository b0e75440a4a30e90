/*
 * Holds one agreement's status, provider and notification flags. Moshi generates its JSON adapter
 * from the annotation, and customerInfo is the only nullable property.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementStatusReponse(
    val customerInfo: CustomerInfo?,
    val emailNotification: Boolean,
    val objectId: String,
    val provider: AgreementProvider,
    val smsNotification: Boolean,
    val status: AgreementStatus
)
