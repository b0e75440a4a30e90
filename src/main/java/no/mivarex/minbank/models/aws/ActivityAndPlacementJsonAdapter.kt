/*
 * Reads and writes ActivityAndPlacement as a JSON object with two required string fields,
 * activityId and placementId, both handled by one shared String adapter. Parsing scans keys in any
 * order, keeping each field in a nullable local. The object is built only after the closing brace
 * is consumed.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ActivityAndPlacementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivityAndPlacement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activityId", "placementId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "activityId")

  @Suppress("UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): ActivityAndPlacement {
    reader.beginObject()
    var activityId: String? = null
    var placementId: String? = null
    while (reader.hasNext()) {
      // Indexes 0 and 1 follow the order given to options. A repeated key overwrites the earlier
      // value, and an explicit null throws unexpectedNull instead of counting as missing.
      when (reader.selectName(options)) {
        0 -> {
          activityId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("activityId", "activityId", reader)
        }
        1 -> {
          placementId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("placementId", "placementId", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is detected only here, so {"activityId":"a"} fails with missingProperty for
    // placementId.
    return ActivityAndPlacement(
      activityId = activityId ?: throw Util.missingProperty("activityId", "activityId", reader),
      placementId = placementId ?: throw Util.missingProperty("placementId", "placementId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ActivityAndPlacement?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activityId")
    stringAdapter.toJson(writer, value.activityId)
    writer.name("placementId")
    stringAdapter.toJson(writer, value.placementId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ActivityAndPlacement").append(')') }
}
