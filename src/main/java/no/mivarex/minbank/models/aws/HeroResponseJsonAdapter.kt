/*
 * Maps HeroResponse to and from a six-key JSON object, with one field adapter per value type
 * resolved from Moshi when this adapter is built. fromJson collects values into nullable locals as
 * keys arrive in any order, then builds the response. timeFrame and predictions may be absent or
 * null, while the other four keys are required and must not be null. writeResponse, reached
 * through toJson, emits all six keys in declaration order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class HeroResponse(
 *   val timeFrame: List<kotlin.Int>?,
 *   val monthly: kotlin.Boolean,
 *   val remainingDays: kotlin.Int,
 *   val totalDays: kotlin.Int,
 *   val optInStatus: kotlin.String,
 *   val predictions: List<HeroAccountResponse>?
 * )
 * ```
 */
class HeroResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HeroResponse>() {
  /**
   * The index order here, 0 to 5, is what the when branches in fromJson match against.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeFrame", "monthly",
      "remainingDays", "totalDays", "optInStatus", "predictions")

  private val timeFrameAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "timeFrame")

  private val monthlyAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "monthly")

  /**
   * Shared by remainingDays and totalDays; the name passed is only the lookup label, so both
   * counts read and write through the same Int adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "remainingDays")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "optInStatus")

  private val predictionsAdapter: JsonAdapter<List<HeroAccountResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      HeroAccountResponse::class.java), emptySet(), "predictions")

  override fun toJson(writer: JsonWriter, value: HeroResponse?) = writeResponse(writer, value)

  override fun fromJson(reader: JsonReader): HeroResponse {
    var timeFrame: List<Int>? = null
    var monthly: Boolean? = null
    var remainingDays: Int? = null
    var totalDays: Int? = null
    var optInStatus: String? = null
    var predictions: List<HeroAccountResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value, nested or not, leaves the reader at the next name, so unknown keys
          // from the server are tolerated.
          reader.skipValue()
        }
        0 -> {
          timeFrame = timeFrameAdapter.fromJson(reader)
        }
        1 -> {
          monthly = monthlyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthly", "monthly", reader)
        }
        2 -> {
          // A JSON null for a day count aborts the parse instead of defaulting to 0.
          remainingDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingDays", "remainingDays",
              reader)
        }
        3 -> {
          totalDays = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalDays", "totalDays", reader)
        }
        4 -> {
          optInStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optInStatus", "optInStatus", reader)
        }
        5 -> {
          // predictions stays null both when the key is absent and when it holds null, so callers
          // cannot tell the two apart.
          predictions = predictionsAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws here, after the whole object has been consumed;
    // for example, an object lacking totalDays fails naming totalDays.
    return HeroResponse(
        timeFrame = timeFrame,
        monthly = monthly ?: throw Util.missingProperty("monthly", "monthly", reader),
        remainingDays = remainingDays ?: throw Util.missingProperty("remainingDays", "remainingDays", reader),
        totalDays = totalDays ?: throw Util.missingProperty("totalDays", "totalDays", reader),
        optInStatus = optInStatus ?: throw Util.missingProperty("optInStatus", "optInStatus", reader),
        predictions = predictions
    )
  }

  fun writeResponse(writer: JsonWriter, response: HeroResponse?) {
    // Writing a null response directly throws; nullSafe() wraps the adapter to emit JSON null
    // instead.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeFrame")
    timeFrameAdapter.toJson(writer, response.timeFrame)
    writer.name("monthly")
    monthlyAdapter.toJson(writer, response.monthly)
    writer.name("remainingDays")
    intAdapter.toJson(writer, response.remainingDays)
    writer.name("totalDays")
    intAdapter.toJson(writer, response.totalDays)
    writer.name("optInStatus")
    stringAdapter.toJson(writer, response.optInStatus)
    writer.name("predictions")
    predictionsAdapter.toJson(writer, response.predictions)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"HeroResponse"})"
}
