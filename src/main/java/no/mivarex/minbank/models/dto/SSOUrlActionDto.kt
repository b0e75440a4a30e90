package no.mivarex.minbank.models.dto

/**
 * A button that opens startPage on host through single sign-on.
 */
data class SSOUrlActionDto(
    val host: String,
    val startPage: String,
    val buttonText: String,
)
