/*
 * Reads and writes TeaserResponse as a JSON object with three Long counters and a "teasers" array.
 * Parsing walks the object once, routes each known key by its index in the options to a nullable
 * local, and skips unknown keys. Any known key carrying JSON null fails right away with
 * unexpectedNull, and any key left unset after endObject fails with missingProperty, so the
 * constructor only ever receives non-null values. One Long adapter is shared by all three
 * counters, and the list adapter delegates each element to Moshi's adapter for Teasers.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TeaserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TeaserResponse>() {

    /**
     * Order matters: "numberOfInsights" maps to 0 and "teasers" to 3 in the when below, so
     * inserting a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "numberOfInsights",
        "numberOfUnreadInsights",
        "unreadMessages",
        "teasers"
    )

    /**
     * Despite its name, this adapter also reads and writes numberOfUnreadInsights and
     * unreadMessages, since all three are Long.
     */
    private val numberOfInsightsAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "numberOfInsights")

    /**
     * Built from a parameterized List<Teasers> type so Moshi picks a collection adapter that
     * converts each array element as Teasers.
     */
    private val teasersAdapter: JsonAdapter<List<Teasers>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Teasers::class.java),
        emptySet(),
        "teasers"
    )

    /**
     * For input {"numberOfInsights":3,"numberOfUnreadInsights":1,"unreadMessages":0,"teasers":[]},
     * each branch fires once and the result holds 3, 1, 0 and an empty list.
     */
    override fun fromJson(reader: JsonReader): TeaserResponse {
        var numberOfInsights: Long? = null
        var numberOfUnreadInsights: Long? = null
        var unreadMessages: Long? = null
        var teasers: List<Teasers>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    numberOfInsights = numberOfInsightsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "numberOfInsights",
                            "numberOfInsights",
                            reader
                        )
                }
                1 -> {
                    numberOfUnreadInsights = numberOfInsightsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "numberOfUnreadInsights",
                            "numberOfUnreadInsights",
                            reader
                        )
                }
                2 -> {
                    unreadMessages = numberOfInsightsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "unreadMessages",
                            "unreadMessages",
                            reader
                        )
                }
                3 -> {
                    teasers = teasersAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teasers", "teasers", reader)
                }
                -1 -> {
                    // Both the unknown name and its value must be skipped, or the reader would be
                    // left mid-pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must match the TeaserResponse constructor:
        // insights, unread insights, unread messages, teasers.
        return TeaserResponse(
            numberOfInsights ?: throw Util.missingProperty(
                "numberOfInsights",
                "numberOfInsights",
                reader
            ),
            numberOfUnreadInsights ?: throw Util.missingProperty(
                "numberOfUnreadInsights",
                "numberOfUnreadInsights",
                reader
            ),
            unreadMessages ?: throw Util.missingProperty(
                "unreadMessages",
                "unreadMessages",
                reader
            ),
            teasers ?: throw Util.missingProperty("teasers", "teasers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, teaserResponse: TeaserResponse?) {
        if (teaserResponse == null) {
            // Rejects a null root value; nullSafe is needed to write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("numberOfInsights")
        numberOfInsightsAdapter.toJson(writer, teaserResponse.numberOfInsights)
        writer.name("numberOfUnreadInsights")
        numberOfInsightsAdapter.toJson(writer, teaserResponse.numberOfUnreadInsights)
        writer.name("unreadMessages")
        numberOfInsightsAdapter.toJson(writer, teaserResponse.unreadMessages)
        writer.name("teasers")
        teasersAdapter.toJson(writer, teaserResponse.teasers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TeaserResponse)"
    }
}
