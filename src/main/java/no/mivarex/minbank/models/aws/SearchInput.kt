package no.mivarex.minbank.models.aws

/**
 * Common shape for a search input: an id, its type, its current value and, where it has them, its
 * selectable values and options.
 */
interface SearchInput {
    val id: String
    val type: SearchInputType
    val value: String?
    val values: List<String>? get() = null
    val options: List<*>? get() = null
}
