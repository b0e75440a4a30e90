/*
 * Converts TalteZoAppStatusResponse to and from a JSON object with the keys accountNumber,
 * applicationStatus and detailedProcessStatus. Each key has its own Moshi delegate adapter, looked
 * up once in the constructor. fromJson walks the object key by key, routes each known key through
 * options to its delegate and skips unknown keys. Only after the object closes does it check that
 * both required properties were seen. toJson writes all three keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TalteZoAppStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TalteZoAppStatusResponse>() {
  /**
   * The index order here must match the when branches in fromJson: accountNumber is 0,
   * applicationStatus 1 and detailedProcessStatus 2, so adding or reordering a name means
   * renumbering those branches.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("accountNumber", "applicationStatus", "detailedProcessStatus")

  private val accountNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "accountNumber")

  private val applicationStatusAdapter: JsonAdapter<TalteZoAppStatus> =
      moshi.adapter(TalteZoAppStatus::class.java,
      emptySet(), "applicationStatus")

  private val detailedProcessStatusAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java,
      emptySet(), "detailedProcessStatus")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TalteZoAppStatusResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TalteZoAppStatusResponse {
    var accountNumber: String? = null
    var applicationStatus: TalteZoAppStatus? = null
    var detailedProcessStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // accountNumber is the only nullable property, so a JSON null and an absent key both leave
        // it null without error.
        0 -> accountNumber = accountNumberAdapter.fromJson(reader)
        1 -> applicationStatus = applicationStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("applicationStatus", "applicationStatus", reader)
        2 -> detailedProcessStatus = detailedProcessStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("detailedProcessStatus", "detailedProcessStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked only here, after endObject. A key that never appeared throws
    // missingProperty, while an explicit null was already rejected by unexpectedNull inside the
    // loop; for example {"accountNumber":"1"} alone fails here on applicationStatus.
    return TalteZoAppStatusResponse(
        accountNumber = accountNumber,
        applicationStatus = applicationStatus ?: throw Util.missingProperty("applicationStatus",
            "applicationStatus", reader),
        detailedProcessStatus = detailedProcessStatus ?:
            throw Util.missingProperty("detailedProcessStatus", "detailedProcessStatus", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TalteZoAppStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountNumber")
    accountNumberAdapter.toJson(writer, value_.accountNumber)
    writer.name("applicationStatus")
    applicationStatusAdapter.toJson(writer, value_.applicationStatus)
    writer.name("detailedProcessStatus")
    detailedProcessStatusAdapter.toJson(writer, value_.detailedProcessStatus)
    writer.endObject()
  }
}
