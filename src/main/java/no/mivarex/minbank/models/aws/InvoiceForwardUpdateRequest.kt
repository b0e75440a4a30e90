package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Update request for an invoice forward.
 *
 * @property action an action to perform
 */
@JsonClass(generateAdapter = true)
data class InvoiceForwardUpdateRequest(
    val action: InvoiceForwardUpdateAction
)
