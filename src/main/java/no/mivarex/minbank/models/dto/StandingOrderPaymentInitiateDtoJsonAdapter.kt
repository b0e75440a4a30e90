/*
 * Converts a StandingOrderPaymentInitiateDto to and from a JSON object with three required fields
 * using Moshi. Reading matches each name against a fixed options table, hands the value to a
 * shared String adapter or a TransactionStatusResponse adapter, and skips names not in the table.
 * An explicit JSON null fails at once, and a field absent from the object fails only after the
 * object is closed. Writing goes through writeDto, which emits the fields in a fixed order.
 */
package no.mivarex.minbank.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.minbank.models.TransactionStatusResponse

class StandingOrderPaymentInitiateDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<StandingOrderPaymentInitiateDto>() {

    /**
     * selectName returns an index into this list, so the branches 0, 1 and 2 in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "agreementId", "transactionStatus", "authorizationId"
    )

    /**
     * One adapter serves both agreementId and authorizationId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "agreementId")

    private val transactionStatusResponseAdapter: JsonAdapter<TransactionStatusResponse> =
        moshi.adapter(TransactionStatusResponse::class.java, emptySet(), "transactionStatus")

    override fun toJson(writer: JsonWriter, value: StandingOrderPaymentInitiateDto?) {
        writeDto(writer, value);
    }

    override fun fromJson(reader: JsonReader): StandingOrderPaymentInitiateDto {
        var agreementId: String? = null
        var transactionStatus: TransactionStatusResponse? = null
        var authorizationId: String? = null


        reader.beginObject()
        while (reader.hasNext()) {
            // Any name not in options yields -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    agreementId = stringAdapter.fromJson(reader)
                    if (agreementId == null) {
                        throw Util.unexpectedNull("agreementId", "agreementId", reader)
                    }
                }

                1 -> {
                    transactionStatus = transactionStatusResponseAdapter.fromJson(reader)

                    if (transactionStatus == null) {
                        throw Util.unexpectedNull(
                            "transactionStatus",
                            "transactionStatus",
                            reader
                        )
                    }
                }

                2 -> {
                    authorizationId = stringAdapter.fromJson(reader)
                    if (authorizationId == null) {
                        throw Util.unexpectedNull("authorizationId", "authorizationId", reader)
                    }
                }

                -1 -> {
                    // Both skips are needed: the unmatched name is still pending, and after it
                    // comes its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the first absent field is reported, checked in this order. For example,
        // {"authorizationId":"x"} fails on agreementId, not on transactionStatus.
        if (agreementId == null) {
            throw Util.missingProperty("agreementId", "agreementId", reader)
        } else if (transactionStatus == null) {
            throw Util.missingProperty("transactionStatus", "transactionStatus", reader)
        } else if (authorizationId == null) {
            throw Util.missingProperty("authorizationId", "authorizationId", reader)
        } else {
            return StandingOrderPaymentInitiateDto(agreementId, transactionStatus, authorizationId)
        }
    }

    fun writeDto(writer: JsonWriter, dto: StandingOrderPaymentInitiateDto?) {
        if (dto == null) {
            // A null value is rejected here, so a nullable field must use a nullSafe wrapper of
            // this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("agreementId")
            this.stringAdapter.toJson(writer, dto.agreementId)
            writer.name("transactionStatus")
            this.transactionStatusResponseAdapter.toJson(writer, dto.transactionStatus)
            writer.name("authorizationId")
            this.stringAdapter.toJson(writer, dto.authorizationId)

            writer.endObject()
        }
    }


    /**
     * The capacity of 53 only presizes the builder and does not limit the text.
     */
    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(").append("StandingOrderPaymentInitiateDto")
            append(')')
        }
}
