/*
 * Converts VehicleLoanResponse to and from a JSON object with the names loanInfo and vehicleInfo.
 * fromJson collects both values in locals while scanning the object and skips any other name.
 * After endObject it requires loanInfo and lets vehicleInfo stay null. toJson writes both names in
 * a fixed order, using adapters fetched once from Moshi in the constructor.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VehicleLoanResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VehicleLoanResponse>() {
  /**
   * Index 0 is loanInfo and 1 is vehicleInfo, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loanInfo", "vehicleInfo")

  private val loanInfoAdapter: JsonAdapter<LoanInfo> = moshi.adapter(LoanInfo::class.java,
      emptySet(), "loanInfo")

  private val vehicleInfoAdapter: JsonAdapter<VehicleInfoResponse> =
      moshi.adapter(VehicleInfoResponse::class.java, emptySet(), "vehicleInfo")

  override fun fromJson(reader: JsonReader): VehicleLoanResponse {
    var loanInfo: LoanInfo? = null
    var vehicleInfo: VehicleInfoResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> loanInfo = loanInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loanInfo",
            "loanInfo", reader)
        // There is no null check here: an explicit null or a missing vehicleInfo both leave it
        // null. A null loanInfo throws at once, and a missing one throws after the loop.
        1 -> vehicleInfo = vehicleInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VehicleLoanResponse(
        loanInfo = loanInfo ?: throw Util.missingProperty("loanInfo", "loanInfo", reader),
        vehicleInfo = vehicleInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleLoanResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loanInfo")
    loanInfoAdapter.toJson(writer, value_.loanInfo)
    writer.name("vehicleInfo")
    vehicleInfoAdapter.toJson(writer, value_.vehicleInfo)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 for the prefix, 19 for "VehicleLoanResponse" and 1 for ')'.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("VehicleLoanResponse").append(')')
  }
}
