/*
 * Maps TransactionCategoryResponse to and from a flat JSON object with six keys. The three codes
 * go through their own type adapters, and all three names share one String adapter. fromJson
 * collects each key into a nullable local and builds the object only after leaving the JSON
 * object, so all six fields must be present and non-null. writeTransactionCategoryResponse writes
 * the six keys in the same order as options.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransactionCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionCategoryResponse>() {
    /**
     * Positions 0 to 5 here must match the branches in fromJson. For example, metaCategoryName is
     * at index 3, which goes to stringAdapter and fills metaCategoryName. Reordering this list
     * without the when cases would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mainCategoryCode","mainCategoryName","metaCategoryCode","metaCategoryName","subCategoryCode","subCategoryName")

    private val mainCategoryCodeAdapter: JsonAdapter<MainCategoryCode> = moshi.adapter(MainCategoryCode::class.java, emptySet(), "mainCategoryCode")

    /**
     * Shared by all three name fields; the field name passed in is used only to label the adapter
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mainCategoryName")

    private val metaCategoryCodeAdapter: JsonAdapter<MetaCategoryCode> = moshi.adapter(MetaCategoryCode::class.java, emptySet(), "metaCategoryCode")

    private val subCategoryCodeAdapter: JsonAdapter<SpendingSubCategoryCode> = moshi.adapter(SpendingSubCategoryCode::class.java, emptySet(), "subCategoryCode")

    override fun toJson(writer: JsonWriter, value_: TransactionCategoryResponse?) {
        writeTransactionCategoryResponse(writer, value_)
    }

    override fun fromJson(reader: JsonReader): TransactionCategoryResponse {
        reader.beginObject()

        var mainCategoryCode: MainCategoryCode? = null
        var mainCategoryName: String? = null
        var metaCategoryCode: MetaCategoryCode? = null
        var metaCategoryName: String? = null
        var subCategoryCode: SpendingSubCategoryCode? = null
        var subCategoryName: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a key that appears twice keeps
            // its last value. A JSON null for any known key throws at once through unexpectedNull.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> mainCategoryCode = mainCategoryCodeAdapter.fromJson(reader)?: throw Util.unexpectedNull("mainCategoryCode", "mainCategoryCode", reader)
                1 -> mainCategoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainCategoryName", "mainCategoryName", reader)
                2 -> metaCategoryCode = metaCategoryCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metaCategoryCode", "metaCategoryCode", reader)
                3 -> metaCategoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metaCategoryName", "metaCategoryName", reader)
                4 -> subCategoryCode = subCategoryCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategoryCode", "subCategoryCode", reader)
                5 -> subCategoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCategoryName", "subCategoryName", reader)
            }
        }
        reader.endObject()
        // mainCategoryCode is passed by position, so it binds to the first constructor parameter;
        // the other five are named. Missing fields are checked in argument order, so if several
        // are absent only the first, such as mainCategoryCode, is reported.
        return TransactionCategoryResponse(
            mainCategoryCode ?: throw Util.missingProperty("mainCategoryCode", "mainCategoryCode", reader),
            mainCategoryName = mainCategoryName ?: throw Util.missingProperty("mainCategoryName", "mainCategoryName", reader),
            metaCategoryCode = metaCategoryCode ?: throw Util.missingProperty("metaCategoryCode", "metaCategoryCode", reader),
            metaCategoryName = metaCategoryName ?: throw Util.missingProperty("metaCategoryName", "metaCategoryName", reader),
            subCategoryCode = subCategoryCode ?: throw Util.missingProperty("subCategoryCode", "subCategoryCode", reader),
            subCategoryName = subCategoryName ?: throw Util.missingProperty("subCategoryName", "subCategoryName", reader),
        )
    }

    fun writeTransactionCategoryResponse(writer: JsonWriter, value_: TransactionCategoryResponse?) {
        // A null value throws NullPointerException instead of writing JSON null; wrap with
        // nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mainCategoryCode")
        mainCategoryCodeAdapter.toJson(writer, value_.mainCategoryCode)
        writer.name("mainCategoryName")
        stringAdapter.toJson(writer, value_.mainCategoryName)
        writer.name("metaCategoryCode")
        metaCategoryCodeAdapter.toJson(writer, value_.metaCategoryCode)
        writer.name("metaCategoryName")
        stringAdapter.toJson(writer, value_.metaCategoryName)
        writer.name("subCategoryCode")
        subCategoryCodeAdapter.toJson(writer, value_.subCategoryCode)
        writer.name("subCategoryName")
        stringAdapter.toJson(writer, value_.subCategoryName)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 49 is the length of GeneratedJsonAdapter(TransactionCategoryResponse): 21 + 27
        // + 1.
        return StringBuilder(49).append("GeneratedJsonAdapter(").append("TransactionCategoryResponse").append(
                ')'
            ).toString()
    }
}
