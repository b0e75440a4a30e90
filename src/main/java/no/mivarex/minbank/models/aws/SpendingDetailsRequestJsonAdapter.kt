/*
 * Maps SpendingDetailsRequest to and from JSON with five keys. fromDate, toDate and intervalType
 * share one string adapter, and mainCategoryCode has its own adapter. timePeriod uses a nullable
 * string adapter, so it is the only field that may be null or absent. fromJson reads keys in any
 * order into local variables, then after endObject verifies the four required ones before building
 * the object. toJson emits all five keys in declaration order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpendingDetailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SpendingDetailsRequest>() {
    /**
     * The position of each name here is the number matched in fromJson, so reordering this list
     * requires renumbering the branches.
     */
    private val options = JsonReader.Options.of(
        "fromDate", "toDate", "intervalType", "mainCategoryCode", "timePeriod"
    )

    /**
     * Serves fromDate, toDate and intervalType alike; the "fromDate" label passed to Moshi does
     * not tie it to that key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "fromDate"
    )

    private val mainCategoryCodeAdapter: JsonAdapter<MainCategoryCode> = moshi.adapter(
        MainCategoryCode::class.java, emptySet(), "mainCategoryCode")

    /**
     * Kept separate from stringAdapter because timePeriod may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "timePeriod"
    )

    override fun fromJson(reader: JsonReader): SpendingDetailsRequest {
        var fromDate: String? = null
        var toDate: String? = null
        var intervalType: String? = null
        var mainCategoryCode: MainCategoryCode? = null
        var timePeriod: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A fromDate that is present but null fails immediately, rather than waiting
                    // for the missing-property checks.
                    fromDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromDate", "fromDate", reader)
                }

                1 -> {
                    toDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toDate", "toDate", reader)
                }

                2 -> {
                    intervalType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intervalType", "intervalType", reader)
                }

                3 -> {
                    mainCategoryCode = mainCategoryCodeAdapter.fromJson(reader)?: throw Util.unexpectedNull("mainCategoryCode", "mainCategoryCode", reader)
                }

                4 -> {
                    // Null is accepted here; for example, {"timePeriod":null} leaves timePeriod
                    // null, as does omitting the key.
                    timePeriod = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Checks run in field order, so input with only mainCategoryCode fails on fromDate first.
        // Passing all four checks lets the constructor receive these locals as non-null.
        if (fromDate == null) {
            throw Util.missingProperty("fromDate", "fromDate", reader)
        }

        if (toDate == null) {
            throw Util.missingProperty("toDate", "toDate", reader)
        }

        if (intervalType == null) {
            throw Util.missingProperty("intervalType", "intervalType", reader)
        }

        if (mainCategoryCode == null) {
            throw Util.missingProperty("mainCategoryCode", "mainCategoryCode", reader)
        }

        return SpendingDetailsRequest(fromDate, toDate, intervalType, mainCategoryCode, timePeriod)
    }

    override fun toJson(writer: JsonWriter, value: SpendingDetailsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fromDate")
        stringAdapter.toJson(writer, value.fromDate)
        writer.name("toDate")
        stringAdapter.toJson(writer, value.toDate)
        writer.name("intervalType")
        stringAdapter.toJson(writer, value.intervalType)
        writer.name("mainCategoryCode")
        mainCategoryCodeAdapter.toJson(writer, value.mainCategoryCode)
        // timePeriod is written even when null; whether it appears in the output depends on the
        // nullable adapter and the writer.
        writer.name("timePeriod")
        nullableStringAdapter.toJson(writer, value.timePeriod)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SpendingDetailsRequest)"
}
