package no.mivarex.minbank.models.dto

/**
 * The customer's qualification letters, as cached by QualificationCache.
 */
data class QualificationDto(
    val letters: List<WellaRelLetterDto>
)
