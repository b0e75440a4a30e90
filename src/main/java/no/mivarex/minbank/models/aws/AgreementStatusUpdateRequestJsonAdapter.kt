/*
 * Reads and writes AgreementStatusUpdateRequest as a JSON object through Moshi. Only customerInfo
 * is required, while the two notification flags may be absent or null and then stay null in the
 * result. Reading accepts keys in any order and ignores unknown ones, and writing always emits all
 * three keys.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON moshi adapter for status update request
 */
class AgreementStatusUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementStatusUpdateRequest>() {

  private val customerInfoAdapter: JsonAdapter<CustomerInfo> =
    moshi.adapter(CustomerInfo::class.java, emptySet(), "customerInfo")
  // Shared by emailNotification and smsNotification
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "emailNotification")
  private val options: JsonReader.Options = JsonReader.Options.of(
    "customerInfo", "emailNotification", "smsNotification"
  )

  override fun fromJson(reader: JsonReader): AgreementStatusUpdateRequest {
    var customerInfo: CustomerInfo? = null
    var emailNotification: Boolean? = null
    var smsNotification: Boolean? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Unlike the flags, an explicit null customerInfo throws at once; an absent one is caught
        // after endObject.
        0 -> customerInfo = customerInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerInfo", "customerInfo", reader)
        // The adapter is built for the boxed Boolean type, which returns null for a JSON null, so
        // an explicit null and a missing key give the same result.
        1 -> emailNotification = nullableBooleanAdapter.fromJson(reader)
        2 -> smsNotification = nullableBooleanAdapter.fromJson(reader)
      }
    }

    reader.endObject()

    if (customerInfo == null) {
      throw Util.missingProperty("customerInfo", "customerInfo", reader)
    }

    return AgreementStatusUpdateRequest(
      customerInfo = customerInfo,
      emailNotification = emailNotification,
      smsNotification = smsNotification,
    )
  }

  override fun toJson(writer: JsonWriter, request: AgreementStatusUpdateRequest?) {
    if (request == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerInfo")
    customerInfoAdapter.toJson(writer, request.customerInfo)
    writer.name("emailNotification")
    // A null flag is passed to the adapter as null; whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, request.emailNotification)
    writer.name("smsNotification")
    nullableBooleanAdapter.toJson(writer, request.smsNotification)
    writer.endObject()
  }

  override fun toString(): String {
    // 50 is the length of "GeneratedJsonAdapter(AgreementStatusUpdateRequest)": 21 + 28 + 1.
    val sb = StringBuilder(50)
    sb.append("GeneratedJsonAdapter(").append("AgreementStatusUpdateRequest").append(')')
    return sb.toString()
  }
}
