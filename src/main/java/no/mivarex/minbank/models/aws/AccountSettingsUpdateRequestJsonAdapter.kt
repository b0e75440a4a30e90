/*
 * Converts AccountSettingsUpdateRequest to and from JSON with the keys "accountNumber",
 * "objectId", "settingType" and "value". fromJson reads the keys in any order into locals and
 * rejects explicit nulls for the three required fields. It then calls the primary constructor when
 * "value" was present, and otherwise a cached defaults constructor. toJson writes all four keys in
 * declaration order. Both String fields share one child adapter.
 */
package no.mivarex.minbank.models.aws

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AccountSettingsUpdateRequestJsonAdapter(
      moshi: Moshi
) : JsonAdapter<AccountSettingsUpdateRequest>() {
  /**
   * selectName returns these positions, 0 to 3, and the when branches in fromJson depend on that
   * order; adding a key means renumbering the branches and the mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountNumber", "objectId",
      "settingType", "value")

  private val accountNumberAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "accountNumber")

  private val settingTypeAdapter: JsonAdapter<CustomerAccountSettingsType> =
      moshi.adapter<CustomerAccountSettingsType>(CustomerAccountSettingsType::class.java, emptySet(),
      "settingType")

  /**
   * Nullable, so a JSON null for "value" is stored as null rather than being rejected.
   */
  private val valueAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "value")

  /**
   * Resolved on first need and reused; a concurrent first call only repeats the lookup, and
   * volatile publishes the result.
   */
  @Volatile
  private var constructorRef: Constructor<AccountSettingsUpdateRequest>? = null

  override fun fromJson(reader: JsonReader): AccountSettingsUpdateRequest {
    var accountNumber: String? = null
    var objectId: String? = null
    var settingType: CustomerAccountSettingsType? = null
    var value: String? = null
    // Bit 3 is cleared once "value" has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountNumber = accountNumberAdapter.fromJson(reader) ?:
            throw unexpectedNull("accountNumber", "accountNumber", reader)
        // Reuses the non-null String adapter, so a JSON null for "objectId" fails here, while a
        // missing "objectId" fails after the loop.
        1 -> objectId = accountNumberAdapter.fromJson(reader) ?:
            throw unexpectedNull("objectId", "objectId", reader)
        2 -> settingType = settingTypeAdapter.fromJson(reader) ?:
            throw unexpectedNull("settingType", "settingType", reader)
        3 -> {
          value = valueAdapter.fromJson(reader)
          // From -1 this gives 0xfffffff7 (-9), the value tested after the loop; bit 3 matches the
          // position of value among the four parameters.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any other mask means "value" never appeared, so the mask is still -1 and the default for
    // "value" applies.
    if (mask0 == 0xfffffff7.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is used.
      return AccountSettingsUpdateRequest(
          accountNumber = accountNumber ?: throw missingProperty("accountNumber", "accountNumber",
              reader),
          objectId = objectId ?: throw missingProperty("objectId", "objectId", reader),
          settingType = settingType ?: throw missingProperty("settingType", "settingType", reader),
          value = value
      )
    } else {
      // The synthetic constructor fills in the defaults of absent parameters.
      val localConstructor: Constructor<AccountSettingsUpdateRequest> = this.constructorRef ?:
          AccountSettingsUpdateRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, CustomerAccountSettingsType::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask is passed as read, and null goes into the marker slot; the missing-property
      // checks run before the instance is created.
      return localConstructor.newInstance(
          accountNumber ?: throw missingProperty("accountNumber", "accountNumber", reader),
          objectId ?: throw missingProperty("objectId", "objectId", reader),
          settingType ?: throw missingProperty("settingType", "settingType", reader),
          value,
          mask0,
          null
      )
    }
  }

  /**
   * A null object is rejected; a null "value" is still written under its key, after the fields
   * that come before it.
   */
  override fun toJson(writer: JsonWriter, value_: AccountSettingsUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountNumber")
    accountNumberAdapter.toJson(writer, value_.accountNumber)
    writer.name("objectId")
    accountNumberAdapter.toJson(writer, value_.objectId)
    writer.name("settingType")
    settingTypeAdapter.toJson(writer, value_.settingType)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AccountSettingsUpdateRequest")
      append(')') }
}
