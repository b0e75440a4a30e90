/*
 * Converts InternationalAccountFieldDetailsResponse to and from a JSON object through Moshi. The
 * constructor asks Moshi once for adapters of String, Boolean, Int and the nested info type.
 * fromJson maps each incoming key to a slot in the options table, reads its value through the
 * matching adapter into a nullable local, and skips names it does not know. All eight locals are
 * checked only after endObject, so a missing key fails after the whole object has been consumed.
 * toJson writes the eight fields in declaration order and hands the info object to its own
 * adapter.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "VARIABLE_WITH_REDUNDANT_INITIALIZER", "LocalVariableName",
        "PropertyName", "EnumEntryName", "ClassName")
public class InternationalAccountFieldDetailsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<InternationalAccountFieldDetailsResponse>() {
    /**
     * The position here is the index selectName returns, so entry 3, maxLength, lands in branch 3.
     * Adding or reordering names must shift the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "displayName", "required",
            "maxLength", "placeholder", "validationRegex", "info", "errorMessage")

    /**
     * One String adapter serves all five string fields, including displayName, placeholder,
     * validationRegex and errorMessage; the name passed is that of the first field using it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "key")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "required")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "maxLength")

    /**
     * The nested info object is parsed by whatever adapter Moshi resolves for
     * InternationalAccountFieldInfoResponse.
     */
    private val infoAdapter: JsonAdapter<InternationalAccountFieldInfoResponse> =
            moshi.adapter<InternationalAccountFieldInfoResponse>(InternationalAccountFieldInfoResponse::class.java,
            emptySet(), "info")

    /**
     * 62 is the exact length: a 21-character prefix, the 40-character class name and a closing
     * parenthesis.
     */
    override public fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("InternationalAccountFieldDetailsResponse").append(')')
    }

    override public fun fromJson(reader: JsonReader): InternationalAccountFieldDetailsResponse {
        var key: String? = null
        var displayName: String? = null
        var required: Boolean? = null
        var maxLength: Int? = null
        var placeholder: String? = null
        var validationRegex: String? = null
        var info: InternationalAccountFieldInfoResponse? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "displayName", reader)
                // A JSON null for required throws unexpectedNull at once, while false is an
                // ordinary value and is kept.
                2 -> required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required", "required", reader)
                3 -> maxLength = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxLength", "maxLength", reader)
                4 -> placeholder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeholder", "placeholder", reader)
                5 -> validationRegex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validationRegex", "validationRegex", reader)
                // Any error raised while reading the nested info object is not caught here and
                // leaves this call unchanged.
                6 -> info = infoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
                7 -> errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage", "errorMessage", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value, and a key never seen throws missingProperty. For
        // example, an object with no errorMessage fails here even when the other seven fields are
        // present.
        return InternationalAccountFieldDetailsResponse(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
            required = required ?: throw Util.missingProperty("required", "required", reader),
            maxLength = maxLength ?: throw Util.missingProperty("maxLength", "maxLength", reader),
            placeholder = placeholder ?: throw Util.missingProperty("placeholder", "placeholder", reader),
            validationRegex = validationRegex ?: throw Util.missingProperty("validationRegex",
                "validationRegex", reader),
            info = info ?: throw Util.missingProperty("info", "info", reader),
            errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage",
                "errorMessage", reader)
        )
    }

    override public fun toJson(writer: JsonWriter,
            value_: InternationalAccountFieldDetailsResponse?): Unit {
        // Only non-null values can be written: null throws instead of emitting JSON null, and
        // wrapping the adapter with nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("required")
        booleanAdapter.toJson(writer, value_.required)
        writer.name("maxLength")
        intAdapter.toJson(writer, value_.maxLength)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value_.placeholder)
        writer.name("validationRegex")
        stringAdapter.toJson(writer, value_.validationRegex)
        writer.name("info")
        infoAdapter.toJson(writer, value_.info)
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
