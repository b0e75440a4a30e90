/*
 * Converts TransactionTagResponse to and from JSON, where tag is the only required field and
 * description, numberOfTransactions and totalAmount may be null or missing. fromJson collects
 * matched values in locals, skips unknown names, and builds the response after endObject. toJson
 * writes all four names in a fixed order. Each value goes through its own adapter obtained from
 * the Moshi instance, including the one for MoneyResponse.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import no.mivarex.common.data.entity.response.MoneyResponse

class TransactionTagResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionTagResponse>() {

    /**
     * The index order feeds the when in fromJson: tag 0, description 1, numberOfTransactions 2,
     * totalAmount 3.
     */
    private val options: Options =
        Options.of("tag", "description", "numberOfTransactions", "totalAmount")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tag")

    /**
     * A separate String adapter is used for description without a null check, so a JSON null
     * simply leaves description null.
     */
    private val nullableDescriptionAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * javaObjectType asks for a boxed Long, so a JSON null yields null here instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "numberOfTransactions")

    private val nullableMoneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "totalAmount")

    override fun fromJson(reader: JsonReader): TransactionTagResponse {
        reader.beginObject()
        var tag: String? = null
        var description: String? = null
        var numberOfTransactions: Long? = null
        var totalAmount: MoneyResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Only tag is checked: a JSON null tag throws here, and an absent one throws
                    // at construction below.
                    tag = nullableStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "tag", "tag", reader
                    )
                }
                1 -> {
                    description = nullableDescriptionAdapter.fromJson(reader)
                }
                2 -> {
                    numberOfTransactions = nullableLongAdapter.fromJson(reader)
                }
                3 -> {
                    // The nested object is parsed by whatever adapter Moshi holds for
                    // MoneyResponse; a JSON null leaves totalAmount null.
                    totalAmount = nullableMoneyResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields pass through as read; e.g. {"tag":"food","numberOfTransactions":3} gives
        // tag food, count 3, and a null description and totalAmount.
        return TransactionTagResponse(
            tag = tag ?: throw missingProperty("tag", "tag", reader),
            description = description,
            numberOfTransactions = numberOfTransactions,
            totalAmount = totalAmount
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionTagResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tag")
        // Null optional values are handed to the writer as nulls; whether their names appear then
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.tag)
        writer.name("description")
        nullableDescriptionAdapter.toJson(writer, value.description)
        writer.name("numberOfTransactions")
        nullableLongAdapter.toJson(writer, value.numberOfTransactions)
        writer.name("totalAmount")
        nullableMoneyResponseAdapter.toJson(writer, value.totalAmount)
        writer.endObject()
    }

    override fun toString(): String {
        return  "GeneratedJsonAdapter(TransactionTagResponse)"
    }
}
