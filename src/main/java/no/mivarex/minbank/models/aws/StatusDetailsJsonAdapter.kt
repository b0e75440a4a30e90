/*
 * Converts StatusDetails to and from JSON objects using Moshi. fromJson walks the object's keys
 * once, matches each key against the options table by index and passes its value to the adapter
 * for that field. Once the object closes, it checks that the four non-null properties were seen
 * before it builds the result. toJson writes all six keys in a fixed order. One String adapter
 * serves both infoMessage and updateDateTime, and these two may be null or absent; icon,
 * sortOrder, status and title must be present and non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class StatusDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<StatusDetails>() {
    /**
     * These indices must line up with the when branches in fromJson: for example, the key "title"
     * selects 4 and "updateDateTime" selects 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon", "infoMessage", "sortOrder", "status", "title",
        "updateDateTime"
    )

    private val iconAdapter: JsonAdapter<Icon> = moshi.adapter<Icon>(
        Icon::class.java, emptySet(),
        "icon"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "infoMessage"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(),
        "sortOrder"
    )

    private val statusAdapter: JsonAdapter<CardOrderStatus> =
        moshi.adapter<CardOrderStatus>(
            CardOrderStatus::class.java, emptySet(), "status"
        )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "title"
    )

    override fun fromJson(reader: JsonReader): StatusDetails {
        reader.beginObject()
        var icon: Icon? = null
        var infoMessage: String? = null
        var sortOrder: Int? = null
        var status: CardOrderStatus? = null
        var title: String? = null
        var updateDateTime: String? = null
        while (reader.hasNext()) {
            // selectName returns the option index of the next key, or -1 when the key is not one
            // of the six. If a key appears twice, it is read again and the later value overwrites
            // the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    icon = this.iconAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                }

                // There is no null check here, so infoMessage stays nullable and a JSON null
                // leaves it null.
                1 -> infoMessage = this.stringAdapter.fromJson(reader)

                2 -> {
                    sortOrder = this.intAdapter.fromJson(reader)
                    if (sortOrder == null) {
                        throw Util.unexpectedNull("sortOrder", "sortOrder", reader)
                    }
                }

                3 -> {
                    status = this.statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull(
                            "status", "status",
                            reader
                        )
                    }
                }

                4 -> {
                    title = this.titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                5 -> updateDateTime = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key that never appeared fails here with a
        // missing-property error. An explicit null has already failed inside the loop with an
        // unexpected-null error.
        if (icon == null) {
            throw Util.missingProperty("icon", "icon", reader)
        }
        if (sortOrder == null) {
            throw Util.missingProperty("sortOrder", "sortOrder", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        return StatusDetails(icon, infoMessage, sortOrder, status, title, updateDateTime)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: StatusDetails?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("icon")
        this.iconAdapter.toJson(writer, value_.icon)
        writer.name("infoMessage")
        this.stringAdapter.toJson(writer, value_.infoMessage)
        writer.name("sortOrder")
        this.intAdapter.toJson(writer, value_.sortOrder)
        writer.name("status")
        this.statusAdapter.toJson(writer, value_.status)
        writer.name("title")
        this.titleAdapter.toJson(writer, value_.title)
        writer.name("updateDateTime")
        stringAdapter.toJson(writer, value_.updateDateTime)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is the exact length of the result: 21 characters of prefix, 13 for
        // "StatusDetails" and 1 for the closing parenthesis make 35.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("StatusDetails").append(')')
        return sb.toString()
    }
}
