/*
 * Converts TalteZoAppUpdateResponse to and from JSON with one delegate adapter per property, each
 * obtained from Moshi when the adapter is constructed. fromJson collects values in local nullable
 * variables while the keys arrive in any order, skips names outside options, and builds the object
 * once the JSON object closes. creditDecision and additionalInfoRequired must be present and
 * non-null, while additionalRequiredFields may be null or missing.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TalteZoAppUpdateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TalteZoAppUpdateResponse>() {
  /**
   * Positions 0 to 2 here are the branch numbers used in fromJson, and selectName returns -1 for
   * any other key.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("creditDecision", "additionalRequiredFields", "additionalInfoRequired")

  private val creditDecisionAdapter: JsonAdapter<TalteZoCreditDecisionResponse> =
      moshi.adapter(TalteZoCreditDecisionResponse::class.java,
      emptySet(), "creditDecision")

  private val additionalRequiredFieldsAdapter:
      JsonAdapter<List<TalteZoAdditionalRequiredFieldResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TalteZoAdditionalRequiredFieldResponse::class.java), emptySet(),
          "additionalRequiredFields")

  /**
   * The adapter is looked up for the primitive boolean type. The local in fromJson is still
   * Boolean?, so that "not seen yet" can be told apart from false.
   */
  private val additionalInfoRequiredAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "additionalInfoRequired")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TalteZoAppUpdateResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TalteZoAppUpdateResponse {
    var creditDecision: TalteZoCreditDecisionResponse? = null
    var additionalRequiredFields: List<TalteZoAdditionalRequiredFieldResponse>? = null
    var additionalInfoRequired: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> creditDecision = creditDecisionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("creditDecision", "creditDecision", reader)
        // There is no null check here, so a JSON null and an absent key both leave the list null,
        // matching the nullable property.
        1 -> additionalRequiredFields = additionalRequiredFieldsAdapter.fromJson(reader)
        2 -> additionalInfoRequired = additionalInfoRequiredAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("additionalInfoRequired", "additionalInfoRequired", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key simply reassigns its local in the loop, so the last occurrence is what
    // reaches this constructor call.
    return TalteZoAppUpdateResponse(
        creditDecision = creditDecision ?: throw Util.missingProperty("creditDecision",
            "creditDecision", reader),
        additionalRequiredFields = additionalRequiredFields,
        additionalInfoRequired = additionalInfoRequired ?:
            throw Util.missingProperty("additionalInfoRequired", "additionalInfoRequired",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TalteZoAppUpdateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creditDecision")
    creditDecisionAdapter.toJson(writer, value_.creditDecision)
    writer.name("additionalRequiredFields")
    // The null-or-list value is handed to the list delegate. When null is written, the writer's
    // serializeNulls setting decides whether the key stays with null or is dropped.
    additionalRequiredFieldsAdapter.toJson(writer, value_.additionalRequiredFields)
    writer.name("additionalInfoRequired")
    additionalInfoRequiredAdapter.toJson(writer, value_.additionalInfoRequired)
    writer.endObject()
  }
}
