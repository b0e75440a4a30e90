/*
 * Holds a money amount as a BigDecimal together with its currency string.
 */
package no.mivarex.minbank.models.ciam

import java.math.BigDecimal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsentMoney(
    val currency: String,
    val amount: BigDecimal
)
