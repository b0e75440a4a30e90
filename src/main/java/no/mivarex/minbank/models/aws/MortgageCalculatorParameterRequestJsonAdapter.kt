/*
 * Converts between JSON objects and MortgageCalculatorParameterRequest for Moshi, delegating the
 * single purchaseType value to an adapter looked up from the Moshi instance. read accepts keys in
 * any order, skips unknown ones and builds the request after the object closes. Writing emits
 * purchaseType alone.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MortgageCalculatorParameterRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<MortgageCalculatorParameterRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("purchaseType")

    private val purchaseTypeAdapter: JsonAdapter<PurchaseType> =
        moshi.adapter(PurchaseType::class.java, emptySet(), "purchaseType")

    /**
     * Capacity 56: 21 prefix characters, 34 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("MortgageCalculatorParameterRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): MortgageCalculatorParameterRequest {
        return read(reader)
    }

    override fun toJson(writer: JsonWriter, value: MortgageCalculatorParameterRequest?) {
        writeMortgageCalculatorParameterRequest(writer, value)
    }

    private fun read(reader: JsonReader): MortgageCalculatorParameterRequest {
        reader.beginObject()
        var purchaseType: PurchaseType? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // If purchaseType appears more than once, the last value read is kept.
                0 -> purchaseType = readPurchaseType(reader)
                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching here with purchaseType still null means the key never appeared, for example in
        // an object holding only unknown keys. That case fails with missingProperty.
        return MortgageCalculatorParameterRequest(
            purchaseType = purchaseType ?: run { throw Util.missingProperty("purchaseType", "purchaseType", reader) },
        )
    }

    private fun readPurchaseType(reader: JsonReader): PurchaseType? {
        // Although declared nullable, this never returns null: a null from the delegate throws
        // unexpectedNull.
        return purchaseTypeAdapter.fromJson(reader) ?: run { throw Util.unexpectedNull("purchaseType", "purchaseType", reader) }
    }

    private fun writeMortgageCalculatorParameterRequest(
        writer: JsonWriter,
        mortgageCalculatorParameterRequest: MortgageCalculatorParameterRequest?
    ) {
        // Null is refused; wrap this adapter with nullSafe() to write JSON null.
        if (mortgageCalculatorParameterRequest == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.let {
            it.beginObject()
            it.name("purchaseType")
            purchaseTypeAdapter.toJson(it, mortgageCalculatorParameterRequest.purchaseType)
            it.endObject()
        }
    }
}
