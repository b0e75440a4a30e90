/*
 * Converts CreateRecurringTransferRequest to and from a JSON object with Moshi. The constructor
 * fetches one adapter per property from the given Moshi instance. fromJson reads the object's
 * names through a fixed options list into local nullable variables, then builds the request and
 * throws if any of the five non-null properties was absent. toJson writes all seven names in one
 * fixed order. Only message and validToDate may be null or missing.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import no.mivarex.common.data.entity.response.MoneyResponse

class CreateRecurringTransferRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateRecurringTransferRequest>() {
  /**
   * selectName returns the index of a name in this list, so the when branches in fromJson must
   * keep this order; reordering either side assigns values to the wrong fields.
   */
  private val options = JsonReader.Options.of("amount", "creditAccountNumber", "debitAccountNumber", "frequency", "message", "requestedExecutionDate", "validToDate")

  private val moneyResponseAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java, emptySet(), "amount")

  /**
   * Shared by both account number fields; message has its own adapter because null is allowed
   * there.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "creditAccountNumber")

  private val agreementFrequencyAdapter: JsonAdapter<AgreementFrequency> = moshi.adapter(AgreementFrequency::class.java, emptySet(), "frequency")

  private val stringAdapter1: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "requestedExecutionDate")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "validToDate")

  /**
   * Capacity 52 is the exact length: 21 characters of prefix, 30 of class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("CreateRecurringTransferRequest").append(')') }

  override fun fromJson(reader: JsonReader): CreateRecurringTransferRequest {
    var amount: MoneyResponse? = null
    var creditAccountNumber: String? = null
    var debitAccountNumber: String? = null
    var frequency: AgreementFrequency? = null
    var message: String? = null
    var requestedExecutionDate: LocalDate? = null
    var validToDate: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so the last occurrence wins. An explicit
      // JSON null for a required property fails here with unexpectedNull, while an absent one is
      // caught only after the loop.
      when (reader.selectName(options)) {
        0 -> amount = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
        1 -> creditAccountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditAccountNumber", "creditAccountNumber", reader)
        2 -> debitAccountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debitAccountNumber", "debitAccountNumber", reader)
        3 -> frequency = agreementFrequencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency", "frequency", reader)
        4 -> message = stringAdapter1.fromJson(reader)
        5 -> requestedExecutionDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestedExecutionDate", "requestedExecutionDate", reader)
        6 -> validToDate = nullableLocalDateAdapter.fromJson(reader)
        -1 -> {
          // Names not in options are skipped together with their value, so extra fields in the
          // JSON do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required properties are reported only after endObject, so the whole object has been
    // consumed before the throw.
    return CreateRecurringTransferRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        creditAccountNumber = creditAccountNumber ?: throw Util.missingProperty("creditAccountNumber", "creditAccountNumber", reader),
        debitAccountNumber = debitAccountNumber ?: throw Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader),
        frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
        message = message,
        requestedExecutionDate = requestedExecutionDate ?: throw Util.missingProperty("requestedExecutionDate", "requestedExecutionDate", reader),
        validToDate = validToDate)
  }

  override fun toJson(writer: JsonWriter, value_: CreateRecurringTransferRequest?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("amount")
    moneyResponseAdapter.toJson(writer, value_.amount)
    writer.name("creditAccountNumber")
    stringAdapter.toJson(writer, value_.creditAccountNumber)
    writer.name("debitAccountNumber")
    stringAdapter.toJson(writer, value_.debitAccountNumber)
    writer.name("frequency")
    agreementFrequencyAdapter.toJson(writer, value_.frequency)
    writer.name("message")
    stringAdapter1.toJson(writer, value_.message)
    writer.name("requestedExecutionDate")
    localDateAdapter.toJson(writer, value_.requestedExecutionDate)
    writer.name("validToDate")
    nullableLocalDateAdapter.toJson(writer, value_.validToDate)
    writer.endObject()
  }
}
