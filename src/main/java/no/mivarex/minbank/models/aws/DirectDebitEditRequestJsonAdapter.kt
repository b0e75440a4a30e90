/*
 * Moshi adapter that turns a JSON object into a DirectDebitEditRequest and back. fromJson fills
 * one nullable local per field and then builds the request, rejecting missing or null required
 * fields. toJson writes all twelve names in declaration order. The per-type delegate adapters are
 * resolved once from the Moshi instance at construction. The same delegate serves every field of
 * the same type and qualifier.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.minbank.models.utils.SerializeNulls

public class DirectDebitEditRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DirectDebitEditRequest>() {
  /**
   * Resolved with the SerializeNulls qualifier, so the adapter registered for that qualifier
   * handles note, suspendedToDate and suspendedFromDate. newDebitAccountNumber goes through the
   * plain nullable adapter instead.
   */
  private val serializeNullsStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(SerializeNulls()), "note")

  /**
   * The capacity is exact: 21 characters of prefix, plus 22 for the class name, plus 1 for the
   * closing parenthesis, gives 44.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DirectDebitEditRequest").append(')') }

  /**
   * selectName returns a name's index in this list, so the order must match the when branches in
   * fromJson. For example, "notifyArrival" gives 6 and "cid" gives 11.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("note", "newDebitAccountNumber",
      "amountMonthlyLimit", "suspendedToDate", "suspendedFromDate", "debitAccountNumber", "notifyArrival",
      "creditAccountNumber", "beneficiaryName", "objectId", "status", "cid")

  /**
   * Has no qualifier, so a null newDebitAccountNumber is written with the writer's default null
   * handling rather than the SerializeNulls path.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "newDebitAccountNumber")

  /**
   * amountMonthlyLimit is nullable and, like note, is looked up under the SerializeNulls
   * qualifier.
   */
  private val moneyResponseAdapter: JsonAdapter<MoneyResponse?> = moshi.adapter(MoneyResponse::class.java,
      setOf(SerializeNulls()), "amountMonthlyLimit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "debitAccountNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "notifyArrival")

  private val directDebitStatusAdapter: JsonAdapter<DirectDebitStatus> =
      moshi.adapter(DirectDebitStatus::class.java, emptySet(), "status")

  /**
   * If a key appears twice, the later value overwrites the earlier one. Required fields stay null
   * until read, which lets the final check tell a missing key apart from an explicit null.
   */
  public override fun fromJson(reader: JsonReader): DirectDebitEditRequest {
    var note: String? = null
    var newDebitAccountNumber: String? = null
    var amountMonthlyLimit: MoneyResponse? = null
    var suspendedToDate: String? = null
    var suspendedFromDate: String? = null
    var debitAccountNumber: String? = null
    var notifyArrival: Boolean? = null
    var creditAccountNumber: String? = null
    var beneficiaryName: String? = null
    var objectId: String? = null
    var status: DirectDebitStatus? = null
    var cid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Nullable fields accept a JSON null as it is. Required fields throw unexpectedNull at once
      // when the value is null. selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
          0 -> note = serializeNullsStringAdapter.fromJson(reader)
          1 -> newDebitAccountNumber = nullableStringAdapter.fromJson(reader)
          2 -> amountMonthlyLimit = moneyResponseAdapter.fromJson(reader)
          3 -> suspendedToDate = serializeNullsStringAdapter.fromJson(reader)
          4 -> suspendedFromDate = serializeNullsStringAdapter.fromJson(reader)
          5 -> debitAccountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debitAccountNumber",
              "debitAccountNumber", reader)
          6 -> notifyArrival = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notifyArrival",
              "notifyArrival", reader)
          7 -> creditAccountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditAccountNumber",
              "creditAccountNumber", reader)
          8 -> beneficiaryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beneficiaryName",
              "beneficiaryName", reader)
          9 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "objectId", reader)
          10 -> status = directDebitStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)

          11 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
          -1 -> {
              // Unknown name, skip it.
            reader.skipName()
            // Skipping both the name and its value keeps the reader aligned on the next property,
            // so extra server fields do not break parsing.
            reader.skipValue()
          }
        }
    }
    // endObject has to run before the request is built, so the reader is past the closing brace
    // even when a missing-property error is thrown.
    reader.endObject()
    // Any required key that never appeared is still null here and raises missingProperty. For
    // example, a body without "cid" fails at the last argument after all earlier checks pass.
    return DirectDebitEditRequest(
        note = note,
        newDebitAccountNumber = newDebitAccountNumber,
        amountMonthlyLimit = amountMonthlyLimit,
        suspendedToDate = suspendedToDate,
        suspendedFromDate = suspendedFromDate,
        debitAccountNumber = debitAccountNumber ?: throw Util.missingProperty("debitAccountNumber",
            "debitAccountNumber", reader),
        notifyArrival = notifyArrival ?: throw Util.missingProperty("notifyArrival", "notifyArrival", reader),
        creditAccountNumber = creditAccountNumber ?: throw Util.missingProperty("creditAccountNumber",
            "creditAccountNumber", reader),
        beneficiaryName = beneficiaryName ?: throw Util.missingProperty("beneficiaryName", "beneficiaryName", reader),
        objectId = objectId ?: throw Util.missingProperty("objectId", "objectId", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader)
    )
  }

  /**
   * Every name is written, even when its value is null. A null nullable field is handed to its
   * adapter, which decides how the null is emitted.
   */
  public override fun toJson(writer: JsonWriter, value_: DirectDebitEditRequest?) {
    // A null top-level value is rejected. Callers that need nullable output must wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("note")
    // The names are written in the same order as the options list and the constructor parameters.
    serializeNullsStringAdapter.toJson(writer, value_.note)
    writer.name("newDebitAccountNumber")
    nullableStringAdapter.toJson(writer, value_.newDebitAccountNumber)
    writer.name("amountMonthlyLimit")
    moneyResponseAdapter.toJson(writer, value_.amountMonthlyLimit)
    writer.name("suspendedToDate")
    serializeNullsStringAdapter.toJson(writer, value_.suspendedToDate)
    writer.name("suspendedFromDate")
    serializeNullsStringAdapter.toJson(writer, value_.suspendedFromDate)
    writer.name("debitAccountNumber")
    stringAdapter.toJson(writer, value_.debitAccountNumber)
    writer.name("notifyArrival")
    booleanAdapter.toJson(writer, value_.notifyArrival)
    writer.name("creditAccountNumber")
    stringAdapter.toJson(writer, value_.creditAccountNumber)
    writer.name("beneficiaryName")
    stringAdapter.toJson(writer, value_.beneficiaryName)
    writer.name("objectId")
    stringAdapter.toJson(writer, value_.objectId)
    writer.name("status")
    directDebitStatusAdapter.toJson(writer, value_.status)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.endObject()
  }
}
