/*
 * Holds one additional required field read from JSON: its name, label, data and control types,
 * mandatory flag and sort order, plus optional length limits, numeric limits, regex and allowed
 * values.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalteZoAdditionalRequiredFieldResponse(
    val fieldName: FieldName,
    val labelText: String,
    val fieldDataType: FieldDataTypeResponse,
    val fieldControlType: FieldTypeResponse,
    val mandatory: Boolean,
    val fieldValue: String?,
    val minTextLength: Int?,
    val sortingOrder: Int,
    val maxTextLength: Int?,
    val minNumericValue: Int?,
    val maxNumericValue: Int?,
    val validationRegex: String?,
    val validValues: List<TalteZoValidValueResponse>?,
)
