/*
 * Converts QuasaLioFeedbackRequest to and from a JSON object with Moshi. Reading walks the object
 * key by key and matches each name against a fixed option table. It fills local variables and
 * builds the class only after the closing brace, so the key order in the input does not matter.
 * Writing emits all five keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

public class QuasaLioFeedbackRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<QuasaLioFeedbackRequest>() {
    /**
     * The index order here is what the when branches 0 to 4 in fromJson match on, so reordering
     * these names without renumbering the branches would mix up the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "creditAccountNumber",
        "requestedExecutionDate", "cid", "documentId")

    private val amountAdapter: JsonAdapter<MoneyResponse?> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "amount")

    /**
     * Shared by creditAccountNumber and cid, which are both nullable, so a JSON null simply leaves
     * the property null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "creditAccountNumber")

    /**
     * Looked up when the adapter is built, so the passed Moshi must be able to handle LocalDate.
     */
    private val requestedExecutionDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "requestedExecutionDate")

    private val documentIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "documentId")

    override fun fromJson(reader: JsonReader): QuasaLioFeedbackRequest {
        var amount: MoneyResponse? = null
        var creditAccountNumber: String? = null
        var requestedExecutionDate: LocalDate? = null
        var cid: String? = null
        var documentId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = amountAdapter.fromJson(reader)
                1 -> creditAccountNumber = stringAdapter.fromJson(reader)
                2 -> requestedExecutionDate = requestedExecutionDateAdapter.fromJson(reader)
                3 -> cid = stringAdapter.fromJson(reader)
                // A documentId that is present but null fails here, unlike the other four keys; a
                // repeated key keeps its last value.
                4 -> documentId = documentIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("documentId",
                    "documentId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only documentId d1 and an unknown key x yields documentId
        // d1, with x skipped and every other property null; an object without documentId throws.
        return QuasaLioFeedbackRequest(amount, creditAccountNumber, requestedExecutionDate, cid,
            documentId ?: throw Util.missingProperty("documentId", "documentId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuasaLioFeedbackRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)

        writer.name("creditAccountNumber")
        stringAdapter.toJson(writer, value_.creditAccountNumber)

        writer.name("requestedExecutionDate")
        requestedExecutionDateAdapter.toJson(writer, value_.requestedExecutionDate)

        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)

        writer.name("documentId")
        documentIdAdapter.toJson(writer, value_.documentId)

        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("QuasaLioFeedbackRequest").append(')')
    }
}
