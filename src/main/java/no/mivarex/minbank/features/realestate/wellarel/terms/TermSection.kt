package no.mivarex.minbank.features.realestate.wellarel.terms

/**
 * One section of the terms screen: the string resources of its title and its description.
 */
data class TermSection(
    val title: Int,
    val description: Int
)
