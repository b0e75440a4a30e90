/*
 * Converts CreditAccountConditionsResponse to and from JSON with Moshi, reusing one String and one
 * MoneyResponse adapter for the two properties of each type. fromJson records which optional
 * properties appeared by clearing bits in mask1, then calls the plain constructor when all six
 * appeared, or else calls through reflection the constructor that takes that mask and fills in
 * Kotlin defaults for the absent ones. directDebitAgreementEnabled has no default and is required
 * in both paths. toJson writes all seven names in declaration order.
 */
package no.mivarex.minbank.models.aws

import java.lang.reflect.Constructor
import java.time.LocalDate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import no.mivarex.common.data.entity.response.MoneyResponse

class CreditAccountConditionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreditAccountConditionsResponse>() {
  /**
   * Indices here coincide with constructor parameter positions, and parameter i owns bit i of
   * mask1; changing either order requires updating the when branches and the masks together.
   */
  private val options = JsonReader.Options.of("accountStatus", "currentMinimumAmount", "productName", "overdueAmount", "overdueDate", "directDebitAgreementEnabled", "allowedTransferCreditAccounts")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accountStatus")

  private val moneyResponseAdapter: JsonAdapter<MoneyResponse?> = moshi.adapter(MoneyResponse::class.java, emptySet(), "currentMinimumAmount")

  private val localDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(), "overdueDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "directDebitAgreementEnabled")

  private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "allowedTransferCreditAccounts")

  /**
   * Cached reflective lookup of the defaulting constructor; volatile so a value set by one thread
   * is seen by others, and a concurrent first call only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CreditAccountConditionsResponse>? = null

  override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(").append("CreditAccountConditionsResponse").append(')') }

  override fun fromJson(reader: JsonReader): CreditAccountConditionsResponse {
    // All bits start set, meaning use the default; reading an optional property clears its bit
    // even when the JSON value is null, so an explicit null is passed rather than defaulted.
    var mask1 = -1
    var accountStatus: String? = null
    var currentMinimumAmount: MoneyResponse? = null
    var productName: String? = null
    var overdueAmount: MoneyResponse? = null
    var overdueDate: LocalDate? = null
    var directDebitAgreementEnabled: Boolean? = null
    var allowedTransferCreditAccounts: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accountStatus = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        1 -> {
          currentMinimumAmount = moneyResponseAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        2 -> {
          productName = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        3 -> {
          overdueAmount = moneyResponseAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        4 -> {
          overdueDate = localDateAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        // Bit 5 is never cleared because this property has no default; a JSON null fails
        // immediately.
        5 -> directDebitAgreementEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("directDebitAgreementEnabled", "directDebitAgreementEnabled", reader)
        6 -> {
          allowedTransferCreditAccounts = listOfStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffa0 has bits 0 to 4 and 6 clear and bit 5 set, which is the state after all six
    // optional names were read. Example: if only productName is absent, mask1 is 0xffffffa4, the
    // else branch runs, and bit 2 tells the constructor to use productName's default.
    return if (mask1 == 0xffffffa0.toInt()) {
      CreditAccountConditionsResponse(
          accountStatus = accountStatus,
          currentMinimumAmount = currentMinimumAmount,
          productName = productName,
          overdueAmount = overdueAmount,
          overdueDate = overdueDate,
          directDebitAgreementEnabled = directDebitAgreementEnabled ?: throw Util.missingProperty("directDebitAgreementEnabled", "directDebitAgreementEnabled", reader),
          allowedTransferCreditAccounts = allowedTransferCreditAccounts)
    } else {
      // Some optional properties were absent: use the synthetic constructor that applies their defaults.
      val localConstructorRef = this.constructorRef
          ?: CreditAccountConditionsResponse::class.java.getDeclaredConstructor(String::class.java,
              MoneyResponse::class.java, String::class.java, MoneyResponse::class.java,
              LocalDate::class.java, Boolean::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The two trailing arguments are the mask and null for the DefaultConstructorMarker
      // parameter the synthetic constructor's signature requires; the required-property check is
      // repeated so a missing directDebitAgreementEnabled throws in this path too.
      localConstructorRef.newInstance(
          accountStatus,
          currentMinimumAmount,
          productName,
          overdueAmount,
          overdueDate,
          directDebitAgreementEnabled ?: throw Util.missingProperty("directDebitAgreementEnabled", "directDebitAgreementEnabled", reader),
          allowedTransferCreditAccounts,
          mask1,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreditAccountConditionsResponse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("accountStatus")
    stringAdapter.toJson(writer, value_.accountStatus)
    writer.name("currentMinimumAmount")
    moneyResponseAdapter.toJson(writer, value_.currentMinimumAmount)
    writer.name("productName")
    stringAdapter.toJson(writer, value_.productName)
    writer.name("overdueAmount")
    moneyResponseAdapter.toJson(writer, value_.overdueAmount)
    writer.name("overdueDate")
    localDateAdapter.toJson(writer, value_.overdueDate)
    writer.name("directDebitAgreementEnabled")
    booleanAdapter.toJson(writer, value_.directDebitAgreementEnabled)
    writer.name("allowedTransferCreditAccounts")
    listOfStringAdapter.toJson(writer, value_.allowedTransferCreditAccounts)
    writer.endObject()
  }
}
