/*
 * Maps a JSON object whose only used key is feeAmount to DomesticInstantPaymentFeeResponse and
 * back, using the MoneyResponse adapter for the value. Any other keys are skipped. feeAmount must
 * be present and non-null, or fromJson throws a JsonDataException.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import no.mivarex.common.data.entity.response.MoneyResponse
import com.squareup.moshi.internal.Util

internal class DomesticInstantPaymentFeeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DomesticInstantPaymentFeeResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("feeAmount")
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java, emptySet(), "feeAmount")

    override fun fromJson(reader: JsonReader): DomesticInstantPaymentFeeResponse {
        var feeAmount: MoneyResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // options holds one name, so the branch is 0 for feeAmount and -1 for anything else.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    feeAmount = this.moneyResponseAdapter.fromJson(reader)
                    if (feeAmount == null) {
                        val n: JsonDataException = Util.missingProperty("feeAmount", "feeAmount", reader)
                        throw n
                    }
                }
            }
        }
        reader.endObject()
        // Reaching the throw below means feeAmount was absent, since a JSON null would already
        // have thrown inside the loop.
        if (feeAmount != null) {
            return DomesticInstantPaymentFeeResponse(feeAmount)
        }
        val nullableTransform: JsonDataException = Util.unexpectedNull("feeAmount", "feeAmount", reader)
        throw nullableTransform
    }

    /**
     * Writes exactly one field; a null response throws instead of producing a JSON null.
     */
    override fun toJson(writer: JsonWriter, difr: DomesticInstantPaymentFeeResponse?) {
        if (difr == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feeAmount")
        this.moneyResponseAdapter.toJson(writer, difr.feeAmount)
        writer.endObject()
    }

    override fun toString(): String {
        // 55 is the exact length of the result: 21 plus 33 for the class name plus 1.
        val sb: StringBuilder = StringBuilder(55)
        sb.append("GeneratedJsonAdapter(")
        sb.append("DomesticInstantPaymentFeeResponse")
        sb.append(')')
        return sb.toString()
    }
}
