/*
 * Converts FilterComponentResponse values to and from JSON objects through Moshi, using child
 * adapters that are looked up once in the constructor. Reading takes keys in any order, holds each
 * value in a local and builds the response only after the closing brace, so required fields can be
 * checked at the end. Writing emits all eight keys in one fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterComponentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FilterComponentResponse>() {
    /**
     * Each name's position is the index selectName returns, so the numbered branches in fromJson
     * depend on this order and must be renumbered if it changes.
     */
    private val options = JsonReader.Options.of(
        "id", "label", "type", "sortingOrder", "defaultValue",
        "recordCount", "range", "validValues"
    )

    /**
     * Shared by id and label, which are both required strings.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val typeAdapter = moshi.adapter<FilterType>(FilterType::class.java, emptySet(), "type")

    private val sortingOrderAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "sortingOrder")

    private val defaultValueAdapter = moshi.adapter<String>(String::class.java, emptySet(), "defaultValue")

    /**
     * Uses the boxed Int type so recordCount can stay null, unlike the primitive adapter used for
     * sortingOrder.
     */
    private val recordCountAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "recordCount")

    private val rangeAdapter = moshi.adapter<FilterRange?>(FilterRange::class.java, emptySet(), "range")

    private val validValuesAdapter = moshi.adapter<List<FilterMetaData>?>(
        Types.newParameterizedType(List::class.java, FilterMetaData::class.java), emptySet(), "validValues")

    override fun toString(): String = "GeneratedJsonAdapter(FilterComponentResponse)"

    override fun fromJson(reader: JsonReader): FilterComponentResponse {
        var id: String? = null
        var label: String? = null
        var type: FilterType? = null
        var sortingOrder: Int? = null
        var defaultValue: String? = null
        var recordCount: Int? = null
        var range: FilterRange? = null
        var validValues: List<FilterMetaData>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key sent as explicit null fails here at once, while a key that never
                // appears is caught after endObject; a repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> sortingOrder = sortingOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortingOrder", "sortingOrder", reader)
                // Optional fields keep null whether the value is null or the key is absent.
                4 -> defaultValue = defaultValueAdapter.fromJson(reader)
                5 -> recordCount = recordCountAdapter.fromJson(reader)
                6 -> range = rangeAdapter.fromJson(reader)
                7 -> validValues = validValuesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed, name and value, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with id, label and type but no sortingOrder fails here, with
        // missingProperty naming sortingOrder.
        return FilterComponentResponse(
            id ?: throw Util.missingProperty("id", "id", reader),
            label ?: throw Util.missingProperty("label", "label", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            sortingOrder ?: throw Util.missingProperty("sortingOrder", "sortingOrder", reader),
            defaultValue,
            recordCount,
            range,
            validValues
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterComponentResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Optional fields are passed to their adapters even when null.
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("label"); stringAdapter.toJson(writer, value_.label)
        writer.name("type"); typeAdapter.toJson(writer, value_.type)
        writer.name("sortingOrder"); sortingOrderAdapter.toJson(writer, value_.sortingOrder)
        writer.name("defaultValue"); defaultValueAdapter.toJson(writer, value_.defaultValue)
        writer.name("recordCount"); recordCountAdapter.toJson(writer, value_.recordCount)
        writer.name("range"); rangeAdapter.toJson(writer, value_.range)
        writer.name("validValues"); validValuesAdapter.toJson(writer, value_.validValues)
        writer.endObject()
    }
}
