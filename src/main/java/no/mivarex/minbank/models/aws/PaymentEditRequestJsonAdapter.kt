/*
 * Reads and writes PaymentEditRequest JSON with Moshi's streaming API, using one adapter per field
 * type fetched at construction. fromJson gathers values into nullable locals and records in a bit
 * mask which of the five optional keys appeared. Once the object closes, it requires the four
 * mandatory values. It then calls the primary constructor when every optional key was present, or
 * otherwise a reflective default-arguments constructor that fills the absent ones with their
 * declared defaults. That constructor is looked up once and cached in a volatile field, and toJson
 * writes all nine keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

class PaymentEditRequestJsonAdapter(moshi: Moshi):JsonAdapter<PaymentEditRequest>() {
    /**
     * Indices 0 to 3 are the required keys and 4 to 8 the optional ones. Optional index n matches
     * mask bit 1 shl n, so this order, the when branches and the bit constants must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "creditAccountNumber", "debitAccountNumber", "requestedExecutionDate", "cid", "message", "onBehalfOf", "receiptInfo", "status")

    private val amountAdapter: JsonAdapter<MoneyResponse> = moshi.adapter<MoneyResponse>(MoneyResponse::class.java, emptySet(), "amount")

    /**
     * Serves both account numbers, since they share the non-null String type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "creditAccountNumber")

    private val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "requestedExecutionDate")

    /**
     * Typed as nullable so that a JSON null read for cid, message or onBehalfOf is kept as null
     * instead of being refused, as happens for the required strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "cid")

    private val receiptInfoAdapter: JsonAdapter<ReceiptInfo?> = moshi.adapter<ReceiptInfo?>(ReceiptInfo::class.java, emptySet(), "receiptInfo")

    private val statusAdapter: JsonAdapter<ActiveStatus?> = moshi.adapter<ActiveStatus?>(ActiveStatus::class.java, emptySet(), "status")

    /**
     * Holds the cached reflective constructor; it is volatile so a value set by one thread is seen
     * by others. Two threads racing may both look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentEditRequest>? = null

    override fun fromJson(reader: JsonReader): PaymentEditRequest {
        // Each set bit marks an optional parameter that was not read
        var mask0 = -1
        // Required values start null, and only the checks after endObject turn a still-null one
        // into a missing-property error.
        var amount: MoneyResponse? = null
        var creditAccountNumber: String? = null
        var debitAccountNumber: String? = null
        var requestedExecutionDate: LocalDate? = null
        var cid: String? = null
        var message: String? = null
        var onBehalfOf: String? = null
        var receiptInfo: ReceiptInfo? = null
        var status: ActiveStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field is refused at once, unlike the optional
                    // fields below.
                    amount = amountAdapter.fromJson(reader) ?: throw unexpectedNull("amount", "amount", reader)
                }

                1 -> {
                    creditAccountNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "creditAccountNumber", "creditAccountNumber", reader)
                }

                2 -> {
                    debitAccountNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "debitAccountNumber", "debitAccountNumber", reader)
                }

                3 -> {
                    requestedExecutionDate = dateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "requestedExecutionDate", "requestedExecutionDate", reader)
                }

                4 -> {
                    cid = nullableStringAdapter.fromJson(reader)
                    // Clears bit 4 (0x10) whether the value read is a string or null, so an
                    // explicit null counts as given and overrides the default.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    onBehalfOf = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    receiptInfo = receiptInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    status = statusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // selectName does not consume an unknown name, so it and its value are skipped
                    // to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All optional parameters were read, so the primary constructor can be used
        if (mask0 == -497) {
            return PaymentEditRequest(
                amount = amount ?: throw missingProperty("amount", "amount", reader),
                creditAccountNumber = creditAccountNumber ?: throw missingProperty(
                    "creditAccountNumber", "creditAccountNumber", reader),
                debitAccountNumber = debitAccountNumber ?: throw missingProperty(
                    "debitAccountNumber", "debitAccountNumber", reader),
                requestedExecutionDate = requestedExecutionDate ?: throw missingProperty(
                    "requestedExecutionDate", "requestedExecutionDate", reader),
                cid = cid,
                message = message,
                onBehalfOf = onBehalfOf,
                receiptInfo = receiptInfo,
                status = status
            )
        }
        // The synthetic default-arguments constructor fills in the parameters whose bits are still set
        val localConstructor: Constructor<PaymentEditRequest> = this.constructorRef
            ?: PaymentEditRequest::class.java.getDeclaredConstructor(MoneyResponse::class.java, String::class.java,
                String::class.java, LocalDate::class.java, String::class.java, String::class.java, String::class.java,
                ReceiptInfo::class.java, ActiveStatus::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the constructor which parameters to default. For example, if only cid is
        // present, mask0 = -1 and 0x10.inv() = -17, so message, onBehalfOf, receiptInfo and status
        // take their declared defaults while cid keeps the value read. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(
            amount ?: throw missingProperty("amount", "amount", reader),
            creditAccountNumber ?: throw missingProperty(
                "creditAccountNumber", "creditAccountNumber", reader),
            debitAccountNumber ?: throw missingProperty(
                "debitAccountNumber", "debitAccountNumber", reader),
            requestedExecutionDate ?: throw missingProperty(
                "requestedExecutionDate", "requestedExecutionDate", reader),
            cid,
            message,
            onBehalfOf,
            receiptInfo,
            status,
            mask0,
            null
        )
    }

    /**
     * Null is refused instead of written; wrap with nullSafe() to handle nullable values.
     */
    override fun toJson(writer: JsonWriter, value: PaymentEditRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("creditAccountNumber")
        stringAdapter.toJson(writer, value.creditAccountNumber)
        writer.name("debitAccountNumber")
        stringAdapter.toJson(writer, value.debitAccountNumber)
        writer.name("requestedExecutionDate")
        dateAdapter.toJson(writer, value.requestedExecutionDate)
        // Optional fields are written even when null; whether the name and a null then appear in
        // the output depends on the writer's serializeNulls setting.
        writer.name("cid")
        nullableStringAdapter.toJson(writer, value.cid)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("onBehalfOf")
        nullableStringAdapter.toJson(writer, value.onBehalfOf)
        writer.name("receiptInfo")
        receiptInfoAdapter.toJson(writer, value.receiptInfo)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type, shown when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentEditRequest)"
    }
}
