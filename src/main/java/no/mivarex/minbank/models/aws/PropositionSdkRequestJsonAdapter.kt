/*
 * Converts PropositionSdkRequest to and from a JSON object with the keys scopes and xdmMap. The
 * list and map adapters are resolved once from parameterized types built with Types. fromJson
 * gathers both values in any order, skips unknown keys and checks for absent keys only after
 * endObject. toJson writes scopes, then xdmMap.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class PropositionSdkRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PropositionSdkRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("scopes", "xdmMap")

  private val scopesAdapter: JsonAdapter<List<ActivityAndPlacement>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ActivityAndPlacement::class.java), emptySet(), "scopes")

  /**
   * Values typed Any go through Moshi's general adapter, which reads them into plain maps, lists,
   * strings, Double numbers or booleans.
   */
  private val xdmMapAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "xdmMap")

  public override fun fromJson(reader: JsonReader): PropositionSdkRequest {
    var scopes: List<ActivityAndPlacement>? = null
    var xdmMap: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> scopes = scopesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scopes", "scopes",
            reader)

        1 -> xdmMap = xdmMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xdmMap", "xdmMap",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required: a missing one throws missingProperty here, while an explicit null
    // has already failed inside the loop.
    return PropositionSdkRequest(
        scopes = scopes ?: throw Util.missingProperty("scopes", "scopes", reader),
        xdmMap = xdmMap ?: throw Util.missingProperty("xdmMap", "xdmMap", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PropositionSdkRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scopes")
    scopesAdapter.toJson(writer, value_.scopes)
    writer.name("xdmMap")
    xdmMapAdapter.toJson(writer, value_.xdmMap)
    writer.endObject()
  }

  /**
   * 43 is the exact label length: 21 prefix characters, 21 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PropositionSdkRequest").append(')') }
}
