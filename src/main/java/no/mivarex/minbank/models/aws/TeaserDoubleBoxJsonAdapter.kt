/*
 * Converts TeaserDoubleBox objects to and from JSON objects with the keys "box1", "box2" and
 * "sortingOrder", and rejects JSON where any of them is null or absent. Reading fills three
 * nullable locals as keys arrive in any order, then builds the object only after the whole JSON
 * object is consumed. One TeaserBox adapter serves both boxes, and the Int adapter serves the
 * order. Writing emits the three keys in fixed order and refuses a null root value.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TeaserDoubleBoxJsonAdapter(moshi: Moshi) : JsonAdapter<TeaserDoubleBox>() {

    /**
     * The position of each name is the index selectName returns, so the when branches 0, 1 and 2
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("box1", "box2", "sortingOrder")

    /**
     * Serves both box1 and box2; the "box1" label only names the property in error messages from
     * Moshi.
     */
    private val boxAdapter: JsonAdapter<TeaserBox?> =
        moshi.adapter(TeaserBox::class.java, emptySet(), "box1")

    private val sortingOrderAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "sortingOrder")

    /**
     * A key that appears twice keeps its last value, because each branch simply reassigns the
     * local.
     */
    override fun fromJson(reader: JsonReader): TeaserDoubleBox {
        var box1: TeaserBox? = null
        var box2: TeaserBox? = null
        var sortingOrder: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> box1 =
                    boxAdapter.fromJson(reader)
                        ?: throw unexpectedNull("box1", "box1", reader)
                1 -> box2 =
                    boxAdapter.fromJson(reader)
                        ?: throw unexpectedNull("box2", "box2", reader)
                2 -> sortingOrder =
                    sortingOrderAdapter.fromJson(reader)
                        ?: throw unexpectedNull("sortingOrder", "sortingOrder", reader)
                -1 -> {
                    // Keys outside the options, such as an extra "title", are dropped with their
                    // whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so a missing key is reported only once the full object has been
        // read.
        return TeaserDoubleBox(
            box1 = box1 ?: throw missingProperty("box1", "box1", reader),
            box2 = box2 ?: throw missingProperty("box2", "box2", reader),
            sortingOrder = sortingOrder ?: throw missingProperty("sortingOrder", "sortingOrder", reader)
        )
    }

    override fun toJson(writer: JsonWriter, teaserDoubleBox: TeaserDoubleBox?) {
        // A null root value is rejected here; callers needing null output must wrap the adapter
        // with nullSafe.
        if (teaserDoubleBox == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("box1")
        boxAdapter.toJson(writer, teaserDoubleBox.box1)
        writer.name("box2")
        boxAdapter.toJson(writer, teaserDoubleBox.box2)
        writer.name("sortingOrder")
        sortingOrderAdapter.toJson(writer, teaserDoubleBox.sortingOrder)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "TeaserDoubleBox" + ')'
}
