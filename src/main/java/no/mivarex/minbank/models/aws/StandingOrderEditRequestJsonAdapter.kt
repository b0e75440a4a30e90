/*
 * Converts StandingOrderEditRequest to and from JSON for Moshi. The constructor fetches the
 * delegate adapters from the given Moshi once, and toJson and fromJson reuse them for every field.
 * Reading checks each non-nullable field twice: an explicit JSON null fails as soon as it is read,
 * but an absent key fails only after the whole object has been consumed. Nullable fields accept
 * either case and end up null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate

class StandingOrderEditRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StandingOrderEditRequest>() {
  /**
   * Indices 0 to 10 here are the branch numbers in the when of fromJson, so adding or reordering a
   * name means renumbering those branches; selectName gives -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "amount", "beneficiaryName", "cid", "creditAccountNumber", "debitAccountNumber", "frequency",
      "message", "nextPaymentDate", "skipMonths", "validFromDate", "validToDate")

  /**
   * Every delegate is fetched when the adapter is built, so construction fails if the Moshi passed
   * in cannot supply one, for example for LocalDate.
   */
  private val amountAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java,
      emptySet(), "amount")

  /**
   * Shared by beneficiaryName, cid and message; a JSON null read through it yields null, which
   * these nullable fields keep.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "beneficiaryName")

  /**
   * Same String type as stringAdapter, but fromJson rejects a null from it for both account number
   * fields.
   */
  private val accountNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "creditAccountNumber")

  private val frequencyAdapter: JsonAdapter<AgreementFrequency> =
      moshi.adapter(AgreementFrequency::class.java, emptySet(), "frequency")

  /**
   * Serves both nextPaymentDate and validFromDate; the nullable twin below serves only
   * validToDate.
   */
  private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
      emptySet(), "nextPaymentDate")

  /**
   * Types.newParameterizedType builds the List<SkipMonthEnum> type at runtime, because a class
   * literal cannot carry the element type.
   */
  private val skipMonthsAdapter: JsonAdapter<List<SkipMonthEnum>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SkipMonthEnum::class.java),
      emptySet(), "skipMonths")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "validToDate")

  override fun toString(): String = "GeneratedJsonAdapter(${"StandingOrderEditRequest"})"

  override fun toJson(writer: JsonWriter, value: StandingOrderEditRequest?): Unit {
    if (value == null) {
      // A null top-level value is refused rather than written as JSON null; wrapping this adapter
      // with nullSafe() handles null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written, nullable ones included; whether a name with a null value appears
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("beneficiaryName")
    stringAdapter.toJson(writer, value.beneficiaryName)
    writer.name("cid")
    stringAdapter.toJson(writer, value.cid)
    writer.name("creditAccountNumber")
    accountNumberAdapter.toJson(writer, value.creditAccountNumber)
    writer.name("debitAccountNumber")
    accountNumberAdapter.toJson(writer, value.debitAccountNumber)
    writer.name("frequency")
    frequencyAdapter.toJson(writer, value.frequency)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("nextPaymentDate")
    localDateAdapter.toJson(writer, value.nextPaymentDate)
    writer.name("skipMonths")
    skipMonthsAdapter.toJson(writer, value.skipMonths)
    writer.name("validFromDate")
    localDateAdapter.toJson(writer, value.validFromDate)
    writer.name("validToDate")
    nullableLocalDateAdapter.toJson(writer, value.validToDate)
    writer.endObject()
  }

  /**
   * Input key order does not matter, and a repeated key overwrites the earlier value because each
   * branch simply assigns.
   */
  override fun fromJson(reader: JsonReader): StandingOrderEditRequest {
    var amount: MoneyResponse? = null
    var beneficiaryName: String? = null
    var cid: String? = null
    var creditAccountNumber: String? = null
    var debitAccountNumber: String? = null
    var frequency: AgreementFrequency? = null
    var message: String? = null
    var nextPaymentDate: LocalDate? = null
    var skipMonths: List<SkipMonthEnum>? = null
    var validFromDate: LocalDate? = null
    var validToDate: LocalDate? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For a required field an explicit null fails here, so {"amount": null} stops at this
        // branch before any later key is read.
        0 -> amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> beneficiaryName = stringAdapter.fromJson(reader)
        2 -> cid = stringAdapter.fromJson(reader)
        3 -> creditAccountNumber = accountNumberAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("creditAccountNumber", "creditAccountNumber", reader)
        4 -> debitAccountNumber = accountNumberAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("debitAccountNumber", "debitAccountNumber", reader)
        5 -> frequency = frequencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency",
            "frequency", reader)
        6 -> message = stringAdapter.fromJson(reader)
        7 -> nextPaymentDate = localDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nextPaymentDate", "nextPaymentDate", reader)
        // An empty JSON array gives an empty list, which differs from the null left by an absent
        // or null key.
        8 -> skipMonths = skipMonthsAdapter.fromJson(reader)
        9 -> validFromDate = localDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("validFromDate", "validFromDate", reader)
        10 -> validToDate = nullableLocalDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required fields fail in argument order: for {} the check on amount throws first, so
    // later missing fields are not reported.
    return StandingOrderEditRequest(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        beneficiaryName = beneficiaryName,
        cid = cid,
        creditAccountNumber = creditAccountNumber ?: throw Util.missingProperty("creditAccountNumber",
            "creditAccountNumber", reader),
        debitAccountNumber = debitAccountNumber ?: throw
            Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader),
        frequency = frequency ?: throw Util.missingProperty("frequency", "frequency", reader),
        message = message,
        nextPaymentDate = nextPaymentDate ?: throw Util.missingProperty("nextPaymentDate",
            "nextPaymentDate", reader),
        skipMonths = skipMonths,
        validFromDate = validFromDate ?: throw Util.missingProperty("validFromDate", "validFromDate",
            reader),
        validToDate = validToDate
    )
  }
}
