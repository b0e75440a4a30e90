/*
 * A chip-type search input with an id and optional values; the mutable value lies outside
 * data-class equality and copy.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChipInput(
    override val id: String,
    override val values: List<String>?
) : SearchInput {
    override val type: SearchInputType = SearchInputType.CHIP
    override var value: String? = null
}
