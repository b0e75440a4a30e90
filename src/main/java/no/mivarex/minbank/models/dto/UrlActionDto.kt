/*
 * Pairs a URL string with the text shown on its button.
 */
package no.mivarex.minbank.models.dto

data class UrlActionDto(val url: String, val buttonText: String)
