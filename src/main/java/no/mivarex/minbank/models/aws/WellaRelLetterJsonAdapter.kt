/*
 * Converts WellaRelLetter to and from a JSON object of fifteen keys, each mapped to a Moshi
 * adapter built once in the constructor. Reading collects every key into a nullable local and
 * builds the letter only after the whole object is consumed. The ten keys from participants to
 * loanAmount must be present and non-null, while the other five may be absent or null. Writing
 * emits all fifteen keys in the same fixed order as the options list.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.common.data.entity.response.ZonedDate

/**
 * Reads and writes WellaRelLetter. The first ten fields are required and non-null;
 * loanTerm through hasMonthlyCost are optional.
 */
class WellaRelLetterJsonAdapter(moshi: Moshi) : JsonAdapter<WellaRelLetter>() {
  /**
   * The position of each key here is the index that selectName returns and that fromJson branches
   * on, so inserting or reordering a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("participants", "agreementId",
      "purpose", "expirationDate", "purchaseAmount", "otherCosts", "freeEquity", "boundedEquity",
      "totalOwnFunds", "loanAmount", "loanTerm", "loanType", "interestRateLow", "interestRateHigh",
      "hasMonthlyCost")

  private val participantsAdapter: JsonAdapter<List<Participant>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Participant::class.java),
      emptySet(), "participants")

  private val agreementIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "agreementId")

  private val purposeAdapter: JsonAdapter<LetterPurpose> =
      moshi.adapter(LetterPurpose::class.java,
      emptySet(), "purpose")

  private val expirationDateAdapter: JsonAdapter<ZonedDate> =
      moshi.adapter(ZonedDate::class.java,
      emptySet(), "expirationDate")

  /**
   * One adapter serves all six money fields, purchaseAmount through loanAmount, since they share
   * the MoneyResponse type.
   */
  private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
      moshi.adapter(MoneyResponse::class.java,
      emptySet(), "purchaseAmount")

