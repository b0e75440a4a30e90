/*
 * Converts ExternalPaymentInitiateRequest to and from a nine-key JSON object, handing each value
 * to a Moshi adapter fetched once in the constructor. toJson writes the keys in a fixed order,
 * while fromJson reads them in any order through the options table, skips unknown keys, and then
 * builds the object. When state, message and cid all appeared, fromJson calls the primary
 * constructor. Otherwise it reflects on a constructor that takes an extra bit mask and caches that
 * constructor in constructorRef.
 */
package no.mivarex.minbank.models.aws

import java.lang.reflect.Constructor
import no.mivarex.common.data.entity.response.MoneyResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ExternalPaymentInitiateRequestJsonAdapter
 *
 * Used for serialising and deserialising payment initiation requests.
 *
 */
internal class ExternalPaymentInitiateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExternalPaymentInitiateRequest>() {

  /**
   * selectName returns a name's index in this list, so the order here must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
        "amount",
        "sourceAccountId",
        "paymentDestination",
        "redirectUrl",
        "beneficiaryName",
        "executionType",
        "state",
        "message",
        "cid")

  private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
      moshi.adapter(MoneyResponse::class.java, emptySet(), "amount")

  /**
   * Shared by sourceAccountId and paymentDestination; fromJson turns a JSON null for either of
   * them into unexpectedNull.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "sourceAccountId")

  private val nullableStringAdapter = moshi.adapter<String?>(
      String::class.java,
      emptySet(),
      "redirectUrl"
  )

  private val executionTypeAdapter = moshi.adapter<PaymentExecutionType>(
      PaymentExecutionType::class.java,
      emptySet(),
      "executionType"
  )

  @Volatile
  private var constructorRef: Constructor<ExternalPaymentInitiateRequest>? = null

  override fun toJson(writer: JsonWriter, value: ExternalPaymentInitiateRequest?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All nine keys are written even when their values are null; the writer's serializeNulls
    // setting decides whether those nulls are emitted.
    writer.beginObject()
    writer.name("amount")
    moneyResponseAdapter.toJson(writer, value.amount)
    writer.name("sourceAccountId")
    stringAdapter.toJson(writer, value.sourceAccountId)
    writer.name("paymentDestination")
    stringAdapter.toJson(writer, value.paymentDestination)
    writer.name("redirectUrl")
    nullableStringAdapter.toJson(writer, value.redirectUrl)
    writer.name("beneficiaryName")
    nullableStringAdapter.toJson(writer, value.beneficiaryName)
    writer.name("executionType")
    executionTypeAdapter.toJson(writer, value.executionType)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value.state)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("cid")
    nullableStringAdapter.toJson(writer, value.cid)
    writer.endObject()
  }

  @Suppress("UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION")
  override fun fromJson(reader: JsonReader): ExternalPaymentInitiateRequest {
    var amount: MoneyResponse? = null
    var sourceAccountId: String? = null
    var paymentDestination: String? = null
    var redirectUrl: String? = null
    var beneficiaryName: String? = null
    var executionType: PaymentExecutionType? = null
    var state: String? = null
    var message: String? = null
    var cid: String? = null
    // Starts with every bit set. Reading state, message or cid clears bit 6, 7 or 8, which are
    // their zero-based constructor positions, so any bit still set marks an absent key.
    var mask: Int = -1

    reader.run {
      beginObject()

      while (hasNext()) {
        when (selectName(options)) {
          0 -> {
            // A present null fails here with unexpectedNull, while an absent key fails later with
            // missingProperty.
            amount = moneyResponseAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("amount",
                    "amount", reader)
          }
          1 -> {
            sourceAccountId = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("sourceAccountId",
                    "sourceAccountId", reader)
          }
          2 -> {
            paymentDestination = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("paymentDestination",
                    "paymentDestination", reader)
          }
          3 -> {
            // redirectUrl and beneficiaryName leave the mask untouched, so an absent key and an
            // explicit null both reach the constructor as null.
            redirectUrl = nullableStringAdapter.fromJson(reader)
          }
          4 -> {
            beneficiaryName = nullableStringAdapter.fromJson(reader)
          }
          5 -> {
            executionType = executionTypeAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("executionType",
                    "executionType", reader)
          }
          6 -> {
            state = nullableStringAdapter.fromJson(reader)
            mask = mask and 64.inv()
          }
          7 -> {
            message = nullableStringAdapter.fromJson(reader)
            mask = mask and 128.inv()
          }
          8 -> {
            cid = nullableStringAdapter.fromJson(reader)
            mask = mask and 256.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
          }
        }
      }
      endObject()
    }
    // -449 is -1 minus 448 (64 + 128 + 256), meaning state, message and cid were all read, so the
    // primary constructor needs no defaults.
    if (mask == -449) {
      return ExternalPaymentInitiateRequest(
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          sourceAccountId = sourceAccountId ?: throw Util.missingProperty("sourceAccountId",
              "sourceAccountId", reader),
          paymentDestination = paymentDestination ?: throw Util.missingProperty("paymentDestination",
              "paymentDestination", reader),
          redirectUrl = redirectUrl,
          beneficiaryName = beneficiaryName,
          executionType = executionType ?: throw Util.missingProperty("executionType",
              "executionType", reader),
          state = state,
          message = message,
          cid = cid
      )
    } else {
      // This is Kotlin's default-arguments constructor: the nine parameters, then the int mask and
      // a DefaultConstructorMarker. It is looked up only while constructorRef is still null.
      val localConstructor: Constructor<ExternalPaymentInitiateRequest> =
          this.constructorRef ?:
          ExternalPaymentInitiateRequest::class.java.getDeclaredConstructor(
              MoneyResponse::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              PaymentExecutionType::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: JSON lacking only cid leaves mask at -193, so bit 8 stays set and cid takes its
      // declared default. The marker argument is passed as null.
      return localConstructor.newInstance(
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          sourceAccountId ?: throw Util.missingProperty("sourceAccountId",
              "sourceAccountId", reader),
          paymentDestination ?: throw Util.missingProperty("paymentDestination",
              "paymentDestination", reader),
          redirectUrl,
          beneficiaryName,
          executionType ?: throw Util.missingProperty("executionType",
              "executionType", reader),
          state,
          message,
          cid,
          mask,
          null)
    }
  }

  /**
   * 52 is the exact length of the text built here: 21 for the prefix, 30 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("ExternalPaymentInitiateRequest").append(')')
  }
}
