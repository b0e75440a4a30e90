/*
 * Reads and writes InternationalBankAddress as a JSON object of three string keys, addressLine1,
 * countryName and countryCode, all through one shared String adapter. toJson writes the keys in
 * that order, while fromJson accepts them in any order, ignores other keys and fails on a null or
 * absent value.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternationalBankAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalBankAddress>() {
  /**
   * The index order here is what selectName returns, and it must match branches 0 to 2 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressLine1", "countryName",
      "countryCode")

  /**
   * This single adapter covers all three fields, and the field name passed in serves for error
   * reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "addressLine1")

  override fun toJson(writer: JsonWriter, value: InternationalBankAddress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressLine1")
    stringAdapter.toJson(writer, value.addressLine1)
    writer.name("countryName")
    stringAdapter.toJson(writer, value.countryName)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): InternationalBankAddress {
    var addressLine1: String? = null
    var countryName: String? = null
    var countryCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means a name not in options. Both the name and its value are skipped, even when the
      // value is a nested object, so the loop stays aligned.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null is rejected here, so the error names this field. An empty string passes.
        0 -> addressLine1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "addressLine1", "addressLine1", reader)
        1 -> countryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "countryName", "countryName", reader)
        2 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "countryCode", "countryCode", reader)
      }
    }
    reader.endObject()
    return InternationalBankAddress(
        addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1",
            reader),
        countryName = countryName ?: throw Util.missingProperty("countryName", "countryName",
            reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
            reader)
    )
  }

  /**
   * The capacity 46 is 21 prefix characters, 24 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(")
      append("InternationalBankAddress")
      append(')')
    }
}
