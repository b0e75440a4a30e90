/*
 * Names a provider's logo image with its link and padding.
 */
package no.mivarex.minbank.models.dto

data class Logo(
    val logo: Int?,
    var providerUrl: String,
    var imagePadding: Int
)
