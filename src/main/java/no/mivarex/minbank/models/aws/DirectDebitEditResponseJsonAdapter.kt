/*
 * Moshi adapter for a JSON object whose only field, objectId, is required and non-null. fromJson
 * ignores unknown keys and throws if objectId is null or absent. toJson writes exactly that one
 * name.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DirectDebitEditResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DirectDebitEditResponse>() {
  /**
   * The capacity is 21 characters of prefix, plus 23 for the class name, plus 1 for the closing
   * parenthesis, which gives 45.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DirectDebitEditResponse").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("objectId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")

  public override fun fromJson(reader: JsonReader): DirectDebitEditResponse {
    var objectId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // An explicit null fails here with unexpectedNull. Other keys are skipped.
          0 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "objectId", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
    }
    reader.endObject()
    // A body with no objectId key reaches this line with a null local and fails with
    // missingProperty.
    return DirectDebitEditResponse(
        objectId = objectId ?: throw Util.missingProperty("objectId", "objectId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DirectDebitEditResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("objectId")
    stringAdapter.toJson(writer, value_.objectId)
    writer.endObject()
  }
}
