/*
 * Converts AvtalegiroProposalResponse to and from JSON with Moshi. Of its seven properties only
 * note is optional. The five required strings share one String adapter, and proposalId uses a Long
 * adapter. fromJson reads keys in any order into nullable locals and skips unknown names. It then
 * checks every required key after the object closes and passes all seven values positionally to
 * the constructor, while toJson writes them back in constructor order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON moshi adapter for avtalegiro proposal reponse
 */
class AvtalegiroProposalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvtalegiroProposalResponse>() {

  private val noteAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "note")
  // Shared by all required string properties
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "debitAccountNumber")
  private val proposalIdAdapter: JsonAdapter<Long> =
    moshi.adapter(Long::class.java, emptySet(), "proposalId")
  /**
   * Branch numbers 0 to 6 in fromJson are indices into this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "note",
    "debitAccountNumber",
    "beneficiaryName",
    "creditAccountNumber",
    "objectId",
    "proposalId",
    "cid"
  )

  override fun fromJson(reader: JsonReader): AvtalegiroProposalResponse {
    // Locals start null, so after the loop a null means the key was absent or, for note, null.
    var note: String? = null
    var debitAccountNumber: String? = null
    var beneficiaryName: String? = null
    var creditAccountNumber: String? = null
    var objectId: String? = null
    var proposalId: Long? = null
    var cid: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unmatched names are skipped together with their value, so parsing continues at the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> note = noteAdapter.fromJson(reader)
        1 -> debitAccountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debitAccountNumber", "debitAccountNumber", reader)
        2 -> beneficiaryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("beneficiaryName", "beneficiaryName", reader)
        3 -> creditAccountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditAccountNumber", "creditAccountNumber", reader)
        4 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "objectId", reader)
        // proposalId is read through the Long adapter; an explicit null throws here rather than at
        // the missing-property check below.
        5 -> proposalId = proposalIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proposalId", "proposalId", reader)
        6 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
      }
    }

    reader.endObject()

    // These checks catch keys that never appeared and run in field order, so the first absent key
    // is the one reported.
    if (debitAccountNumber == null) {
      throw Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader)
    }

    if (beneficiaryName == null) {
      throw Util.missingProperty("beneficiaryName", "beneficiaryName", reader)
    }

    if (creditAccountNumber == null) {
      throw Util.missingProperty("creditAccountNumber", "creditAccountNumber", reader)
    }

    if (objectId == null) {
      throw Util.missingProperty("objectId", "objectId", reader)
    }

    if (proposalId == null) {
      throw Util.missingProperty("proposalId", "proposalId", reader)
    }

    if (cid == null) {
      throw Util.missingProperty("cid", "cid", reader)
    }

    // The arguments are positional. Four required Strings sit side by side, so a swapped pair
    // would still compile but fill the wrong fields.
    return AvtalegiroProposalResponse(
      note,
      debitAccountNumber,
      beneficiaryName,
      creditAccountNumber,
      objectId,
      proposalId,
      cid
    )
  }

  override fun toJson(writer: JsonWriter, response: AvtalegiroProposalResponse?) {
    // Null is rejected rather than written; nullable use needs nullSafe().
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("note")
    noteAdapter.toJson(writer, response.note)
    writer.name("debitAccountNumber")
    stringAdapter.toJson(writer, response.debitAccountNumber)
    writer.name("beneficiaryName")
    stringAdapter.toJson(writer, response.beneficiaryName)
    writer.name("creditAccountNumber")
    stringAdapter.toJson(writer, response.creditAccountNumber)
    writer.name("objectId")
    stringAdapter.toJson(writer, response.objectId)
    writer.name("proposalId")
    proposalIdAdapter.toJson(writer, response.proposalId)
    writer.name("cid")
    stringAdapter.toJson(writer, response.cid)
    writer.endObject()
  }


  override fun toString(): String {
    // 48 = 21 + 26 + 1 characters of "GeneratedJsonAdapter(AvtalegiroProposalResponse)".
    val sb = StringBuilder(48)
    sb.append("GeneratedJsonAdapter(").append("AvtalegiroProposalResponse").append(')')
    return sb.toString()
  }
}
