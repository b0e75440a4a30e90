/*
 * Converts TransactionReceipt to and from a JSON object with three string fields: receiptId,
 * uploadedDate and domainReferenceId, all of them required. fromJson walks the object once and
 * matches each name against options by index. It keeps matched values in locals, skips unknown
 * names, and builds the receipt only after the object is closed. toJson writes the three names in
 * a fixed order through one shared String adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class TransactionReceiptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionReceipt>() {

    /**
     * The index order here is what the when branches in fromJson rely on: receiptId is 0,
     * uploadedDate is 1 and domainReferenceId is 2, so reordering one side without the other mixes
     * the fields up.
     */
    private val options: Options =
        Options.of("receiptId", "uploadedDate", "domainReferenceId")

    /**
     * One String adapter serves all three fields; it gives back null for a JSON null, which
     * fromJson turns into an error.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "receiptId")

    override fun fromJson(reader: JsonReader): TransactionReceipt {
        reader.beginObject()
        var receiptId: String? = null
        var uploadedDate: String? = null
        var domainReferenceId: String? = null
        while (reader.hasNext()) {
            // A name repeated in the input overwrites the earlier value, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    receiptId = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "receiptId", "receiptId", reader
                    )
                }
                1 -> {
                    uploadedDate = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "uploadedDate", "uploadedDate", reader
                    )
                }
                2 -> {
                    domainReferenceId = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "domainReferenceId", "domainReferenceId", reader
                    )
                }
                -1 -> {
                    // Unknown names come back as -1 and are consumed together with their value so
                    // the reader stays aligned; e.g. {"receiptId":"a","x":1} skips x, then fails
                    // below because uploadedDate never arrived.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent fields only fail here, after endObject, so a missing field is reported even when
        // no JSON null was seen.
        return TransactionReceipt(
            receiptId = receiptId ?: throw missingProperty("receiptId", "receiptId", reader),
            uploadedDate = uploadedDate ?: throw missingProperty(
                "uploadedDate",
                "uploadedDate",
                reader
            ),
            domainReferenceId = domainReferenceId ?: throw missingProperty(
                "domainReferenceId", "domainReferenceId", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionReceipt?) {
        // A null receipt is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("receiptId")
        nullableStringAdapter.toJson(writer, value.receiptId)
        writer.name("uploadedDate")
        nullableStringAdapter.toJson(writer, value.uploadedDate)
        writer.name("domainReferenceId")
        nullableStringAdapter.toJson(writer, value.domainReferenceId)
        writer.endObject()
    }

    override fun toString(): String {
        return  "GeneratedJsonAdapter(TransactionReceipt)"
    }
}
