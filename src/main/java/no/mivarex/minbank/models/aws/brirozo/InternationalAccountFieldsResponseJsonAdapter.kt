/*
 * Converts InternationalAccountFieldsResponse to and from a JSON object with the keys
 * paymentOption, infoMessage and fields. One String adapter serves both text keys, and a list
 * adapter handles fields, whose elements go to the adapter Moshi supplies for
 * InternationalAccountFieldDetailsResponse. Writing emits all three keys in a fixed order, while
 * reading accepts them in any order, skips unknown keys and needs each key present and non-null.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InternationalAccountFieldsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalAccountFieldsResponse>() {
  /**
   * The position of each name is the index selectName returns, so 0, 1 and 2 must stay in step
   * with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentOption", "infoMessage",
      "fields")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentOption")

  private val fieldsAdapter: JsonAdapter<List<InternationalAccountFieldDetailsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      InternationalAccountFieldDetailsResponse::class.java), emptySet(), "fields")

  override fun toJson(writer: JsonWriter, value: InternationalAccountFieldsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentOption")
    stringAdapter.toJson(writer, value.paymentOption)
    writer.name("infoMessage")
    stringAdapter.toJson(writer, value.infoMessage)
    writer.name("fields")
    fieldsAdapter.toJson(writer, value.fields)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): InternationalAccountFieldsResponse {
    var paymentOption: String? = null
    var infoMessage: String? = null
    var fields: List<InternationalAccountFieldDetailsResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"fields":[],"x":1,"paymentOption":"a","infoMessage":"b"} gives 2, then -1, which
      // is skipped, then 0 and 1. The empty list is kept, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> paymentOption = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentOption", "paymentOption", reader)
        1 -> infoMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "infoMessage", "infoMessage", reader)
        2 -> fields = fieldsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields",
            "fields", reader)
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, which raises a missing-property error here, after
    // the whole object has been consumed.
    return InternationalAccountFieldsResponse(
        paymentOption = paymentOption ?: throw Util.missingProperty("paymentOption",
            "paymentOption", reader),
        infoMessage = infoMessage ?: throw Util.missingProperty("infoMessage", "infoMessage",
            reader),
        fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
    )
  }

  /**
   * The capacity 56 is 21 characters of prefix, 34 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(")
      append("InternationalAccountFieldsResponse")
      append(')')
    }
}