  /**
   * A second String adapter, separate from the agreementId one, is used for the optional loanTerm.
   */
  private val loanTermAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "loanTerm")

  private val loanTypeAdapter: JsonAdapter<QualificationLoanType> =
      moshi.adapter(QualificationLoanType::class.java,
      emptySet(), "loanType")

  /**
   * Shared by interestRateLow and interestRateHigh, which both hold
   * QualificationInterestRateResponse.
   */
  private val interestRateAdapter: JsonAdapter<QualificationInterestRateResponse> =
      moshi.adapter(QualificationInterestRateResponse::class.java,
      emptySet(), "interestRateLow")

  /**
   * The boxed java.lang.Boolean type is requested rather than the primitive so that a JSON null
   * can be read and written for the nullable hasMonthlyCost.
   */
  private val hasMonthlyCostAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hasMonthlyCost")

  /**
   * Capacity 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for
   * "WellaRelLetter" and 1 for ')'.
   */
  override fun toString(): String =
      StringBuilder(44).append("GeneratedJsonAdapter(").append("WellaRelLetter").append(')').toString()

  /**
   * A required key fails in one of two ways: if its value is JSON null it fails as soon as it is
   * read, and if it never appears it fails only after endObject. For example, {"agreementId":
   * null} fails at once with unexpectedNull, while {} runs the loop to the end and then fails with
   * missingProperty for participants, the first required key checked.
   */
  override fun fromJson(reader: JsonReader): WellaRelLetter {
    reader.beginObject()
    var participants: List<Participant>? = null
    var agreementId: String? = null
    var purpose: LetterPurpose? = null
    var expirationDate: ZonedDate? = null
    var purchaseAmount: MoneyResponse? = null
    var otherCosts: MoneyResponse? = null
    var freeEquity: MoneyResponse? = null
    var boundedEquity: MoneyResponse? = null
    var totalOwnFunds: MoneyResponse? = null
    var loanAmount: MoneyResponse? = null
    var loanTerm: String? = null
    var loanType: QualificationLoanType? = null
    var interestRateLow: QualificationInterestRateResponse? = null
    var interestRateHigh: QualificationInterestRateResponse? = null
    var hasMonthlyCost: Boolean? = null
    // Keys may arrive in any order, and a key that appears twice keeps the later value; for
    // required keys, each occurrence is checked for null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped together with their values, so extra fields in the
          // input do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          participants = participantsAdapter.fromJson(reader)
          // A present key with a null value is rejected here, before the rest of the object is
          // read, and the same check follows each required field up to loanAmount.
          if (participants == null) {
            throw Util.unexpectedNull("participants", "participants", reader)
          }
        }
        1 -> {
          agreementId = agreementIdAdapter.fromJson(reader)
          if (agreementId == null) {
            throw Util.unexpectedNull("agreementId", "agreementId", reader)
          }
        }
        2 -> {
          purpose = purposeAdapter.fromJson(reader)
          if (purpose == null) {
            throw Util.unexpectedNull("purpose", "purpose", reader)
          }
        }
        3 -> {
          expirationDate = expirationDateAdapter.fromJson(reader)
          if (expirationDate == null) {
            throw Util.unexpectedNull("expirationDate", "expirationDate", reader)
          }
        }
        4 -> {
          purchaseAmount = moneyResponseAdapter.fromJson(reader)
          if (purchaseAmount == null) {
            throw Util.unexpectedNull("purchaseAmount", "purchaseAmount", reader)
          }
        }
        5 -> {
          otherCosts = moneyResponseAdapter.fromJson(reader)
          if (otherCosts == null) {
            throw Util.unexpectedNull("otherCosts", "otherCosts", reader)
          }
        }
        6 -> {
          freeEquity = moneyResponseAdapter.fromJson(reader)
          if (freeEquity == null) {
            throw Util.unexpectedNull("freeEquity", "freeEquity", reader)
          }
        }
        7 -> {
          boundedEquity = moneyResponseAdapter.fromJson(reader)
          if (boundedEquity == null) {
            throw Util.unexpectedNull("boundedEquity", "boundedEquity", reader)
          }
        }
        8 -> {
          totalOwnFunds = moneyResponseAdapter.fromJson(reader)
          if (totalOwnFunds == null) {
            throw Util.unexpectedNull("totalOwnFunds", "totalOwnFunds", reader)
          }
        }
        9 -> {
          loanAmount = moneyResponseAdapter.fromJson(reader)
          if (loanAmount == null) {
            throw Util.unexpectedNull("loanAmount", "loanAmount", reader)
          }
        }
        // Optional fields from here on take whatever the adapter returns, so a JSON null and an
        // absent key both leave the field null without error.
        10 -> loanTerm = loanTermAdapter.fromJson(reader)
        11 -> loanType = loanTypeAdapter.fromJson(reader)
        12 -> interestRateLow = interestRateAdapter.fromJson(reader)
        13 -> interestRateHigh = interestRateAdapter.fromJson(reader)
        14 -> hasMonthlyCost = hasMonthlyCostAdapter.fromJson(reader)
      }
    }
    // The object is closed before the presence checks, so every key has been seen before any is
    // reported missing.
    reader.endObject()
    // Checks run in key order and stop at the first failure, so if purpose and loanAmount are both
    // absent, only purpose is named in the exception.
    if (participants == null) {
      throw Util.missingProperty("participants", "participants", reader)
    }
    if (agreementId == null) {
      throw Util.missingProperty("agreementId", "agreementId", reader)
    }
    if (purpose == null) {
      throw Util.missingProperty("purpose", "purpose", reader)
    }
    if (expirationDate == null) {
      throw Util.missingProperty("expirationDate", "expirationDate", reader)
    }
    if (purchaseAmount == null) {
      throw Util.missingProperty("purchaseAmount", "purchaseAmount", reader)
    }
    if (otherCosts == null) {
      throw Util.missingProperty("otherCosts", "otherCosts", reader)
    }
    if (freeEquity == null) {
      throw Util.missingProperty("freeEquity", "freeEquity", reader)
    }
    if (boundedEquity == null) {
      throw Util.missingProperty("boundedEquity", "boundedEquity", reader)
    }
    if (totalOwnFunds == null) {
      throw Util.missingProperty("totalOwnFunds", "totalOwnFunds", reader)
    }
    if (loanAmount == null) {
      throw Util.missingProperty("loanAmount", "loanAmount", reader)
    }
    // Past the checks, the ten required locals are smart-cast to non-null types, and the five
    // optional values pass through possibly null.
    return WellaRelLetter(participants = participants,agreementId = agreementId,
        purpose = purpose,expirationDate = expirationDate,purchaseAmount = purchaseAmount,
        otherCosts = otherCosts,freeEquity = freeEquity,boundedEquity = boundedEquity,
        totalOwnFunds = totalOwnFunds,loanAmount = loanAmount,loanTerm = loanTerm,
        loanType = loanType,interestRateLow= interestRateLow,interestRateHigh = interestRateHigh,
        hasMonthlyCost = hasMonthlyCost)
  }

  /**
   * A null letter is refused outright, so callers that need to write null must wrap this adapter
   * with nullSafe, as the message says.
   */
  override fun toJson(writer: JsonWriter, value: WellaRelLetter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All fifteen names are written on every call in options order, and the optional fields are
    // handed to their adapters even when null.
    writer.beginObject()
    writer.name("participants")
    participantsAdapter.toJson(writer, value.participants)
    writer.name("agreementId")
    agreementIdAdapter.toJson(writer, value.agreementId)
    writer.name("purpose")
    purposeAdapter.toJson(writer, value.purpose)
    writer.name("expirationDate")
    expirationDateAdapter.toJson(writer, value.expirationDate)
    writer.name("purchaseAmount")
    moneyResponseAdapter.toJson(writer, value.purchaseAmount)
    writer.name("otherCosts")
    moneyResponseAdapter.toJson(writer, value.otherCosts)
    writer.name("freeEquity")
    moneyResponseAdapter.toJson(writer, value.freeEquity)
    writer.name("boundedEquity")
    moneyResponseAdapter.toJson(writer, value.boundedEquity)
    writer.name("totalOwnFunds")
    moneyResponseAdapter.toJson(writer, value.totalOwnFunds)
    writer.name("loanAmount")
    moneyResponseAdapter.toJson(writer, value.loanAmount)
    writer.name("loanTerm")
    loanTermAdapter.toJson(writer, value.loanTerm)
    writer.name("loanType")
    loanTypeAdapter.toJson(writer, value.loanType)
    writer.name("interestRateLow")
    interestRateAdapter.toJson(writer, value.interestRateLow)
    writer.name("interestRateHigh")
    interestRateAdapter.toJson(writer, value.interestRateHigh)
    writer.name("hasMonthlyCost")
    hasMonthlyCostAdapter.toJson(writer, value.hasMonthlyCost)
    writer.endObject()
  }
}
