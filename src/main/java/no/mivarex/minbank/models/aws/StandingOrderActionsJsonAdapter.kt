/*
 * Translates a JSON object of twelve boolean keys into StandingOrderActions and back. One
 * primitive boolean adapter is resolved from the Moshi instance at construction and handles every
 * key. fromJson walks the object key by key and stores each value in the nullable local chosen by
 * its index in options. After endObject it requires all twelve to be set before it calls the
 * constructor. toJson always emits all twelve keys in declaration order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StandingOrderActionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StandingOrderActions>() {
  /**
   * Positions 0 to 11 here are the indices matched in fromJson's when. Inserting or moving a name
   * shifts every later index, so the branches would then have to be renumbered too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("canDelete",
      "canEditAmount", "canEditCID", "canEditCreditAccountNumber", "canEditDebitAccountNumber",
      "canEditFrequency", "canEditMessage", "canEditNextPaymentDate", "canEditSkipMonths",
      "canEditValidFromDate", "canEditValidToDate", "canEditBeneficiaryName")

  /**
   * This adapter is resolved once and reused for all twelve flags, because every field has the
   * same primitive boolean type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "canDelete")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StandingOrderActions").append(')')
  }

  override fun fromJson(reader: JsonReader): StandingOrderActions {
    reader.beginObject()
    // Each local starts as null to mean the key has not been seen yet. That is how the checks
    // after endObject tell a missing key apart from a key set to false.
    var canDelete: Boolean? = null
    var canEditAmount: Boolean? = null
    var canEditCID: Boolean? = null
    var canEditCreditAccountNumber: Boolean? = null
    var canEditDebitAccountNumber: Boolean? = null
    var canEditFrequency: Boolean? = null
    var canEditMessage: Boolean? = null
    var canEditNextPaymentDate: Boolean? = null
    var canEditSkipMonths: Boolean? = null
    var canEditValidFromDate: Boolean? = null
    var canEditValidToDate: Boolean? = null
    var canEditBeneficiaryName: Boolean? = null
    // The loop runs until the object's closing brace, and keys may arrive in any order.
    while (reader.hasNext()) {
      // A result of -1 marks a key that is not in options; its name and then its value are
      // skipped, so unknown keys are tolerated and do not shift the indices.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A known key holding JSON null throws at once through unexpectedNull, and if a key
        // appears twice, the later value overwrites the earlier one.
        0 -> canDelete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canDelete", "canDelete", reader)
        1 -> canEditAmount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditAmount", "canEditAmount", reader)
        2 -> canEditCID = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditCID", "canEditCID", reader)
        3 -> canEditCreditAccountNumber = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditCreditAccountNumber", "canEditCreditAccountNumber", reader)
        4 -> canEditDebitAccountNumber = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditDebitAccountNumber", "canEditDebitAccountNumber", reader)
        5 -> canEditFrequency = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditFrequency", "canEditFrequency", reader)
        6 -> canEditMessage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditMessage", "canEditMessage", reader)
        7 -> canEditNextPaymentDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditNextPaymentDate", "canEditNextPaymentDate", reader)
        8 -> canEditSkipMonths = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditSkipMonths", "canEditSkipMonths", reader)
        9 -> canEditValidFromDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditValidFromDate", "canEditValidFromDate", reader)
        10 -> canEditValidToDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditValidToDate", "canEditValidToDate", reader)
        11 -> canEditBeneficiaryName = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditBeneficiaryName", "canEditBeneficiaryName", reader)
      }
    }
    // The object is closed first, so presence is judged only after every key in it has been read.
    reader.endObject()
    // Each check throws for the first absent key in declaration order; for example, an object
    // holding only canDelete fails on canEditAmount. Once all twelve checks pass, Kotlin
    // smart-casts the locals to non-null Boolean for the constructor call below.
    canDelete ?: throw Util.missingProperty("canDelete", "canDelete", reader)
    canEditAmount ?: throw Util.missingProperty("canEditAmount", "canEditAmount", reader)
    canEditCID ?: throw Util.missingProperty("canEditCID", "canEditCID", reader)
    canEditCreditAccountNumber ?: throw Util.missingProperty("canEditCreditAccountNumber", "canEditCreditAccountNumber", reader)
    canEditDebitAccountNumber ?: throw Util.missingProperty("canEditDebitAccountNumber", "canEditDebitAccountNumber", reader)
    canEditFrequency ?: throw Util.missingProperty("canEditFrequency", "canEditFrequency", reader)
    canEditMessage ?: throw Util.missingProperty("canEditMessage", "canEditMessage", reader)
    canEditNextPaymentDate ?: throw Util.missingProperty("canEditNextPaymentDate", "canEditNextPaymentDate", reader)
    canEditSkipMonths ?: throw Util.missingProperty("canEditSkipMonths", "canEditSkipMonths", reader)
    canEditValidFromDate ?: throw Util.missingProperty("canEditValidFromDate", "canEditValidFromDate", reader)
    canEditValidToDate ?: throw Util.missingProperty("canEditValidToDate", "canEditValidToDate", reader)
    canEditBeneficiaryName ?: throw Util.missingProperty("canEditBeneficiaryName", "canEditBeneficiaryName", reader)
    // Named arguments tie each local to its parameter, so reordering the constructor's parameters
    // cannot silently swap two flags here.
    return StandingOrderActions(
        canDelete = canDelete,
        canEditAmount = canEditAmount,
        canEditCID = canEditCID,
        canEditCreditAccountNumber = canEditCreditAccountNumber,
        canEditDebitAccountNumber = canEditDebitAccountNumber,
        canEditFrequency = canEditFrequency,
        canEditMessage = canEditMessage,
        canEditNextPaymentDate = canEditNextPaymentDate,
        canEditSkipMonths = canEditSkipMonths,
        canEditValidFromDate = canEditValidFromDate,
        canEditValidToDate = canEditValidToDate,
        canEditBeneficiaryName = canEditBeneficiaryName
    )
  }

  override fun toJson(writer: JsonWriter, value_: StandingOrderActions?) {
    // A null value throws instead of writing JSON null, and callers who need null output must wrap
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, but fromJson accepts any order, so this
    // output always reads back to an equal StandingOrderActions.
    writer.beginObject()
    writer.name("canDelete")
    booleanAdapter.toJson(writer, value_.canDelete)
    writer.name("canEditAmount")
    booleanAdapter.toJson(writer, value_.canEditAmount)
    writer.name("canEditCID")
    booleanAdapter.toJson(writer, value_.canEditCID)
    writer.name("canEditCreditAccountNumber")
    booleanAdapter.toJson(writer, value_.canEditCreditAccountNumber)
    writer.name("canEditDebitAccountNumber")
    booleanAdapter.toJson(writer, value_.canEditDebitAccountNumber)
    writer.name("canEditFrequency")
    booleanAdapter.toJson(writer, value_.canEditFrequency)
    writer.name("canEditMessage")
    booleanAdapter.toJson(writer, value_.canEditMessage)
    writer.name("canEditNextPaymentDate")
    booleanAdapter.toJson(writer, value_.canEditNextPaymentDate)
    writer.name("canEditSkipMonths")
    booleanAdapter.toJson(writer, value_.canEditSkipMonths)
    writer.name("canEditValidFromDate")
    booleanAdapter.toJson(writer, value_.canEditValidFromDate)
    writer.name("canEditValidToDate")
    booleanAdapter.toJson(writer, value_.canEditValidToDate)
    writer.name("canEditBeneficiaryName")
    booleanAdapter.toJson(writer, value_.canEditBeneficiaryName)
    writer.endObject()
  }
}
