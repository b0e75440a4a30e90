/*
 * Reads and writes TalteZoAppUpdateRequest as a JSON object whose only recognised key is
 * additionalRequiredFields. That key holds a list decoded element by element through a Moshi
 * adapter built for List of TalteZoAppAdditionalRequiredFieldRequest. Other keys are skipped, and
 * the list is required when reading.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TalteZoAppUpdateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TalteZoAppUpdateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("additionalRequiredFields")

  private val additionalRequiredFieldsAdapter:
      JsonAdapter<List<TalteZoAppAdditionalRequiredFieldRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TalteZoAppAdditionalRequiredFieldRequest::class.java), emptySet(),
          "additionalRequiredFields")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TalteZoAppUpdateRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TalteZoAppUpdateRequest {
    var additionalRequiredFields: List<TalteZoAppAdditionalRequiredFieldRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null list is rejected as soon as it is read, while an empty array is accepted and
        // yields an empty list.
        0 -> additionalRequiredFields = additionalRequiredFieldsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("additionalRequiredFields",
            "additionalRequiredFields", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, for example in {"other":1}, the skip branch consumes the unknown
    // pair and construction fails here with missingProperty.
    return TalteZoAppUpdateRequest(
        additionalRequiredFields = additionalRequiredFields ?:
            throw Util.missingProperty("additionalRequiredFields",
            "additionalRequiredFields", reader)
    )
  }

  /**
   * Callers that may hold a null request must wrap this adapter with nullSafe(), which writes the
   * null itself, so this check is never reached.
   */
  public override fun toJson(writer: JsonWriter, value_: TalteZoAppUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additionalRequiredFields")
    additionalRequiredFieldsAdapter.toJson(writer, value_.additionalRequiredFields)
    writer.endObject()
  }
}
