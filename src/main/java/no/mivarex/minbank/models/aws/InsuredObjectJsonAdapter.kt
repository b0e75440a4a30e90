/*
 * Converts InsuredObject to and from JSON with Moshi, passing the property list to the adapter
 * Moshi builds for List<ObjectProperty>. Reading fills a nullable local while scanning the keys
 * and builds the object only once the JSON object has closed. Writing emits the single field.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util

class InsuredObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InsuredObject>() {
  /**
   * Each name's position here is the branch number that selectName returns, so 0 means
   * objectProperties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("objectProperties")

  private val objectPropertiesAdapter: JsonAdapter<List<ObjectProperty>> = moshi.adapter(Types.newParameterizedType(List::class.java, ObjectProperty::class.java), emptySet(), "objectProperties")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("InsuredObject").append(')')
  }

  override fun fromJson(reader: JsonReader): InsuredObject {
    var objectProperties: List<ObjectProperty>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once, while an absent key is only caught after the
          // loop; a repeated key keeps the last value read.
          objectProperties = objectPropertiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectProperties",
              "objectProperties", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InsuredObject(
        objectProperties = objectProperties ?: throw Util.missingProperty("objectProperties",
            "objectProperties", reader)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: InsuredObject?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("objectProperties")
    objectPropertiesAdapter.toJson(writer, value_.objectProperties)
    writer.endObject()
  }
}
