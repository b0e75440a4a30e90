/*
 * Describes one international account form field, with its label, required flag, length limit,
 * validation pattern and messages.
 */
package no.mivarex.minbank.models.dto.brirozo

data class InternationalAccountFieldDetailsDto(
    val key: String,
    val displayName: String,
    val required: Boolean,
    val maxLength: Int,
    val placeholder: String,
    val validationRegex: String,
    val info: InternationalAccountFieldInfoDto,
    val errorMessage: String,
)
