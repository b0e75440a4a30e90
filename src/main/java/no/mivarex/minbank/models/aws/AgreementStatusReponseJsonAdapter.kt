/*
 * Converts AgreementStatusReponse to and from a JSON object with Moshi, using delegate adapters
 * built once in the constructor. fromJson stores each known key in a local variable and skips
 * unknown keys. It then requires every property except customerInfo before building the result.
 * toJson writes all six keys in a fixed order, whatever order they were read in.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON moshi adapter for status reponse
 */
class AgreementStatusReponseJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementStatusReponse>() {

  /**
   * customerInfo gets no null or missing check, so whatever the delegate returns, null included,
   * goes into the result.
   */
  private val customerInfoAdapter: JsonAdapter<CustomerInfo?> =
    moshi.adapter(CustomerInfo::class.java, emptySet(), "customerInfo")
  // Shared by emailNotification and smsNotification
  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, emptySet(), "emailNotification")
  private val objectIdAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "objectId")
  private val providerAdapter: JsonAdapter<AgreementProvider> =
    moshi.adapter(AgreementProvider::class.java, emptySet(), "provider")
  private val statusAdapter: JsonAdapter<AgreementStatus> =
    moshi.adapter(AgreementStatus::class.java, emptySet(), "status")
  /**
   * selectName returns a name's index in this list, so reordering it without renumbering the when
   * branches would send values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "customerInfo", "emailNotification", "objectId", "provider", "smsNotification", "status"
  )

  override fun fromJson(reader: JsonReader): AgreementStatusReponse {
    var customerInfo: CustomerInfo? = null
    var emailNotification: Boolean? = null
    var objectId: String? = null
    var provider: AgreementProvider? = null
    var smsNotification: Boolean? = null
    var status: AgreementStatus? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A -1 means the name is not in options and has not been consumed, so both the name and
          // its whole value are skipped; for example "extra": {"a": 1} is ignored entirely.
          reader.skipName()
          reader.skipValue()
        }
        0 -> customerInfo = customerInfoAdapter.fromJson(reader)
        // An explicit null for a required key fails here with unexpectedNull, while an absent key
        // is caught only after endObject. A repeated key simply overwrites the earlier value.
        1 -> emailNotification = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailNotification", "emailNotification", reader)
        2 -> objectId = objectIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "objectId", reader)
        3 -> provider = providerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
        4 -> smsNotification = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smsNotification", "smsNotification", reader)
        5 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
      }
    }

    reader.endObject()

    // Absent required keys are reported in this order, so input lacking both objectId and status
    // fails on objectId.
    if (emailNotification == null) {
      throw Util.missingProperty("emailNotification", "emailNotification", reader)
    }

    if (objectId == null) {
      throw Util.missingProperty("objectId", "objectId", reader)
    }

    if (provider == null) {
      throw Util.missingProperty("provider", "provider", reader)
    }

    if (smsNotification == null) {
      throw Util.missingProperty("smsNotification", "smsNotification", reader)
    }

    if (status == null) {
      throw Util.missingProperty("status", "status", reader)
    }

    // Arguments are positional and must follow the constructor's parameter order.
    return AgreementStatusReponse(
      customerInfo,
      emailNotification,
      objectId,
      provider,
      smsNotification,
      status
    )
  }

  override fun toJson(writer: JsonWriter, reponse: AgreementStatusReponse?) {
    // Null is rejected rather than written as JSON null; nullable callers go through nullSafe().
    if (reponse == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("customerInfo")
    customerInfoAdapter.toJson(writer, reponse.customerInfo)
    writer.name("emailNotification")
    booleanAdapter.toJson(writer, reponse.emailNotification)
    writer.name("objectId")
    objectIdAdapter.toJson(writer, reponse.objectId)
    writer.name("provider")
    providerAdapter.toJson(writer, reponse.provider)
    writer.name("smsNotification")
    booleanAdapter.toJson(writer, reponse.smsNotification)
    writer.name("status")
    statusAdapter.toJson(writer, reponse.status)
    writer.endObject()
  }

  override fun toString(): String {
    // 44 is the exact length of "GeneratedJsonAdapter(AgreementStatusReponse)": 21 + 22 + 1.
    val sb = StringBuilder(44)
    sb.append("GeneratedJsonAdapter(").append("AgreementStatusReponse").append(')')
    return sb.toString()
  }
}
