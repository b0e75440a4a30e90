/*
 * Reads and writes PromotionsResponse as a JSON object with the keys location, id and content,
 * handing each value to a Moshi adapter resolved once in the constructor. fromJson collects the
 * three values into nullable locals in whatever key order they arrive, and builds the result only
 * after the object closes. toJson writes the keys in fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class PromotionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionsResponse>() {
  /**
   * Position in this list sets what selectName returns: 0 is location, 1 is id, 2 is content, and
   * -1 is any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "id", "content")

  private val locationAdapter: JsonAdapter<PromotionLocation> =
      moshi.adapter(PromotionLocation::class.java, emptySet(), "location")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val contentAdapter: JsonAdapter<PromotionContent> =
      moshi.adapter(PromotionContent::class.java, emptySet(), "content")

  public override fun fromJson(reader: JsonReader): PromotionsResponse {
    var location: PromotionLocation? = null
    var id: String? = null
    var content: PromotionContent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once; a repeated key just overwrites the earlier
        // value, so the last one wins.
        0 -> location = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location",
            "location", reader)

        1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        2 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction throws missingProperty; for
    // example, an object holding only id and content fails on location.
    return PromotionsResponse(
        location = location ?: throw Util.missingProperty("location", "location", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PromotionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact label length: 21 prefix characters, 18 for the type name and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PromotionsResponse").append(')') }
}
