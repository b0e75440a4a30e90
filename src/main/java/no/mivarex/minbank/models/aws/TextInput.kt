/*
 * Text search input whose value is its nullable text, with fixed TEXT type and no options.
 * Equality and hashing use only id and text, because the other properties never vary between
 * instances.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TextInput(
    override val id: String,
    val text: String?
) : SearchInput {
    override val type: SearchInputType = SearchInputType.TEXT
    override val options: List<*>? = null
    /**
     * Read on each access, so value always matches text, and is null whenever text is null.
     */
    override val value: String?
        get() = text

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextInput) return false

        if (id != other.id) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null text contributes 0, so two inputs that share an id and both have null text hash
        // alike, matching equals.
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextInput(id=$id, text=$text)"
    }
}
