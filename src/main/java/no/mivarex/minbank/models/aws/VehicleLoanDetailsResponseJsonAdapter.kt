/*
 * Converts VehicleLoanDetailsResponse to and from JSON through Moshi, reading and writing fifteen
 * named properties. fromJson walks the object once. It matches each name against the options
 * table, decodes the value with a type-specific adapter held in a field, and keeps it in a local
 * variable. After endObject it builds the response and fails for any required property that never
 * appeared. toJson writes all fifteen names in a fixed order with the same adapters. The adapters
 * are looked up once in the constructor from the given Moshi and reused by every call.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.minbank.models.dto.VehicleType

/**
 * Needs a Moshi instance that can supply adapters for String, MoneyResponse, double, LocalDate and
 * VehicleType. A missing one makes Moshi's lookup fail while this adapter is being built, not at
 * the first read.
 */
class VehicleLoanDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VehicleLoanDetailsResponse>() {
  /**
   * Positions here are the numbers the when branches in fromJson test, so contractNumber is 0 and
   * downPaymentAccountNumber is 14. Inserting or reordering a name means renumbering those
   * branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contractNumber", "borrowerName",
      "coBorrowerName", "registrationNumber", "financedAmount", "redemptionAmount",
      "installmentAmount", "remainingInstallments", "nextDueDate", "lastDueDate", "kid",
      "vehicleType", "nominalInterestRate", "vehicleDescription", "downPaymentAccountNumber")

  /**
   * There is one adapter per value type, shared by every field of that type. This one also serves
   * borrowerName, kid and downPaymentAccountNumber. The trailing name is only the first property
   * that uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "contractNumber")

  /**
   * This is the same String lookup, kept apart so null results pass through for coBorrowerName,
   * registrationNumber and vehicleDescription instead of being rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "coBorrowerName")

  private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
      moshi.adapter(MoneyResponse::class.java, emptySet(), "financedAmount")

  /**
   * Serves both remainingInstallments and nominalInterestRate; the LocalDate adapter below
   * likewise serves both nextDueDate and lastDueDate.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "remainingInstallments")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "nextDueDate")

  private val vehicleTypeAdapter: JsonAdapter<VehicleType> = moshi.adapter(VehicleType::class.java,
      emptySet(), "vehicleType")

  /**
   * Every property starts as null. After the loop, a null local means the name never appeared. For
   * the three nullable properties, it can also mean the name was present with a JSON null.
   */
  override fun fromJson(reader: JsonReader): VehicleLoanDetailsResponse {
    var contractNumber: String? = null
    var borrowerName: String? = null
    var coBorrowerName: String? = null
    var registrationNumber: String? = null
    var financedAmount: MoneyResponse? = null
    var redemptionAmount: MoneyResponse? = null
    var installmentAmount: MoneyResponse? = null
    var remainingInstallments: Double? = null
    var nextDueDate: LocalDate? = null
    var lastDueDate: LocalDate? = null
    var kid: String? = null
    var vehicleType: VehicleType? = null
    var nominalInterestRate: Double? = null
    var vehicleDescription: String? = null
    var downPaymentAccountNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matched name from options, or -1 for any other name. If
      // a name repeats, the later value overwrites the earlier one, because each branch only
      // assigns.
      when (reader.selectName(options)) {
        // A required value that is present but null fails here at once, naming the property and
        // the reader's path. For example, "kid": null throws before the rest of the object is
        // read. Absence is checked only after the loop.
        0 -> contractNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contractNumber", "contractNumber", reader)
        1 -> borrowerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("borrowerName", "borrowerName",
            reader)
        // For nullable fields, an explicit null and a missing name both leave the local null, so
        // the two cases cannot be told apart afterwards.
        2 -> coBorrowerName = nullableStringAdapter.fromJson(reader)
        3 -> registrationNumber = nullableStringAdapter.fromJson(reader)
        4 -> financedAmount = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("financedAmount",
            "financedAmount", reader)
        5 -> redemptionAmount = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redemptionAmount",
            "redemptionAmount", reader)
        6 -> installmentAmount = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("installmentAmount",
            "installmentAmount", reader)
        7 -> remainingInstallments = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainingInstallments",
            "remainingInstallments", reader)
        8 -> nextDueDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextDueDate",
            "nextDueDate", reader)
        9 -> lastDueDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastDueDate",
            "lastDueDate", reader)
        10 -> kid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kid", "kid",
            reader)
        11 -> vehicleType = vehicleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleType",
            "vehicleType", reader)
        12 -> nominalInterestRate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nominalInterestRate",
            "nominalInterestRate", reader)
        13 -> vehicleDescription = nullableStringAdapter.fromJson(reader)
        14 -> downPaymentAccountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downPaymentAccountNumber",
            "downPaymentAccountNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed. skipName drops the unmatched name, and skipValue drops its
          // whole value, nested objects or arrays included, so "extra": {"a": 1} is passed over
          // entirely before the next hasNext.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. Missing required properties are reported only from here, in
    // argument order, so JSON lacking both contractNumber and kid reports contractNumber.
    reader.endObject()
    return VehicleLoanDetailsResponse(
        contractNumber = contractNumber ?: throw Util.missingProperty("contractNumber",
            "contractNumber", reader),
        borrowerName = borrowerName ?: throw Util.missingProperty("borrowerName", "borrowerName",
            reader),
        coBorrowerName = coBorrowerName,
        registrationNumber = registrationNumber,
        financedAmount = financedAmount ?: throw Util.missingProperty("financedAmount",
            "financedAmount", reader),
        redemptionAmount = redemptionAmount ?: throw Util.missingProperty("redemptionAmount",
            "redemptionAmount", reader),
        installmentAmount = installmentAmount ?: throw Util.missingProperty("installmentAmount",
            "installmentAmount", reader),
        remainingInstallments = remainingInstallments ?: throw Util.missingProperty("remainingInstallments",
            "remainingInstallments", reader),
        nextDueDate = nextDueDate ?: throw Util.missingProperty("nextDueDate", "nextDueDate",
            reader),
        lastDueDate = lastDueDate ?: throw Util.missingProperty("lastDueDate", "lastDueDate",
            reader),
        kid = kid ?: throw Util.missingProperty("kid", "kid", reader),
        vehicleType = vehicleType ?: throw Util.missingProperty("vehicleType", "vehicleType",
            reader),
        nominalInterestRate = nominalInterestRate ?: throw Util.missingProperty("nominalInterestRate",
            "nominalInterestRate", reader),
        vehicleDescription = vehicleDescription,
        downPaymentAccountNumber = downPaymentAccountNumber ?:
            throw Util.missingProperty("downPaymentAccountNumber", "downPaymentAccountNumber", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleLoanDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes one object with all fifteen names in the same order as options, whatever order they
    // were read in.
    writer.beginObject()
    writer.name("contractNumber")
    stringAdapter.toJson(writer, value_.contractNumber)
    writer.name("borrowerName")
    stringAdapter.toJson(writer, value_.borrowerName)
    writer.name("coBorrowerName")
    // For a null coBorrowerName, whether the name is kept depends on the writer: Moshi's
    // JsonWriter drops the name of a null value unless serializeNulls is on.
    nullableStringAdapter.toJson(writer, value_.coBorrowerName)
    writer.name("registrationNumber")
    nullableStringAdapter.toJson(writer, value_.registrationNumber)
    writer.name("financedAmount")
    moneyResponseAdapter.toJson(writer, value_.financedAmount)
    writer.name("redemptionAmount")
    moneyResponseAdapter.toJson(writer, value_.redemptionAmount)
    writer.name("installmentAmount")
    moneyResponseAdapter.toJson(writer, value_.installmentAmount)
    writer.name("remainingInstallments")
    doubleAdapter.toJson(writer, value_.remainingInstallments)
    writer.name("nextDueDate")
    localDateAdapter.toJson(writer, value_.nextDueDate)
    writer.name("lastDueDate")
    localDateAdapter.toJson(writer, value_.lastDueDate)
    writer.name("kid")
    stringAdapter.toJson(writer, value_.kid)
    writer.name("vehicleType")
    vehicleTypeAdapter.toJson(writer, value_.vehicleType)
    writer.name("nominalInterestRate")
    doubleAdapter.toJson(writer, value_.nominalInterestRate)
    writer.name("vehicleDescription")
    nullableStringAdapter.toJson(writer, value_.vehicleDescription)
    writer.name("downPaymentAccountNumber")
    stringAdapter.toJson(writer, value_.downPaymentAccountNumber)
    writer.endObject()
  }

  /**
   * Capacity 48 is the exact length: 21 characters for "GeneratedJsonAdapter(", 26 for the class
   * name and 1 for ')'.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("VehicleLoanDetailsResponse").append(')')
  }
}
