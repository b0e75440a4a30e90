/*
 * Converts SpendingTransactionDataRequest to and from JSON with Moshi, reading the 13 keys listed
 * in options and writing all 13 back. fromJson walks the object once and hands each value to a
 * per-type adapter built from the Moshi instance passed in. As it reads, it records in an int bit
 * mask which of eight keys were seen. If all eight appear, it calls the constructor directly.
 * Otherwise it looks up and caches a reflective constructor that takes the mask, so absent values
 * get the class's defaults, while toJson simply hands off to writeDataRequest.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpendingTransactionDataRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpendingTransactionDataRequest>() {
    /**
     * Order matters here: selectName returns the index of the matched key, and the when branches
     * in fromJson are numbered to match, so inserting or reordering a name shifts every case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mainCategoryCode",
        "metaCategoryCode",
        "merchantName",
        "fromDate",
        "toDate",
        "pageSize",
        "transactionType",
        "subCategoryCode",
        "page",
        "timeFrame",
        "forceRefresh",
        "subscriptionId",
        "screenType",
    )

    /**
     * Reused for all ten String properties, not only mainCategoryCode.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mainCategoryCode")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "pageSize")

    private val timeFrameAdapter: JsonAdapter<SpendingTimeFrame> =
        moshi.adapter(SpendingTimeFrame::class.java, emptySet(), "timeFrame")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "forceRefresh")

    override fun toJson(writer: JsonWriter, value: SpendingTransactionDataRequest?) {
        writeDataRequest(writer, value)
    }

    @Volatile
    private var cachedConstructor: Constructor<SpendingTransactionDataRequest>? = null

    override fun fromJson(reader: JsonReader): SpendingTransactionDataRequest {
        reader.beginObject()
        // Starts with every bit set, and each of the eight optional keys clears its own bit when
        // read (mainCategoryCode 0x1 up to subscriptionId 0x800, the bit matching its index in
        // options), so bits still set at the end mark keys that were absent.
        var mask = -1
        var mainCategoryCode: String? = null
        var metaCategoryCode: String? = null
        var merchantName: String? = null
        var fromDate: String? = null
        var toDate: String? = null
        var pageSize: Int? = null
        var transactionType: String? = null
        var subCategoryCode: String? = null
        var page: String? = null
        var timeFrame: SpendingTimeFrame? = null
        // Starts as false rather than null so the reflective path can pass a primitive boolean
        // even when the key is absent; an unboxed null there would make newInstance throw, and the
        // still-set mask bit lets the class's default apply instead.
        var forceRefresh: Boolean? = false
        var subscriptionId: String? = null
        var screenType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mainCategoryCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    metaCategoryCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    merchantName = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    // fromDate, toDate, page and screenType clear no mask bit, so their presence
                    // or absence never changes which constructor path runs.
                    fromDate = stringAdapter.fromJson(reader)
                }
                4 -> {
                    toDate = stringAdapter.fromJson(reader)
                }
                5 -> {
                    // pageSize is required: an explicit JSON null fails here with unexpectedNull,
                    // while a missing key fails later with missingProperty on either constructor
                    // path.
                    pageSize = intAdapter.fromJson(reader)
                    if (pageSize == null) {
                        throw Util.unexpectedNull("pageSize", "pageSize", reader)
                    }
                }
                6 -> {
                    transactionType = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    subCategoryCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    page = stringAdapter.fromJson(reader)
                }
                9 -> {
                    timeFrame = timeFrameAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    // An explicit null is rejected here, so forceRefresh is non-null whenever bit
                    // 0x400 has been cleared.
                    forceRefresh = booleanAdapter.fromJson(reader)
                    if (forceRefresh == null) {
                        throw Util.unexpectedNull("forceRefresh", "forceRefresh", reader)
                    }

                    mask = mask and 0x400.inv()
                }
                11 -> {
                    subscriptionId = stringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    screenType = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // All properties with default values were present, so the primary constructor can be used
        if (mask == 0xfffff138.toInt()) {
            // The forceRefresh cast below cannot fail, because this branch needs bit 0x400
            // cleared, which only happens after a non-null read.
            @Suppress("UNCHECKED_CAST")
            return SpendingTransactionDataRequest(
                mainCategoryCode = mainCategoryCode,
                metaCategoryCode = metaCategoryCode,
                merchantName = merchantName,
                fromDate = fromDate,
                toDate = toDate,
                pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                transactionType = transactionType,
                subCategoryCode = subCategoryCode,
                page = page,
                timeFrame = timeFrame,
                forceRefresh = forceRefresh as Boolean,
                subscriptionId = subscriptionId,
                screenType = screenType,
            )
        }

        var constructor: Constructor<SpendingTransactionDataRequest>? =
            this.cachedConstructor
        if (constructor == null) {
            // Looks up the constructor taking the 13 values followed by an int mask and Moshi's
            // DEFAULT_CONSTRUCTOR_MARKER; the primitive types for pageSize, forceRefresh and the
            // mask must match exactly or getDeclaredConstructor throws NoSuchMethodException.
            constructor = SpendingTransactionDataRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                SpendingTimeFrame::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.cachedConstructor = constructor
        }
        // The mask's still-set bits tell this constructor which arguments to replace with the
        // class's defaults, and null fills the marker slot; pageSize is still checked and throws
        // missingProperty if absent.
        return constructor.newInstance(
            mainCategoryCode,
            metaCategoryCode,
            merchantName,
            fromDate,
            toDate,
            pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
            transactionType,
            subCategoryCode,
            page,
            timeFrame,
            forceRefresh,
            subscriptionId,
            screenType,
            mask,
            null,

        )
    }

    /**
     * Rejects a null request with NullPointerException instead of writing JSON null; otherwise it
     * writes all 13 key names in the same order as options, whatever their values.
     */
    fun writeDataRequest(writer: JsonWriter, request: SpendingTransactionDataRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mainCategoryCode")
        stringAdapter.toJson(writer, request.mainCategoryCode)
        writer.name("metaCategoryCode")
        stringAdapter.toJson(writer, request.metaCategoryCode)
        writer.name("merchantName")
        stringAdapter.toJson(writer, request.merchantName)
        writer.name("fromDate")
        stringAdapter.toJson(writer, request.fromDate)
        writer.name("toDate")
        stringAdapter.toJson(writer, request.toDate)
        writer.name("pageSize")
        intAdapter.toJson(writer, request.pageSize)
        writer.name("transactionType")
        stringAdapter.toJson(writer, request.transactionType)
        writer.name("subCategoryCode")
        stringAdapter.toJson(writer, request.subCategoryCode)
        writer.name("page")
        stringAdapter.toJson(writer, request.page)
        writer.name("timeFrame")
        timeFrameAdapter.toJson(writer, request.timeFrame)
        writer.name("forceRefresh")
        booleanAdapter.toJson(writer, request.forceRefresh)
        writer.name("subscriptionId")
        stringAdapter.toJson(writer, request.subscriptionId)
        writer.name("screenType")
        stringAdapter.toJson(writer, request.screenType)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 52 is the exact result length: 21 characters of prefix, 30 of the class name
        // and the closing parenthesis.
        return buildString(52) {
            append("GeneratedJsonAdapter(")
            append("SpendingTransactionDataRequest")
            append(')')
        }
    }
}
