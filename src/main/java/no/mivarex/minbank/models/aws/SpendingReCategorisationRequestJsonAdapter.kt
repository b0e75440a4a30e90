/*
 * Maps SpendingReCategorisationRequest to and from a JSON object with Moshi. The subCategoryCode
 * and sourceTransactions delegates come from the injected Moshi. fromJson fills local variables by
 * key index and then builds the request. toJson writes both fields in options order. Both keys are
 * required: an explicit null fails during reading, and a missing key fails after the object
 * closes.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ```
 * data class SpendingReCategorisationRequest
 *        (
 *        val subCategoryCode: SpendingSubCategoryCode,
 *        val sourceTransactions: List<SourceTransaction>,
 *        )
 * ```
 */
public class SpendingReCategorisationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpendingReCategorisationRequest>() {
  /**
   * Index 0 is subCategoryCode and index 1 is sourceTransactions, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("subCategoryCode", "sourceTransactions")

  private val subCategoryCodeAdapter: JsonAdapter<SpendingSubCategoryCode> =
      moshi.adapter<SpendingSubCategoryCode>(SpendingSubCategoryCode::class.java, emptySet(),
      "subCategoryCode")

  /**
   * The list type is parameterized with SourceTransaction so that each element is decoded by that
   * type's adapter.
   */
  private val sourceTransactionsAdapter: JsonAdapter<List<SourceTransaction>> =
      moshi.adapter<List<SourceTransaction>>(Types.newParameterizedType(List::class.java,
      SourceTransaction::class.java), emptySet(), "sourceTransactions")

  /**
   * 53 is 21 prefix characters, plus 31 for the type name, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SpendingReCategorisationRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SpendingReCategorisationRequest {
    var subCategoryCode: SpendingSubCategoryCode? = null
    var sourceTransactions: List<SourceTransaction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            subCategoryCode = subCategoryCodeAdapter.fromJson(reader) ?:
                throw unexpectedNull("subCategoryCode", "subCategoryCode", reader)
        }

        // Unlike the list in the overview response, this list must not be null; an empty JSON
        // array still passes.
        1 -> {
            sourceTransactions = sourceTransactionsAdapter.fromJson(reader) ?:
                throw unexpectedNull("sourceTransactions", "sourceTransactions", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with only subCategoryCode reaches this point and then fails through
    // missingProperty on sourceTransactions.
    return SpendingReCategorisationRequest(
        subCategoryCode = subCategoryCode ?: throw missingProperty("subCategoryCode",
            "subCategoryCode", reader),
        sourceTransactions = sourceTransactions ?: throw missingProperty("sourceTransactions",
            "sourceTransactions", reader)
    )
  }

  /**
   * Null input throws at once instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: SpendingReCategorisationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subCategoryCode")
    subCategoryCodeAdapter.toJson(writer, value.subCategoryCode)
    writer.name("sourceTransactions")
    sourceTransactionsAdapter.toJson(writer, value.sourceTransactions)
    writer.endObject()
  }
}
