/*
 * Document request body: a required agreement number plus optional version and customer number.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceDocumentRequest(
    val agreementNumber: String,
    val agreementVersion: String?,
    val niceCustomerNumber: String?,
)
