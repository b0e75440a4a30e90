/*
 * Converts InternationalDeclarationCodesResponse to and from a JSON object with the keys limit and
 * codes, handing each value to an adapter taken from the Moshi instance passed in. fromJson
 * collects keys in any order into nullable locals and skips unknown keys. It builds the object
 * only when both keys were present and non-null. toJson writes the two keys in a fixed order.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class InternationalDeclarationCodesResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<InternationalDeclarationCodesResponse>() {

    /**
     * The index of each name is what selectName returns: limit is 0 and codes is 1, so the when
     * branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("limit", "codes")

    private val limitAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java,
            emptySet(), "limit")

    /**
     * Builds the List<DeclarationCodeResponse> type so that Moshi hands back a list adapter, which
     * runs the element adapter on each item; an empty array gives an empty list.
     */
    private val codesAdapter: JsonAdapter<List<DeclarationCodeResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    DeclarationCodeResponse::class.java), emptySet(), "codes")

    override fun toString(): String {
        return "GeneratedJsonAdapter(InternationalDeclarationCodesResponse)"
    }

    override fun fromJson(reader: JsonReader): InternationalDeclarationCodesResponse {
        reader.beginObject()
        var limit: MoneyResponse? = null
        var codes: List<DeclarationCodeResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    limit = limitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit",
                            "limit", reader)
                1 ->
                    codes = codesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codes",
                            "codes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks come after endObject, so a missing key is reported only once the whole
        // object has been consumed.
        if (limit == null) throw Util.missingProperty("limit", "limit", reader)
        if (codes == null) throw Util.missingProperty("codes", "codes", reader)
        return InternationalDeclarationCodesResponse(limit, codes)
    }

    override fun toJson(writer: JsonWriter, value: InternationalDeclarationCodesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        limitAdapter.toJson(writer, value.limit)
        writer.name("codes")
        codesAdapter.toJson(writer, value.codes)
        writer.endObject()
    }
}
