/*
 * Holds a money amount with its display label; neither may be null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class TeaserBox(
    val amount: MoneyResponse,
    val label: String
)
