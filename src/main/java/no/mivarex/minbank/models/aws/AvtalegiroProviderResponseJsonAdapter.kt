/*
 * Converts AvtalegiroProviderResponse to and from JSON through Moshi. fromJson reads the object
 * once, matches each key by index against options and keeps the values in nullable locals, then
 * builds the model after endObject. toJson writes name and then accountNumber.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvtalegiroProviderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvtalegiroProviderResponse>() {
  /**
   * Index 0 is name and 1 is accountNumber, which must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "accountNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountNumber")

  public override fun fromJson(reader: JsonReader): AvtalegiroProviderResponse {
    var name: String? = null
    var accountNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null name is kept as null, and a key that appears twice overwrites the earlier
          // value.
          name = nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          // An explicit JSON null for accountNumber throws here, while an absent key throws
          // missingProperty only after the object has ended.
          accountNumber = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvtalegiroProviderResponse(
        name = name,
        accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AvtalegiroProviderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value_.accountNumber)
    writer.endObject()
  }

  /**
   * The capacity 48 is the exact length of the result: 21 for GeneratedJsonAdapter( plus 26 for
   * the class name plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AvtalegiroProviderResponse").append(')') }
}
