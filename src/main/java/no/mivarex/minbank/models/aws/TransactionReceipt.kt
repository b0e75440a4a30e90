/*
 * A receipt record of three required strings; Moshi generates its adapter, and it implements
 * java.io.Serializable.
 */
package no.mivarex.minbank.models.aws

import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionReceipt(
    val receiptId: String,
    val uploadedDate: String,
    val domainReferenceId: String,
) : Serializable
