/*
 * Converts CustomerDetailsOngoingDueDiligenceDetailsResponse to and from a JSON object. A single
 * String adapter serves title, description and ssoPath, and a nested adapter handles
 * postponeLimits. fromJson accepts the fields in any order and throws on an explicit null for any
 * of the four non-null fields. It checks that those fields are present after the object closes,
 * then builds the instance with named arguments. toJson writes the five names in declaration
 * order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CustomerDetailsOngoingDueDiligenceDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerDetailsOngoingDueDiligenceDetailsResponse>() {
    /**
     * Indices 0 to 4 follow this order and select the branches of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("required", "title", "description", "ssoPath", "postponeLimits")
    /**
     * The local for required is a nullable Boolean, so it stays null until the key is seen; a JSON
     * null throws rather than defaulting to false.
     */
    private val requiredAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "required")
    /**
     * Shared by title, description and ssoPath, which all get the same non-null String handling.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val postponeLimitsAdapter: JsonAdapter<CustomerDetailsPostponeLimitsResponse> = moshi.adapter<CustomerDetailsPostponeLimitsResponse>(CustomerDetailsPostponeLimitsResponse::class.java, emptySet(), "postponeLimits")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CustomerDetailsOngoingDueDiligenceDetailsResponse {
        reader.beginObject()
        var required: Boolean? = null
        var title: String? = null
        var description: String? = null
        var ssoPath: String? = null
        var postponeLimits: CustomerDetailsPostponeLimitsResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> required = requiredAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required", "required", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> ssoPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssoPath", "ssoPath", reader)
                // postponeLimits keeps whatever the adapter returns, so a JSON null and an absent
                // key both give null.
                4 -> postponeLimits = postponeLimitsAdapter.fromJson(reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }

        reader.endObject()

        // Presence is checked only after the whole object has been read. For example,
        // {"title":"x"} fails on required, because required is checked before title.
        if (required == null) throw Util.missingProperty("required", "required", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (description == null) throw Util.missingProperty("description", "description", reader)
        if (ssoPath == null) throw Util.missingProperty("ssoPath", "ssoPath", reader)

        return CustomerDetailsOngoingDueDiligenceDetailsResponse(
            required = required!!,
            title = title!!,
            description = description!!,
            ssoPath = ssoPath!!,
            postponeLimits = postponeLimits
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: CustomerDetailsOngoingDueDiligenceDetailsResponse?
    ) {
        // A null value is refused; callers who need null output must wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("required")
        requiredAdapter.toJson(writer, value.required)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("ssoPath")
        stringAdapter.toJson(writer, value.ssoPath)
        writer.name("postponeLimits")
        postponeLimitsAdapter.toJson(writer, value.postponeLimits)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(71).append("GeneratedJsonAdapter(").append("CustomerDetailsOngoingDueDiligenceDetailsResponse").append(')').toString()
    }
}
