/*
 * Converts TalteZoAdditionalRequiredFieldResponse to and from JSON with Moshi, handing each
 * property to a child adapter fetched from the Moshi instance at construction. fromJson reads the
 * object once, matching each key by its index in options and storing the value in a nullable
 * local. After endObject it builds the data class, throwing for any required property that never
 * appeared. toJson writes all thirteen properties in a fixed order, sharing one adapter among the
 * properties of each type. The options list and the when branches in fromJson must stay in the
 * same order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TalteZoAdditionalRequiredFieldResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TalteZoAdditionalRequiredFieldResponse>() {
    /**
     * selectName returns a key's position in this list, so 0 is fieldName and 12 is validValues;
     * reordering these strings without renumbering the when branches would put values into the
     * wrong properties, and keys not listed give -1.
     */
    private val options = JsonReader.Options.of(
        "fieldName", "labelText", "fieldDataType", "fieldControlType", "mandatory",
        "fieldValue", "minTextLength", "sortingOrder", "maxTextLength", "minNumericValue",
        "maxNumericValue", "validationRegex", "validValues",
    )

    /**
     * emptySet() means no JSON qualifier annotations; the last argument only names the property if
     * the lookup fails.
     */
    private val fieldNameAdapter = moshi.adapter<FieldName>(FieldName::class.java, emptySet(), "fieldName")

    private val labelTextAdapter = moshi.adapter<String>(String::class.java, emptySet(), "labelText")

    private val fieldDataTypeAdapter = moshi.adapter<FieldDataTypeResponse>(FieldDataTypeResponse::class.java, emptySet(), "fieldDataType")

    private val fieldControlTypeAdapter = moshi.adapter<FieldTypeResponse>(FieldTypeResponse::class.java, emptySet(), "fieldControlType")

    /**
     * Boolean::class.java is the primitive boolean type, matching the non-null mandatory property.
     */
    private val mandatoryAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "mandatory")

    /**
     * Shared by fieldValue and validationRegex, even though the lookup is labelled with fieldValue
     * only.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "fieldValue")

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null; it serves all
     * four nullable Int limits.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "minTextLength")

    /**
     * Uses the primitive int type, unlike nullableIntAdapter, because sortingOrder is required and
     * non-null.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "sortingOrder")

    /**
     * Types.newParameterizedType builds List<TalteZoValidValueResponse> at runtime;
     * List::class.java alone would not carry the element type.
     */
    private val validValuesAdapter = moshi.adapter<List<TalteZoValidValueResponse>?>(
        Types.newParameterizedType(List::class.java, TalteZoValidValueResponse::class.java),
        emptySet(),
        "validValues",
    )

    override fun toString(): String = "GeneratedJsonAdapter(TalteZoAdditionalRequiredFieldResponse)"

    /**
     * Keys may come in any order, and if a key repeats, its later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): TalteZoAdditionalRequiredFieldResponse = reader.run {
        beginObject()

        // Every local starts at null, so after the loop a null required local means its key never
        // appeared; a JSON null for a required key is rejected earlier, inside the loop.
        var fieldName: FieldName? = null
        var labelText: String? = null
        var fieldDataType: FieldDataTypeResponse? = null
        var fieldControlType: FieldTypeResponse? = null
        var mandatory: Boolean? = null
        var fieldValue: String? = null
        var minTextLength: Int? = null
        var sortingOrder: Int? = null
        var maxTextLength: Int? = null
        var minNumericValue: Int? = null
        var maxNumericValue: Int? = null
        var validationRegex: String? = null
        var validValues: List<TalteZoValidValueResponse>? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A key present with JSON null fails here with unexpectedNull, a different
                    // error from the missingProperty thrown when the key is absent.
                    fieldName = fieldNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fieldName",
                        "fieldName",
                        reader,
                    )
                }

                1 -> {
                    labelText = labelTextAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "labelText",
                        "labelText",
                        reader,
                    )
                }

                2 -> {
                    fieldDataType = fieldDataTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fieldDataType",
                        "fieldDataType",
                        reader,
                    )
                }

                3 -> {
                    fieldControlType = fieldControlTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fieldControlType",
                        "fieldControlType",
                        reader,
                    )
                }

                4 -> {
                    mandatory = mandatoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mandatory",
                        "mandatory",
                        reader,
                    )
                }

                // Optional properties accept JSON null and absence alike, and both leave the value
                // null.
                5 -> fieldValue = nullableStringAdapter.fromJson(reader)

                6 -> minTextLength = nullableIntAdapter.fromJson(reader)

                // sortingOrder is required, so it gets the same null check as the first five
                // properties.
                7 -> {
                    sortingOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sortingOrder",
                        "sortingOrder",
                        reader,
                    )
                }

                8 -> maxTextLength = nullableIntAdapter.fromJson(reader)

                9 -> minNumericValue = nullableIntAdapter.fromJson(reader)

                10 -> maxNumericValue = nullableIntAdapter.fromJson(reader)

                11 -> validationRegex = nullableStringAdapter.fromJson(reader)

                // A JSON null or an absent key leaves validValues null rather than an empty list.
                12 -> validValues = validValuesAdapter.fromJson(reader)

                -1 -> { // Unknown name, skip it.
                    // skipName drops the unmatched key and skipValue drops its whole value, nested
                    // objects or arrays included, so the next hasNext call sees the following key.
                    skipName()
                    skipValue()
                }
            }
        }

        // Closes the object only after every entry has been consumed, because a missing key can
        // only be known once all keys have been seen.
        endObject()

        // Arguments are checked in order; for example, input {"labelText":"x"} throws
        // missingProperty for fieldName first, before fieldDataType is checked.
        TalteZoAdditionalRequiredFieldResponse(
            fieldName = fieldName ?: throw Util.missingProperty("fieldName", "fieldName", reader),
            labelText = labelText ?: throw Util.missingProperty("labelText", "labelText", reader),
            fieldDataType = fieldDataType
                ?: throw Util.missingProperty("fieldDataType", "fieldDataType", reader),
            fieldControlType = fieldControlType
                ?: throw Util.missingProperty("fieldControlType", "fieldControlType", reader),
            mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
            fieldValue = fieldValue,
            minTextLength = minTextLength,
            sortingOrder = sortingOrder
                ?: throw Util.missingProperty("sortingOrder", "sortingOrder", reader),
            maxTextLength = maxTextLength,
            minNumericValue = minNumericValue,
            maxNumericValue = maxNumericValue,
            validationRegex = validationRegex,
            validValues = validValues,
        )
    }

    /**
     * Writes each property, nullable ones included, in declaration order; whether a null value
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: TalteZoAdditionalRequiredFieldResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            // Each name call must be followed by exactly one value, which the child adapter
            // writes.
            name("fieldName")
            fieldNameAdapter.toJson(writer, value.fieldName)

            name("labelText")
            labelTextAdapter.toJson(writer, value.labelText)

            name("fieldDataType")
            fieldDataTypeAdapter.toJson(writer, value.fieldDataType)

            name("fieldControlType")
            fieldControlTypeAdapter.toJson(writer, value.fieldControlType)

            name("mandatory")
            mandatoryAdapter.toJson(writer, value.mandatory)

            name("fieldValue")
            nullableStringAdapter.toJson(writer, value.fieldValue)

            name("minTextLength")
            nullableIntAdapter.toJson(writer, value.minTextLength)

            name("sortingOrder")
            intAdapter.toJson(writer, value.sortingOrder)

            name("maxTextLength")
            nullableIntAdapter.toJson(writer, value.maxTextLength)

            name("minNumericValue")
            nullableIntAdapter.toJson(writer, value.minNumericValue)

            name("maxNumericValue")
            nullableIntAdapter.toJson(writer, value.maxNumericValue)

            name("validationRegex")
            nullableStringAdapter.toJson(writer, value.validationRegex)

            name("validValues")
            validValuesAdapter.toJson(writer, value.validValues)

            // Must pair with beginObject above, or the writer is left inside an unclosed object.
            endObject()
        }
    }
}
