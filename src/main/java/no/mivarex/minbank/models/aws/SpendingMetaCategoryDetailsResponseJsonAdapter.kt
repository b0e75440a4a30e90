/*
 * Converts a JSON object to and from SpendingMetaCategoryDetailsResponse with Moshi. The
 * constructor asks the given Moshi for one delegate adapter per property. fromJson streams the
 * object's keys, matches each against options by index and hands its value to that delegate, then
 * builds the response once the object ends. toJson writes all seven properties back in a fixed
 * order through the same delegates. Only mainCategories may be absent or null; every other key
 * must be present with a non-null value.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.common.data.entity.response.MoneyResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * ```
 * data class SpendingMetaCategoryDetailsResponse
 *        (
 *        val metaCategoryName: String,
 *        val mainCategories: List<SpendingMainCategory>?,
 *        val metaCategoryAmount: MoneyResponse,
 *        val metaCategoryCode: MetaCategoryCode,
 *        val status: SpendingStatus,
 *        val timeFrame: TimeFrame,
 *        val metaCategoryTransactionCount: Int
 *        )
 * ```
 */
public class SpendingMetaCategoryDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpendingMetaCategoryDetailsResponse>() {
  /**
   * The key order here fixes the indices that fromJson's when branches test: 0 is metaCategoryName
   * and 6 is metaCategoryTransactionCount. Reordering these names without renumbering the branches
   * would send values to the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("metaCategoryName",
      "mainCategories", "metaCategoryAmount", "metaCategoryCode", "status", "timeFrame",
      "metaCategoryTransactionCount")

  private val metaCategoryNameAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "metaCategoryName")

  /**
   * The parameterized type makes Moshi resolve an adapter for a list of SpendingMainCategory
   * rather than for an untyped list.
   */
  private val mainCategoriesAdapter: JsonAdapter<List<SpendingMainCategory>?> =
      moshi.adapter<List<SpendingMainCategory>?>(Types.newParameterizedType(List::class.java,
      SpendingMainCategory::class.java), emptySet(), "mainCategories")

  private val metaCategoryAmountAdapter: JsonAdapter<MoneyResponse> =
      moshi.adapter<MoneyResponse>(MoneyResponse::class.java, emptySet(), "metaCategoryAmount")

  private val metaCategoryCodeAdapter: JsonAdapter<MetaCategoryCode> =
      moshi.adapter<MetaCategoryCode>(MetaCategoryCode::class.java, emptySet(),
      "metaCategoryCode")

  private val statusAdapter: JsonAdapter<SpendingStatus> =
      moshi.adapter<SpendingStatus>(SpendingStatus::class.java, emptySet(), "status")

  private val timeFrameAdapter: JsonAdapter<TimeFrame> = moshi.adapter<TimeFrame>(TimeFrame::class.java,
      emptySet(), "timeFrame")

  private val metaCategoryTransactionCountAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
      "metaCategoryTransactionCount")

  /**
   * Capacity 57 is the exact result length: 21 characters for the prefix, 35 for the type name and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("SpendingMetaCategoryDetailsResponse")
          .append(')') }

  /**
   * Each property starts as null, so after the loop null means the key never appeared. A key seen
   * twice keeps the value from its last occurrence.
   */
  public override fun fromJson(reader: JsonReader): SpendingMetaCategoryDetailsResponse {
    var metaCategoryName: String? = null
    var mainCategories: List<SpendingMainCategory>? = null
    var metaCategoryAmount: MoneyResponse? = null
    var metaCategoryCode: MetaCategoryCode? = null
    var status: SpendingStatus? = null
    var timeFrame: TimeFrame? = null
    var metaCategoryTransactionCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched index from options, or -1 for a name not listed. A required
      // key holding JSON null fails here at once through unexpectedNull.
      when (reader.selectName(options)) {
        0 -> {
            metaCategoryName = metaCategoryNameAdapter.fromJson(reader) ?:
                throw unexpectedNull("metaCategoryName", "metaCategoryName", reader)
        }

        // This property has no null check, so an explicit null and an absent key both leave
        // mainCategories null.
        1 -> mainCategories = mainCategoriesAdapter.fromJson(reader)

        2 -> {
            metaCategoryAmount = metaCategoryAmountAdapter.fromJson(reader) ?:
                throw unexpectedNull("metaCategoryAmount", "metaCategoryAmount", reader)
        }

        3 -> {
            metaCategoryCode = metaCategoryCodeAdapter.fromJson(reader) ?:
                throw unexpectedNull("metaCategoryCode", "metaCategoryCode", reader)
        }

        4 -> {
            status = statusAdapter.fromJson(reader) ?:
                throw unexpectedNull("status", "status", reader)
        }

        5 -> {
            timeFrame = timeFrameAdapter.fromJson(reader) ?:
                throw unexpectedNull("timeFrame", "timeFrame", reader)
        }

        6 -> {
            metaCategoryTransactionCount = metaCategoryTransactionCountAdapter.fromJson(reader)
                ?:
                throw unexpectedNull("metaCategoryTransactionCount",
                    "metaCategoryTransactionCount", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value must be consumed; otherwise the next selectName would land
          // on the unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked in argument order. For example, an object with only
    // metaCategoryName fails first on metaCategoryAmount.
    return SpendingMetaCategoryDetailsResponse(
        metaCategoryName = metaCategoryName ?: throw missingProperty("metaCategoryName",
            "metaCategoryName", reader),
        mainCategories = mainCategories,
        metaCategoryAmount = metaCategoryAmount ?: throw missingProperty("metaCategoryAmount",
            "metaCategoryAmount", reader),
        metaCategoryCode = metaCategoryCode ?: throw missingProperty("metaCategoryCode",
            "metaCategoryCode", reader),
        status = status ?: throw missingProperty("status", "status", reader),
        timeFrame = timeFrame ?: throw missingProperty("timeFrame", "timeFrame", reader),
        metaCategoryTransactionCount = metaCategoryTransactionCount ?:
            throw missingProperty("metaCategoryTransactionCount",
            "metaCategoryTransactionCount", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; a caller that needs null output must use the
   * nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value: SpendingMetaCategoryDetailsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metaCategoryName")
    metaCategoryNameAdapter.toJson(writer, value.metaCategoryName)
    writer.name("mainCategories")
    // The mainCategories key is written even when the value is null, and the list delegate decides
    // how that null is emitted.
    mainCategoriesAdapter.toJson(writer, value.mainCategories)
    writer.name("metaCategoryAmount")
    metaCategoryAmountAdapter.toJson(writer, value.metaCategoryAmount)
    writer.name("metaCategoryCode")
    metaCategoryCodeAdapter.toJson(writer, value.metaCategoryCode)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("timeFrame")
    timeFrameAdapter.toJson(writer, value.timeFrame)
    writer.name("metaCategoryTransactionCount")
    metaCategoryTransactionCountAdapter.toJson(writer, value.metaCategoryTransactionCount)
    writer.endObject()
  }
}
