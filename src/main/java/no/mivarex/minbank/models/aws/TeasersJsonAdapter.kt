/*
 * Converts Teasers to and from a JSON object with "insightId", "displayDate", "isHidable" and
 * "teaserComponents". Parsing loops once over the object, dispatching each known key by its
 * options index to a nullable local and skipping any other key with its value. JSON null on a
 * known key throws unexpectedNull right away, and a key that never appeared throws missingProperty
 * after endObject. The component list is handled by Moshi's adapter for List<TeaserComponent>, so
 * how each element is decoded depends on what the given Moshi instance supplies for
 * TeaserComponent.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TeasersJsonAdapter(moshi: Moshi) : JsonAdapter<Teasers>() {

    /**
     * Positions here fix the branch numbers: 0 is insightId, 1 displayDate, 2 isHidable, 3
     * teaserComponents.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "insightId",
        "displayDate",
        "isHidable",
        "teaserComponents"
    )

    /**
     * Shared by insightId and displayDate; displayDate is read and written as a plain string with
     * no date parsing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "insightId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isHidable")

    /**
     * The element type comes from the Moshi instance passed in, so the list is decoded only as
     * well as TeaserComponent is supported there.
     */
    private val teaserComponentsAdapter: JsonAdapter<List<TeaserComponent>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TeaserComponent::class.java
        ), emptySet(), "teaserComponents"
    )

    /**
     * For {"insightId":"a","displayDate":"d","isHidable":false,"teaserComponents":[],"x":1}, the
     * "x" pair is skipped and a Teasers holding "a", "d", false and an empty list is returned.
     */
    override fun fromJson(reader: JsonReader): Teasers {
        var insightId: String? = null
        var displayDate: String? = null
        var isHidable: Boolean? = null
        var teaserComponents: List<TeaserComponent>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    insightId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("insightId", "insightId", reader)
                }
                1 -> {
                    displayDate = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("displayDate", "displayDate", reader)
                }
                2 -> {
                    isHidable = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isHidable", "isHidable", reader)
                }
                3 -> {
                    // An empty array is accepted; only JSON null or a missing key fails.
                    teaserComponents = teaserComponentsAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "teaserComponents",
                            "teaserComponents",
                            reader
                        )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Teasers(
            insightId = insightId ?: throw missingProperty("insightId", "insightId", reader),
            displayDate = displayDate ?: throw missingProperty(
                "displayDate",
                "displayDate",
                reader
            ),
            isHidable = isHidable ?: throw missingProperty("isHidable", "isHidable", reader),
            teaserComponents = teaserComponents ?: throw missingProperty(
                "teaserComponents",
                "teaserComponents",
                reader
            )
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "Teasers" + ')'

    override fun toJson(writer: JsonWriter, teasers: Teasers?) {
        // Rejects a null root value; wrap with nullSafe to emit JSON null instead.
        if (teasers == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("insightId")
        stringAdapter.toJson(writer, teasers.insightId)
        writer.name("displayDate")
        stringAdapter.toJson(writer, teasers.displayDate)
        writer.name("isHidable")
        booleanAdapter.toJson(writer, teasers.isHidable)
        writer.name("teaserComponents")
        teaserComponentsAdapter.toJson(writer, teasers.teaserComponents)
        writer.endObject()
    }
}
