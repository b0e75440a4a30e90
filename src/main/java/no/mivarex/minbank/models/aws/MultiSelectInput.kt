/*
 * Multi-select search input whose value is the mutable selectedValue, kept outside the constructor
 * and so outside equals and copy.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiSelectInput(
        override val id: String,
        override val values: List<String>?
) : SearchInput {

    var selectedValue: String? = null
    override val type: SearchInputType = SearchInputType.MULTISELECT

    override val value: String?
        get() = selectedValue
}
