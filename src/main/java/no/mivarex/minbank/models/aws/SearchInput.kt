package no.mivarex.minbank.models.aws

/**
 * Common shape for a search input: an id, its current value and its selectable options.
 */
interface SearchInput {
    val id: String
    val value: String
    val options: List<SearchInputOption>
}
