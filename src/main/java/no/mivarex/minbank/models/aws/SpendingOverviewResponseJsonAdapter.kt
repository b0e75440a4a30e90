/*
 * Reads and writes SpendingOverviewResponse as a JSON object through Moshi. Each of the three
 * properties has its own delegate adapter, built once from the given Moshi. fromJson collects the
 * values by key and constructs the response after the object closes. toJson emits them in the same
 * order as options. metaCategories may be missing or null, while status and timeFrame must be
 * present and non-null.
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
 * data class SpendingOverviewResponse
 *        (
 *        val metaCategories: List<MetaCategory>?,
 *        val status: SpendingStatus,
 *        val timeFrame: TimeFrame,
 *        )
 * ```
 */
public class SpendingOverviewResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpendingOverviewResponse>() {
  /**
   * Indices 0 to 2 of these names are the branch numbers used in fromJson, so the two must change
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("metaCategories", "status",
      "timeFrame")

  private val metaCategoriesAdapter: JsonAdapter<List<MetaCategory>?> =
      moshi.adapter<List<MetaCategory>?>(Types.newParameterizedType(List::class.java,
      MetaCategory::class.java), emptySet(), "metaCategories")

  private val statusAdapter: JsonAdapter<SpendingStatus> =
      moshi.adapter<SpendingStatus>(SpendingStatus::class.java, emptySet(), "status")

  private val timeFrameAdapter: JsonAdapter<TimeFrame> = moshi.adapter<TimeFrame>(TimeFrame::class.java,
      emptySet(), "timeFrame")

  /**
   * 46 is 21 prefix characters, plus 24 for the type name, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SpendingOverviewResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SpendingOverviewResponse {
    var metaCategories: List<MetaCategory>? = null
    var status: SpendingStatus? = null
    var timeFrame: TimeFrame? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so an absent key and an explicit null both give a null
        // metaCategories list.
        0 -> metaCategories = metaCategoriesAdapter.fromJson(reader)

        1 -> {
            status = statusAdapter.fromJson(reader) ?:
                throw unexpectedNull("status", "status", reader)
        }

        2 -> {
            timeFrame = timeFrameAdapter.fromJson(reader) ?:
                throw unexpectedNull("timeFrame", "timeFrame", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required-key checks run only after endObject. A body lacking status therefore fails
    // through missingProperty after the whole object has been read.
    return SpendingOverviewResponse(
        metaCategories = metaCategories,
        status = status ?: throw missingProperty("status", "status", reader),
        timeFrame = timeFrame ?: throw missingProperty("timeFrame", "timeFrame", reader)
    )
  }

  /**
   * A null argument throws NullPointerException; use the nullSafe wrapper when the value may be
   * null.
   */
  public override fun toJson(writer: JsonWriter, value: SpendingOverviewResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metaCategories")
    metaCategoriesAdapter.toJson(writer, value.metaCategories)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.name("timeFrame")
    timeFrameAdapter.toJson(writer, value.timeFrame)
    writer.endObject()
  }
}
