/*
 * Reads and writes a SpendingTransactionsHideUnHideSourceTransaction as a JSON object with Moshi.
 * One string adapter serves transactionId and accountIdentifier, and one boolean adapter serves
 * futureInd and historicInd. fromJson gathers values into nullable locals and builds the object
 * only after the object is closed and all four keys have been seen. toJson writes the same four
 * keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpendingTransactionsHideUnHideSourceTransactionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpendingTransactionsHideUnHideSourceTransaction>() {
  /**
   * The position of each name is the index the when branches in fromJson match on, from 0 for
   * transactionId to 3 for historicInd, so reordering the names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transactionId",
      "accountIdentifier", "futureInd", "historicInd")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "transactionId")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "futureInd")

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("SpendingTransactionsHideUnHideSourceTransaction")
      append(')')
  }

  override fun fromJson(reader: JsonReader): SpendingTransactionsHideUnHideSourceTransaction {
    reader.beginObject()
    var transactionId: String? = null
    var accountIdentifier: String? = null
    var futureInd: Boolean? = null
    var historicInd: Boolean? = null
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for an unlisted key; that key's
      // name and value are both skipped, so extra keys do not fail the parse.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A known key holding JSON null throws at once, and if a key repeats, its last value wins.
        0 -> transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId", "transactionId", reader)
        1 -> accountIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountIdentifier", "accountIdentifier", reader)
        2 -> futureInd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("futureInd", "futureInd", reader)
        3 -> historicInd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("historicInd", "historicInd", reader)
      }
    }
    reader.endObject()
    // These checks run after endObject, so
    // {"transactionId":"a","accountIdentifier":"b","futureInd":true} is fully consumed and then
    // fails here on historicInd.
    transactionId ?: throw Util.missingProperty("transactionId", "transactionId", reader)
    accountIdentifier ?: throw Util.missingProperty("accountIdentifier", "accountIdentifier", reader)
    futureInd ?: throw Util.missingProperty("futureInd", "futureInd", reader)
    historicInd ?: throw Util.missingProperty("historicInd", "historicInd", reader)
    return SpendingTransactionsHideUnHideSourceTransaction(transactionId, accountIdentifier, futureInd,
        historicInd)
  }

  override fun toJson(writer: JsonWriter, value_: SpendingTransactionsHideUnHideSourceTransaction?) {
    // Null is refused, so callers who want JSON null must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactionId")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.name("accountIdentifier")
    stringAdapter.toJson(writer, value_.accountIdentifier)
    writer.name("futureInd")
    booleanAdapter.toJson(writer, value_.futureInd)
    writer.name("historicInd")
    booleanAdapter.toJson(writer, value_.historicInd)
    writer.endObject()
  }
}
