/*
 * Converts between JSON objects and SpendingMainCategoryDetailsResponse using Moshi. The
 * constructor asks the given Moshi instance for one adapter per field type, and fromJson and
 * toJson hand each field's value to those adapters. fromJson matches each key against the options
 * table by index and collects values in nullable locals. It builds the response only once the
 * object has closed, so keys may arrive in any order. All nine fields are required and non-null
 * when reading and when writing.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class SpendingMainCategoryDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpendingMainCategoryDetailsResponse>() {

    /**
     * A name's position in this list is the index selectName returns, so the branches in fromJson
     * must keep the same order; inserting a name here shifts every later branch. For example,
     * timeFrame sits at index 8 and is handled by branch 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mainCategoryCode",
        "mainCategoryName",
        "mainCategoryAmount",
        "merchants",
        "metaCategoryCode",
        "metaCategoryName",
        "spendingStatus",
        "subCategories",
        "timeFrame"
    )

    /**
     * Each adapter is resolved once here in the constructor and reused for every read and write,
     * so building this class needs the Moshi instance to supply adapters for all these types.
     */
    private val mainCategoryCodeAdapter: JsonAdapter<MainCategoryCode> =
        moshi.adapter(
            MainCategoryCode::class.java,
            emptySet(),
            "mainCategoryCode"
        )
    /**
     * Shared by mainCategoryName and metaCategoryName, although the field name passed here names
     * only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "mainCategoryName"
        )
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(
            MoneyResponse::class.java,
            emptySet(),
            "mainCategoryAmount"
        )
    /**
     * Types.newParameterizedType keeps the element type, so list entries are read as
     * MerchantResponse objects rather than generic maps.
     */
    private val listOfMerchantResponseAdapter: JsonAdapter<List<MerchantResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MerchantResponse::class.java),
            emptySet(),
            "merchants"
        )
    private val metaCategoryCodeAdapter: JsonAdapter<MetaCategoryCode> =
        moshi.adapter(
            MetaCategoryCode::class.java,
            emptySet(),
            "metaCategoryCode"
        )
    private val spendingStatusAdapter: JsonAdapter<SpendingStatus> =
        moshi.adapter(
            SpendingStatus::class.java,
            emptySet(),
            "spendingStatus"
        )
    /**
     * As with merchants, the parameterized List type lets Moshi find the adapter for
     * SubCategoryResponse elements.
     */
    private val listOfSubCategoryResponseAdapter: JsonAdapter<List<SubCategoryResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SubCategoryResponse::class.java),
            emptySet(),
            "subCategories"
        )

    private val timeFrameAdapter: JsonAdapter<TimeFrame> =
        moshi.adapter(
            TimeFrame::class.java,
            emptySet(),
            "timeFrame"
        )

    /**
     * Values are first held in nullable locals because keys can come in any order, and whether a
     * field is present can only be judged after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): SpendingMainCategoryDetailsResponse {
        var mainCatCode: MainCategoryCode? = null
        var mainCategoryName: String? = null
        var mainCategoryAmount: MoneyResponse? = null
        var merchants: List<MerchantResponse>? = null
        var metaCategoryCode: MetaCategoryCode? = null
        var metaCategoryName: String? = null
        var spendingStatus: SpendingStatus? = null
        var subCategories: List<SubCategoryResponse>? = null
        var timeFrame: TimeFrame? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next key with the options table and returns its index, or -1
            // when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // objects or arrays, so extra fields in the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null fails at once through unexpectedNull,
                    // while a repeated key simply overwrites the earlier value.
                    mainCatCode = mainCategoryCodeAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mainCategoryCode", "mainCategoryCode", reader
                        )
                }
                1 -> {
                    mainCategoryName = stringAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mainCategoryName", "mainCategoryName", reader
                        )
                }
                2 -> {
                    mainCategoryAmount = moneyResponseAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mainCategoryAmount", "mainCategoryAmount", reader
                        )
                }
                3 -> {
                    merchants = listOfMerchantResponseAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "merchants", "merchants", reader
                        )
                }
                4 -> {
                    metaCategoryCode = metaCategoryCodeAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "metaCategoryCode", "metaCategoryCode", reader
                        )
                }
                5 -> {
                    metaCategoryName = stringAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "metaCategoryName", "metaCategoryName", reader
                        )
                }
                6 -> {
                    spendingStatus = spendingStatusAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "spendingStatus", "spendingStatus", reader
                        )
                }
                7 -> {
                    subCategories = listOfSubCategoryResponseAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subCategories", "subCategories", reader
                        )
                }
                8 -> {
                    timeFrame = timeFrameAdapter
                        .fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "timeFrame", "timeFrame", reader
                        )
                }
            }
        }
        // endObject runs before the checks below so that the reader is positioned after the
        // object. Any local still null here was never sent, and missingProperty reports the first
        // such field in constructor order, starting with mainCategoryCode.
        reader.endObject()
        return SpendingMainCategoryDetailsResponse(
            mainCategoryCode = mainCatCode
                ?: throw Util.missingProperty(
                    "mainCategoryCode", "mainCategoryCode", reader
                ),
            mainCategoryName = mainCategoryName
                ?: throw Util.missingProperty(
                    "mainCategoryName", "mainCategoryName", reader
                ),
            mainCategoryAmount = mainCategoryAmount
                ?: throw Util.missingProperty(
                    "mainCategoryAmount", "mainCategoryAmount", reader
                ),
            merchants = merchants
                ?: throw Util.missingProperty(
                    "merchants", "merchants", reader
                ),
            metaCategoryCode = metaCategoryCode
                ?: throw Util.missingProperty(
                    "metaCategoryCode", "metaCategoryCode", reader
                ),
            metaCategoryName = metaCategoryName
                ?: throw Util.missingProperty(
                    "metaCategoryName", "metaCategoryName", reader
                ),
            spendingStatus = spendingStatus
                ?: throw Util.missingProperty(
                    "spendingStatus", "spendingStatus", reader
                ),
            subCategories = subCategories
                ?: throw Util.missingProperty(
                    "subCategories", "subCategories", reader
                ),
            timeFrame = timeFrame
                ?: throw Util.missingProperty(
                    "timeFrame", "timeFrame", reader
                )
        )
    }

    /**
     * Writes all nine fields in the same order as the options table. A null value throws instead
     * of writing JSON null, so callers that need nulls must use the nullSafe wrapper named in the
     * message.
     */
    override fun toJson(writer: JsonWriter, value: SpendingMainCategoryDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mainCategoryCode")
        mainCategoryCodeAdapter.toJson(writer, value.mainCategoryCode)
        writer.name("mainCategoryName")
        stringAdapter.toJson(writer, value.mainCategoryName)
        writer.name("mainCategoryAmount")
        moneyResponseAdapter.toJson(writer, value.mainCategoryAmount)
        writer.name("merchants")
        listOfMerchantResponseAdapter.toJson(writer, value.merchants)
        writer.name("metaCategoryCode")
        metaCategoryCodeAdapter.toJson(writer, value.metaCategoryCode)
        writer.name("metaCategoryName")
        stringAdapter.toJson(writer, value.metaCategoryName)
        writer.name("spendingStatus")
        spendingStatusAdapter.toJson(writer, value.spendingStatus)
        writer.name("subCategories")
        listOfSubCategoryResponseAdapter.toJson(writer, value.subCategories)
        writer.name("timeFrame")
        timeFrameAdapter.toJson(writer, value.timeFrame)
        writer.endObject()
    }

    /**
     * The capacity of 57 is the exact length of the result: 21 characters for the prefix with its
     * parenthesis, 35 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("SpendingMainCategoryDetailsResponse")
        append(')')
    }
}
