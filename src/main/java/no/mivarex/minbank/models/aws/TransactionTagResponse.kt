/*
 * Holds one tag with an optional description, transaction count and total amount; only tag is
 * non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class TransactionTagResponse (
    val tag:String,
    val description: String?,
    val numberOfTransactions: Long?,
    val totalAmount: MoneyResponse?
)
