/*
 * Holds one equity account read from JSON: its identifiers, type, total value and list of
 * holdings, all required and non-null.
 */
package no.mivarex.common.data.entity.response.equities

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.common.data.entity.type.equities.EquityAccountType

@JsonClass(generateAdapter = true)
data class EquityAccountWithHoldingsResponse(
    val name: String,
    val accountNumber: String,
    val debitAccountNumber: String,
    val accountType: EquityAccountType,
    val totalAmount: MoneyResponse,
    val holdings: List<EquityHoldingResponse>,
)
