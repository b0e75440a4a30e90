package no.mivarex.minbank.models.dto.brirozo

/**
 * One account type a country accepts: name is the payment option, with its info message and the
 * input fields that the type asks for, in the order they are shown.
 */
data class InternationalAccountTypeDto(
    val name: String,
    val infoMessage: String,
    val fields: List<InternationalAccountFieldDetailsDto>,
)
