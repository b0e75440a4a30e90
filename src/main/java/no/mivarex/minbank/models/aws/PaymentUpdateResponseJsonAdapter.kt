/*
 * Converts PaymentUpdateResponse to and from JSON with Moshi, writing the three fields in a fixed
 * order. Reading records which of the three keys appeared in a bit mask. When all three appear it
 * calls the normal constructor. Otherwise it calls Kotlin's synthetic default-argument
 * constructor, found by reflection once and then cached, so absent fields take their declared
 * defaults.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import no.mivarex.minbank.models.TransactionStatusResponse

class PaymentUpdateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentUpdateResponse>() {
  private val options = JsonReader.Options.of("bankReferenceId", "paymentId",
      "transactionStatus")

  /**
   * One string adapter serves both bankReferenceId and paymentId.
   */
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
      "bankReferenceId")
  private val nullableTransactionStatusResponseAdapter =
      moshi.adapter<TransactionStatusResponse?>(TransactionStatusResponse::class.java, emptySet(),
      "transactionStatus")

  @Volatile
  private var constructorRef: Constructor<PaymentUpdateResponse>? = null

  override fun toJson(writer: JsonWriter, value: PaymentUpdateResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bankReferenceId")
    nullableStringAdapter.toJson(writer, value.bankReferenceId)
    writer.name("paymentId")
    nullableStringAdapter.toJson(writer, value.paymentId)
    writer.name("transactionStatus")
    nullableTransactionStatusResponseAdapter.toJson(writer, value.transactionStatus)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentUpdateResponse {
    var bankReferenceId: String? = null
    var paymentId: String? = null
    var transactionStatus: TransactionStatusResponse? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted and still clears the bit, so an explicit null is kept rather
          // than replaced by the default.
          bankReferenceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          paymentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          transactionStatus = nullableTransactionStatusResponseAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0 to 2 cleared is -8, which means all three keys were present. If only
    // paymentId appeared the mask is -3, leaving bits 0 and 2 set, so the synthetic constructor
    // defaults bankReferenceId and transactionStatus.
    if (mask0 == -8) {
      return PaymentUpdateResponse(
          bankReferenceId = bankReferenceId,
          paymentId = paymentId,
          transactionStatus = transactionStatus
      )
    }
    // Some properties were missing: use the synthetic constructor that applies the defaults.
    val localConstructor: Constructor<PaymentUpdateResponse> = this.constructorRef
        ?: PaymentUpdateResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, TransactionStatusResponse::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        bankReferenceId,
        paymentId,
        transactionStatus,
        mask0,
        null
    )
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PaymentUpdateResponse").append(')') }
}
