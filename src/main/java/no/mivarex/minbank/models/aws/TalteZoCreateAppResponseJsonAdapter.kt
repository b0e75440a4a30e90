/*
 * Maps TalteZoCreateAppResponse to and from JSON through four delegate adapters, one per property,
 * fetched from Moshi at construction. fromJson matches each key against options, stores the
 * decoded value in a local, skips unrecognised keys and finally constructs the response.
 * applicationId is the only required property, and the fee, credit decision and list may each be
 * null or missing. toJson writes the four keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class TalteZoCreateAppResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TalteZoCreateAppResponse>() {
  /**
   * Positions 0 to 3 here must match the branch numbers in fromJson, and selectName returns -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationId",
      "establishmentFee", "creditDecision", "additionalRequiredFields")

  private val applicationIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "applicationId")

  private val establishmentFeeAdapter: JsonAdapter<MoneyResponse?> =
      moshi.adapter(MoneyResponse::class.java,
      emptySet(), "establishmentFee")

  private val creditDecisionAdapter: JsonAdapter<CreditAppDecisionResponse?> =
      moshi.adapter(CreditAppDecisionResponse::class.java,
      emptySet(), "creditDecision")

  private val additionalRequiredFieldsAdapter:
      JsonAdapter<List<TalteZoAdditionalRequiredFieldResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TalteZoAdditionalRequiredFieldResponse::class.java), emptySet(),
          "additionalRequiredFields")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TalteZoCreateAppResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TalteZoCreateAppResponse {
    var applicationId: Int? = null
    var establishmentFee: MoneyResponse? = null
    var creditDecision: CreditAppDecisionResponse? = null
    var additionalRequiredFields: List<TalteZoAdditionalRequiredFieldResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> applicationId = applicationIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("applicationId", "applicationId", reader)
        // Optional properties take the delegate's result as it is, so a JSON null and a missing
        // key both give null.
        1 -> establishmentFee = establishmentFeeAdapter.fromJson(reader)
        2 -> creditDecision = creditDecisionAdapter.fromJson(reader)
        3 -> additionalRequiredFields = additionalRequiredFieldsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"applicationId":42,"unknown":true} yields applicationId 42 with fee, decision
    // and list all null. {"establishmentFee":null} fails here because applicationId was never set.
    return TalteZoCreateAppResponse(
        applicationId = applicationId ?: throw Util.missingProperty("applicationId",
            "applicationId", reader),
        establishmentFee = establishmentFee,
        creditDecision = creditDecision,
        additionalRequiredFields = additionalRequiredFields
    )
  }

  /**
   * A null response throws before anything is written, so the writer is left untouched; wrap the
   * adapter with nullSafe() to write null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: TalteZoCreateAppResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationId")
    applicationIdAdapter.toJson(writer, value_.applicationId)
    writer.name("establishmentFee")
    establishmentFeeAdapter.toJson(writer, value_.establishmentFee)
    writer.name("creditDecision")
    creditDecisionAdapter.toJson(writer, value_.creditDecision)
    writer.name("additionalRequiredFields")
    // Null optional values are handed to their delegates. When a delegate writes null, the
    // writer's serializeNulls setting decides whether the key stays with null or is dropped.
    additionalRequiredFieldsAdapter.toJson(writer, value_.additionalRequiredFields)
    writer.endObject()
  }
}
