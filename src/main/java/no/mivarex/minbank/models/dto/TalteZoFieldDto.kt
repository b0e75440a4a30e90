/*
 * Holds one application form field; only fieldValue is mutable, so updates to the entered value
 * happen on the DTO in place.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.FieldName

data class TalteZoFieldDto(
    val fieldName: FieldName,
    val options: FieldOptions,
    val type: FieldType?,
    val labelText: String,
    val mandatory: Boolean,
    var fieldValue: String?,
    val validationRegex: String?,
) {
    /** The name its callers use (TalteZoViewModel) for [mandatory]. */
    val isMandatory: Boolean get() = mandatory
}
