/*
 * Converts MortgageCalculatorParameterResponse to and from a three-key JSON object. purchaseType
 * goes to a PurchaseType adapter, and both selection keys go to one shared selection adapter.
 * fromJson gathers keys in any order into local nullables and builds the object only after the
 * closing brace. toJson writes the keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class MortgageCalculatorParameterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MortgageCalculatorParameterResponse>() {

    /**
     * Each name's position here is the case number in fromJson's when, so reordering these names
     * means renumbering those branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("purchaseType", "salarySelection", "debtSelection")

    private val nullableStringAdapter: JsonAdapter<PurchaseType> =
            moshi.adapter(PurchaseType::class.java, emptySet(), "purchaseType")
    /**
     * One instance serves both salarySelection and debtSelection, since both fields share the same
     * type.
     */
    private val nullableMortgageCalculatorSelectionParameterResponseAdapter:
            JsonAdapter<MortgageCalculatorSelectionParameterResponse> =
            moshi.adapter(MortgageCalculatorSelectionParameterResponse::class.java, emptySet(),
                    "salarySelection")

    override fun fromJson(reader: JsonReader): MortgageCalculatorParameterResponse {
        var purchaseType: PurchaseType? = null
        var salarySelection: MortgageCalculatorSelectionParameterResponse? = null
        var debtSelection: MortgageCalculatorSelectionParameterResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option index, or -1 for any key not listed; a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // A present key holding JSON null fails here with unexpectedNull, not later as a
                // missing property.
                0 -> purchaseType = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseType",
                        "purchaseType", reader)
                1 -> salarySelection = nullableMortgageCalculatorSelectionParameterResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("salarySelection", "salarySelection", reader)
                2 -> debtSelection = nullableMortgageCalculatorSelectionParameterResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("debtSelection", "debtSelection", reader)
                -1 -> {
                    // Unknown keys are dropped whole, name and value, so extra fields in the body
                    // don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after endObject: a key never seen leaves its local null and throws
        // missingProperty, for example for a body lacking debtSelection.
        return MortgageCalculatorParameterResponse(
                purchaseType = purchaseType ?: throw Util.missingProperty("purchaseType", "purchaseType", reader),
                salarySelection = salarySelection
                        ?: throw Util.missingProperty("salarySelection", "salarySelection", reader),
                debtSelection = debtSelection
                        ?: throw Util.missingProperty("debtSelection", "debtSelection", reader)
                                                                         )
    }

    override fun toJson(writer: JsonWriter, value_: MortgageCalculatorParameterResponse?): Unit =
            writer.run {
                // Null input is refused; writing JSON null needs this adapter wrapped with
                // nullSafe().
                if (value_ == null) {
                    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }
                beginObject()
                name("purchaseType")
                nullableStringAdapter.toJson(this, value_.purchaseType)
                name("salarySelection")
                nullableMortgageCalculatorSelectionParameterResponseAdapter.toJson(this, value_.salarySelection)
                name("debtSelection")
                nullableMortgageCalculatorSelectionParameterResponseAdapter.toJson(this, value_.debtSelection)
                endObject()
            }


    /**
     * The 57 only presizes the builder.
     */
    override fun toString(): String =
            StringBuilder(57).append("GeneratedJsonAdapter(").append("MortgageCalculatorParameterResponse")
                    .append(')').toString()
}
