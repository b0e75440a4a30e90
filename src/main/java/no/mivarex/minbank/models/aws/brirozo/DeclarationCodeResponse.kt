/*
 * Holds one declaration code and its description; Moshi generates its adapter.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeclarationCodeResponse(
    val codeDescription: String,
    val codeId: Int
)
