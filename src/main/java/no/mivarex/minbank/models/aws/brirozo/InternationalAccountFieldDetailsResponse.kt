/*
 * Describes one input field of an international account form: its label, length limit, validation
 * pattern, help info and error text.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InternationalAccountFieldDetailsResponse(
    val key: String,
    val displayName: String,
    val required: Boolean,
    val maxLength: Int,
    val placeholder: String,
    val validationRegex: String,
    val info: InternationalAccountFieldInfoResponse,
    val errorMessage: String
)
