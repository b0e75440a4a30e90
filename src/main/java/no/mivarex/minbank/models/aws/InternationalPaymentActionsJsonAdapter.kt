/*
 * Converts InternationalPaymentActions to and from JSON with Moshi, sharing one Boolean adapter
 * across all seven flags. fromJson matches each key against a fixed name table and stores the
 * value in a nullable local. After endObject it builds the object and fails on any flag that never
 * appeared. toJson writes all seven names in declaration order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util

class InternationalPaymentActionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InternationalPaymentActions>() {
  /**
   * This order sets the indexes 0 through 6 used by fromJson; inserting a name shifts every branch
   * after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("canDelete", "canEditAmount",
      "canEditDebitAccountNumber", "canEditExecutionDate", "canReactivate",
      "canShowRemainingBalance", "canStop")

  /**
   * One adapter serves every field because all of them are Boolean, even though it is requested
   * under the first field's name.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "canDelete")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("InternationalPaymentActions").append(')')
  }

  override fun fromJson(reader: JsonReader): InternationalPaymentActions {
    // Null here means the key has not been seen yet, which keeps a missing key apart from an
    // explicit false.
    var canDelete: Boolean? = null
    var canEditAmount: Boolean? = null
    var canEditDebitAccountNumber: Boolean? = null
    var canEditExecutionDate: Boolean? = null
    var canReactivate: Boolean? = null
    var canShowRemainingBalance: Boolean? = null
    var canStop: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"canStop":true,"extra":1,"canDelete":false} the loop runs branch 6, then -1 to skip
      // extra, then 0; the other five stay null, and construction fails on canEditAmount.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a flag throws at once instead of defaulting to false.
          canDelete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canDelete", "canDelete", reader)
        }
        1 -> {
          canEditAmount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditAmount", "canEditAmount",
              reader)
        }
        2 -> {
          canEditDebitAccountNumber = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditDebitAccountNumber",
              "canEditDebitAccountNumber", reader)
        }
        3 -> {
          canEditExecutionDate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEditExecutionDate",
              "canEditExecutionDate", reader)
        }
        4 -> {
          canReactivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canReactivate", "canReactivate",
              reader)
        }
        5 -> {
          canShowRemainingBalance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canShowRemainingBalance",
              "canShowRemainingBalance", reader)
        }
        6 -> {
          canStop = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canStop", "canStop", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // All seven keys must have appeared; the first missing one in declaration order is the one
    // reported.
    reader.endObject()
    return InternationalPaymentActions(
        canDelete = canDelete ?: throw Util.missingProperty("canDelete", "canDelete", reader),
        canEditAmount = canEditAmount ?: throw Util.missingProperty("canEditAmount", "canEditAmount", reader),
        canEditDebitAccountNumber = canEditDebitAccountNumber ?: throw Util.missingProperty("canEditDebitAccountNumber",
            "canEditDebitAccountNumber", reader),
        canEditExecutionDate = canEditExecutionDate ?: throw Util.missingProperty("canEditExecutionDate",
            "canEditExecutionDate", reader),
        canReactivate = canReactivate ?: throw Util.missingProperty("canReactivate", "canReactivate", reader),
        canShowRemainingBalance = canShowRemainingBalance ?: throw Util.missingProperty("canShowRemainingBalance",
            "canShowRemainingBalance", reader),
        canStop = canStop ?: throw Util.missingProperty("canStop", "canStop", reader)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: InternationalPaymentActions?
  ) {
    // Null input is refused here; wrapping the adapter with nullSafe lets a null be written as
    // JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Field order in the output follows declaration order, not the order in which the JSON was
    // read.
    writer.beginObject()
    writer.name("canDelete")
    booleanAdapter.toJson(writer, value_.canDelete)
    writer.name("canEditAmount")
    booleanAdapter.toJson(writer, value_.canEditAmount)
    writer.name("canEditDebitAccountNumber")
    booleanAdapter.toJson(writer, value_.canEditDebitAccountNumber)
    writer.name("canEditExecutionDate")
    booleanAdapter.toJson(writer, value_.canEditExecutionDate)
    writer.name("canReactivate")
    booleanAdapter.toJson(writer, value_.canReactivate)
    writer.name("canShowRemainingBalance")
    booleanAdapter.toJson(writer, value_.canShowRemainingBalance)
    writer.name("canStop")
    booleanAdapter.toJson(writer, value_.canStop)
    writer.endObject()
  }
}
