/*
 * Converts CreateAvtalegiroAgreementRequest to and from JSON with Moshi. fromJson reads each known
 * key into a nullable local and builds the request only after the whole object is consumed. String
 * fields share one delegate adapter, while the number, boolean and money fields each have their
 * own. Required fields fail at once on an explicit null and fail at the end when absent. Unknown
 * keys are skipped.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class CreateAvtalegiroAgreementRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateAvtalegiroAgreementRequest>() {
    /**
     * Order matters here: selectName returns a position in this list, and the branches 0 to 6 in
     * fromJson rely on it, so inserting a name shifts every later branch.
     */
    private val options =
        JsonReader.Options.of(
            "proposalId",
            "note",
            "debitAccountNumber",
            "notifyArrival",
            "creditAccountNumber",
            "amountMonthlyLimit",
            "cid",
        )

    /**
     * javaObjectType asks for boxed java.lang.Long so that proposalId, which is nullable in the
     * request, can come back as null.
     */
    private val proposalIdAdapter =
        moshi.adapter<Long>(
            Long::class.javaObjectType,
            emptySet(),
            "proposalId",
        )

    private val noteAdapter =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "note",
        )

    /**
     * Despite its name, this String delegate also reads and writes creditAccountNumber and cid;
     * only note uses a separate String adapter.
     */
    private val debitAccountNumberAdapter =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "debitAccountNumber",
        )

    private val notifyArrivalAdapter =
        moshi.adapter<Boolean>(
            Boolean::class.javaObjectType,
            emptySet(),
            "notifyArrival",
        )

    private val amountMonthlyLimitAdapter =
        moshi.adapter<MoneyResponse>(
            MoneyResponse::class.java,
            emptySet(),
            "amountMonthlyLimit",
        )

    override fun fromJson(reader: JsonReader): CreateAvtalegiroAgreementRequest {
        // Every local starts null, so after the loop a null means the key never appeared, or that
        // an optional key held JSON null.
        var proposalId: Long? = null
        var note: String? = null
        var debitAccountNumber: String? = null
        var notifyArrival: Boolean? = null
        var creditAccountNumber: String? = null
        var amountMonthlyLimit: MoneyResponse? = null
        var cid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> proposalId = proposalIdAdapter.fromJson(reader)
                1 -> note = noteAdapter.fromJson(reader)
                2 -> {
                    // A JSON null for this required key throws here through unexpectedNull, naming
                    // the field and the reader path, instead of waiting for the missing-property
                    // check after the loop.
                    debitAccountNumber =
                        debitAccountNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "debitAccountNumber",
                            "debitAccountNumber",
                            reader
                        )
                }
                3 -> notifyArrival = notifyArrivalAdapter.fromJson(reader)
                4 -> {
                    creditAccountNumber = debitAccountNumberAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("creditAccountNumber", "creditAccountNumber", reader)
                }
                5 -> amountMonthlyLimit = amountMonthlyLimitAdapter.fromJson(reader)
                6 -> cid = debitAccountNumberAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cid", "cid", reader)
                -1 -> {
                    // For a name not in options, selectName returns -1 without consuming it, so
                    // both the name and its value are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared fail here with missingProperty. For example,
        // {"debitAccountNumber":"1","creditAccountNumber":"2"} fails on cid, while leaving out
        // every optional key still succeeds.
        return CreateAvtalegiroAgreementRequest(
            proposalId = proposalId,
            note = note,
            debitAccountNumber = debitAccountNumber
                ?: throw Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader),
            notifyArrival = notifyArrival,
            creditAccountNumber = creditAccountNumber
                ?: throw Util.missingProperty("creditAccountNumber", "creditAccountNumber", reader),
            amountMonthlyLimit = amountMonthlyLimit,
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateAvtalegiroAgreementRequest?) {
        // A null request is rejected rather than written as JSON null; callers that need JSON null
        // must wrap the adapter with nullSafe().
        val requestBody =
            value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All seven names are written in a fixed order, each through the same delegate that
        // fromJson uses for that key.
        writer.name("proposalId")
        proposalIdAdapter.toJson(writer, requestBody.proposalId)
        writer.name("note")
        noteAdapter.toJson(writer, requestBody.note)
        writer.name("debitAccountNumber")
        debitAccountNumberAdapter.toJson(writer, requestBody.debitAccountNumber)
        writer.name("notifyArrival")
        notifyArrivalAdapter.toJson(writer, requestBody.notifyArrival)
        writer.name("creditAccountNumber")
        debitAccountNumberAdapter.toJson(writer, requestBody.creditAccountNumber)
        writer.name("amountMonthlyLimit")
        amountMonthlyLimitAdapter.toJson(writer, requestBody.amountMonthlyLimit)
        writer.name("cid")
        debitAccountNumberAdapter.toJson(writer, requestBody.cid)
        writer.endObject()
    }

    /**
     * Capacity 54 only presizes the builder; the result reads
     * GeneratedJsonAdapter(CreateAvtalegiroAgreementRequest).
     */
    override fun toString(): String =
        buildString(54) { append("GeneratedJsonAdapter(").append("CreateAvtalegiroAgreementRequest").append(')') }
}
