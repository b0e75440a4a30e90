/*
 * Moshi-mapped record of one card-order status entry, with its icon, title, sort order, an
 * optional message and an update time kept as a string.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusDetails (
    val icon: Icon,
    val infoMessage: String?,
    val sortOrder: Int,
    val status: CardOrderStatus,
    val title: String,
    val updateDateTime: String?,
)
