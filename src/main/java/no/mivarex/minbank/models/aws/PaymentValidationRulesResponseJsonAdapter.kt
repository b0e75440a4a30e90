/*
 * Converts PaymentValidationRulesResponse to and from a JSON object with Moshi, reading its five
 * properties by key. fromJson collects each key into a local nullable variable and builds the
 * response only after the object is closed, so key order in the input does not matter. toJson
 * writes the same five keys in a fixed order. Adapters for the nested types come from the Moshi
 * instance passed to the constructor.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PaymentValidationRulesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentValidationRulesResponse>() {

    /**
     * Key table for selectName: a name's position in this list is the index matched in fromJson,
     * so reordering these names changes which branch reads which property.
     */
    private val options = JsonReader.Options.of(
        "cidRejectionCode",
        "beneficiaryName",
        "cidList",
        "ocrState",
        "creditAccountNumber"
    )
    private val cidRejectionCodeAdapter =
        moshi.adapter<CidRejectionCode>(CidRejectionCode::class.java, emptySet(), "cidRejectionCode")
    /**
     * This one String adapter serves both beneficiaryName and creditAccountNumber.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "beneficiaryName")
    private val cidListAdapter = moshi.adapter<List<CidDetails>>(
        Types.newParameterizedType(List::class.java, CidDetails::class.java),
        emptySet(),
        "cidList"
    )
    private val ocrStateAdapter = moshi.adapter<OcrState>(OcrState::class.java, emptySet(), "ocrState")

    /**
     * The capacity 52 is the exact length of the result: 21 characters for the prefix, 30 for the
     * class name and one for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(52).apply {
        append("GeneratedJsonAdapter(").apply {
            append("PaymentValidationRulesResponse")
        }.append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): PaymentValidationRulesResponse {
        var cidRejectionCode: CidRejectionCode? = null
        var beneficiaryName: String? = null
        var cidList: List<CidDetails>? = null
        var ocrState: OcrState? = null
        var creditAccountNumber: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that name and its whole value
            // are skipped, so unknown fields are ignored. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cidRejectionCode = cidRejectionCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cidRejectionCode",
                    "cidRejectionCode",
                    reader
                )
                1 -> beneficiaryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "beneficiaryName",
                    "beneficiaryName",
                    reader
                )
                // cidList is the only property allowed to be null, so an explicit JSON null is
                // kept rather than rejected.
                2 -> cidList = cidListAdapter.fromJson(reader)
                3 -> ocrState = ocrStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ocrState",
                    "ocrState",
                    reader
                )
                4 -> creditAccountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "creditAccountNumber",
                    "creditAccountNumber",
                    reader
                )
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its variable null and fails here with
        // missingProperty. That differs from the unexpectedNull thrown above when the key was
        // present with a null value.
        return PaymentValidationRulesResponse(
            cidRejectionCode = cidRejectionCode ?: throw Util.missingProperty(
                "cidRejectionCode",
                "cidRejectionCode",
                reader
            ),
            beneficiaryName = beneficiaryName ?: throw Util.missingProperty(
                "beneficiaryName",
                "beneficiaryName",
                reader
            ),
            ocrState = ocrState ?: throw Util.missingProperty("ocrState", "ocrState", reader),
            creditAccountNumber = creditAccountNumber ?: throw Util.missingProperty(
                "creditAccountNumber",
                "creditAccountNumber",
                reader
            ),
            cidList = cidList
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentValidationRulesResponse?) {
        // A null value is rejected up front, and callers that must write null need the nullSafe
        // wrapper named in the message.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("cidRejectionCode")
        cidRejectionCodeAdapter.toJson(writer, value_.cidRejectionCode)
        writer.name("beneficiaryName")
        stringAdapter.toJson(writer, value_.beneficiaryName)
        writer.name("cidList")
        cidListAdapter.toJson(writer, value_.cidList)
        writer.name("ocrState")
        ocrStateAdapter.toJson(writer, value_.ocrState)
        writer.name("creditAccountNumber")
        stringAdapter.toJson(writer, value_.creditAccountNumber)
        writer.endObject()
    }
}
