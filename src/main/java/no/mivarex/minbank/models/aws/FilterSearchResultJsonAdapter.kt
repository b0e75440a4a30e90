/*
 * Converts between FilterSearchResult and a JSON object with eight keys, passing each value to an
 * adapter taken once from the Moshi instance at construction. Reading walks the object in any key
 * order, stores each value in a local nullable holder, and builds the result only after the
 * closing brace. Seven fields are required and fail the read if null or absent; reservationId
 * alone may be missing or null. Writing emits all eight keys in declaration order.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("DEPRECATION")
class FilterSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<FilterSearchResult?>() {
    /**
     * selectName returns the position in this list, so the when branches 0 to 7 in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "displayText", "displayDate", "accountIdentifier",
        "transactionId", "reservationId", "transactionType", "displayStatus"
    )
    private val amountAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(
        MoneyResponse::class.java,
        emptySet(), "amount"
    )
    /**
     * One String adapter serves displayText, accountIdentifier and transactionId alike; the
     * non-null checks for all three are done in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "displayText"
    )
    /**
     * Moshi has no built-in java.time adapter, so the Moshi instance given here must supply one
     * for LocalDate, or this lookup fails during construction.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "displayDate")
    /**
     * Same String type as stringAdapter, kept as its own field because reservationId is the only
     * field whose null result is accepted rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reservationId")
    private val transactionDisplayTypeAdapter: JsonAdapter<TransactionDisplayType> = moshi.adapter(
        TransactionDisplayType::class.java,
        emptySet(), "transactionType"
    )
    private val transactionStatusAdapter: JsonAdapter<TransactionStatus> = moshi.adapter(
        TransactionStatus::class.java,
        emptySet(), "displayStatus"
    )

    /**
     * If a key appears twice, the later value overwrites the earlier one in its holder; for a
     * required field, a later JSON null still throws.
     */
    override fun fromJson(reader: JsonReader): FilterSearchResult {
        var amount: MoneyResponse? = null
        var displayText: String? = null
        var displayDate: LocalDate? = null
        var accountIdentifier: String? = null
        var transactionId: String? = null
        var reservationId: String? = null
        var transactionType: TransactionDisplayType? = null
        var displayStatus: TransactionStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any required field fails immediately with a
                    // JsonDataException from unexpectedNull, naming the field and the reader path.
                    amount = amountAdapter.fromJson(reader)
                    if (amount == null) {
                        throw unexpectedNull("amount", "amount", reader)
                    }
                }

                1 -> {
                    displayText = stringAdapter.fromJson(reader)
                    if (displayText == null) {
                        throw unexpectedNull(
                            "displayText",
                            "displayText",
                            reader
                        )
                    }
                }

                2 -> {
                    displayDate = localDateAdapter.fromJson(reader)
                    if (displayDate == null) {
                        throw unexpectedNull(
                            "displayDate",
                            "displayDate",
                            reader
                        )
                    }
                }

                3 -> {
                    accountIdentifier = stringAdapter.fromJson(reader)
                    if (accountIdentifier == null) {
                        throw unexpectedNull(
                            "accountIdentifier", "accountIdentifier",
                            reader
                        )
                    }
                }

                4 -> {
                    transactionId = stringAdapter.fromJson(reader)
                    if (transactionId == null) {
                        throw unexpectedNull(
                            "transactionId", "transactionId",
                            reader
                        )
                    }
                }

                // No null check: both an explicit null and a missing key leave reservationId as
                // null.
                5 -> reservationId = nullableStringAdapter.fromJson(reader)
                6 -> {
                    transactionType = transactionDisplayTypeAdapter.fromJson(reader)
                    if (transactionType == null) {
                        throw unexpectedNull(
                            "transactionType", "transactionType",
                            reader
                        )
                    }
                }

                7 -> {
                    displayStatus = transactionStatusAdapter.fromJson(reader)
                    if (displayStatus == null) {
                        throw unexpectedNull(
                            "displayStatus", "displayStatus",
                            reader
                        )
                    }
                }

                -1 -> {
                    // selectName returned -1 without consuming the unknown name, so the name and
                    // its value are both skipped and the key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null here were never seen in the JSON; missingProperty reports the
        // first such field in argument order, for example displayText when amount is present but
        // displayText is absent.
        return FilterSearchResult(
            amount = amount
                ?: throw missingProperty("amount", "amount", reader),
            displayText = displayText
                ?: throw missingProperty(
                    "displayText", "displayText",
                    reader
                ),
            displayDate = displayDate
                ?: throw missingProperty(
                    "displayDate", "displayDate",
                    reader
                ),
            accountIdentifier = accountIdentifier
                ?: throw missingProperty(
                    "accountIdentifier", "accountIdentifier",
                    reader
                ),
            transactionId = transactionId
                ?: throw missingProperty(
                    "transactionId",
                    "transactionId", reader
                ),
            reservationId = reservationId,
            transactionType = transactionType
                ?: throw missingProperty(
                    "transactionType", "transactionType",
                    reader
                ),
            displayStatus = displayStatus
                ?: throw missingProperty(
                    "displayStatus", "displayStatus",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: FilterSearchResult?) {
        if (value == null) {
            // This adapter rejects a null value outright; a caller that needs null output must
            // wrap it with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value.amount)
        writer.name("displayText")
        stringAdapter.toJson(writer, value.displayText)
        writer.name("displayDate")
        localDateAdapter.toJson(writer, value.displayDate)
        writer.name("accountIdentifier")
        stringAdapter.toJson(writer, value.accountIdentifier)
        writer.name("transactionId")
        stringAdapter.toJson(writer, value.transactionId)
        writer.name("reservationId")
        // A null reservationId is handed to the nullable adapter, so whether a null appears in the
        // output is left to that adapter and the writer's settings.
        nullableStringAdapter.toJson(writer, value.reservationId)
        writer.name("transactionType")
        transactionDisplayTypeAdapter.toJson(writer, value.transactionType)
        writer.name("displayStatus")
        transactionStatusAdapter.toJson(writer, value.displayStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterSearchResult)"
    }
}
