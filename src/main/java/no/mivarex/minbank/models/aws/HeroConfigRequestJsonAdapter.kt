/*
 * Reads and writes HeroConfigRequest as a JSON object with the keys accounts, timeFrame and
 * monthly. Each value goes through a field adapter that Moshi resolves once, when this adapter is
 * built. fromJson keeps one local per key while it scans names, so key order does not matter and a
 * repeated key overwrites the earlier value. Only monthly must be present and non-null. toJson
 * forwards to writeRequest, which emits the three keys in a fixed order.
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
 * data class HeroConfigRequest(
 *   val accounts: List<HeroConfigAccountRequest>?,
 *   val timeFrame: List<kotlin.Int>?,
 *   val monthly: kotlin.Boolean
 * )
 * ```
 */
class HeroConfigRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HeroConfigRequest>() {
  /**
   * selectName returns a key's index here, 0 to 2, which the when branches in fromJson match; -1
   * means the name is not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accounts", "timeFrame",
      "monthly")

  private val accountsAdapter: JsonAdapter<List<HeroConfigAccountRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HeroConfigAccountRequest::class.java), emptySet(),
      "accounts")

  private val timeFrameAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "timeFrame")

  private val monthlyAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "monthly")

  override fun toJson(writer: JsonWriter, value: HeroConfigRequest?) = writeRequest(writer, value)

  override fun fromJson(reader: JsonReader): HeroConfigRequest {
    var accounts: List<HeroConfigAccountRequest>? = null
    var timeFrame: List<Int>? = null
    var monthly: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested arrays or objects, so the loop resumes cleanly at the
          // next name.
          reader.skipValue()
        }
        0 -> {
          accounts = accountsAdapter.fromJson(reader)
        }
        1 -> {
          timeFrame = timeFrameAdapter.fromJson(reader)
        }
        2 -> {
          // An explicit null fails here, while a missing key fails at construction below; either
          // case aborts the whole parse instead of defaulting to false.
          monthly = monthlyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthly", "monthly", reader)
        }
      }
    }
    reader.endObject()
    return HeroConfigRequest(
        accounts = accounts,
        timeFrame = timeFrame,
        monthly = monthly ?: throw Util.missingProperty("monthly", "monthly", reader)
    )
  }

  fun writeRequest(writer: JsonWriter, request: HeroConfigRequest?) {
    if (request == null) {
      // A null request cannot be written as JSON null by this adapter; wrapping it with nullSafe()
      // covers that case.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accounts")
    accountsAdapter.toJson(writer, request.accounts)
    writer.name("timeFrame")
    timeFrameAdapter.toJson(writer, request.timeFrame)
    writer.name("monthly")
    monthlyAdapter.toJson(writer, request.monthly)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"HeroConfigRequest"})"
}
