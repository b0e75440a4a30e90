/*
 * Holds a signing URL and a description for confirming an application.
 */
package no.mivarex.minbank.models.dto

data class TalteZoAppConfirmationDto(
    val signingURL: String,
    val description: String
)
