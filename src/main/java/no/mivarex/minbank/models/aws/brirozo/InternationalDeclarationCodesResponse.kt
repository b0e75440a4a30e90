/*
 * Pairs a money limit with a list of declaration codes, both required when read from JSON.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class InternationalDeclarationCodesResponse(
    val limit: MoneyResponse,
    val codes: List<DeclarationCodeResponse>,
)
