/*
 * Converts AccountSettingsCreateRequest to and from JSON objects with the keys "accountNumber",
 * "settingType" and "value", passing each field to a child adapter taken from the Moshi instance
 * at construction. fromJson matches keys by their index in options, gathers values in locals, then
 * builds the object directly or through a defaults constructor looked up by reflection and cached
 * in constructorRef. toJson writes the three keys in a fixed order.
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

class AccountSettingsCreateRequestJsonAdapter(
      moshi: Moshi
) : JsonAdapter<AccountSettingsCreateRequest>() {
  /**
   * The indices 0, 1 and 2 are what selectName returns, and they must line up with the when
   * branches in fromJson; an unlisted key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountNumber", "settingType",
      "value")

  private val accountNumberAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "accountNumber")

  private val settingTypeAdapter: JsonAdapter<CustomerAccountSettingsType> =
      moshi.adapter<CustomerAccountSettingsType>(CustomerAccountSettingsType::class.java, emptySet(),
      "settingType")

  /**
   * Nullable, so an explicit JSON null for "value" is kept rather than raising unexpectedNull.
   */
  private val valueAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "value")

  /**
   * Filled lazily on first use and then reused; volatile so that other threads see the stored
   * constructor, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AccountSettingsCreateRequest>? = null

  override fun fromJson(reader: JsonReader): AccountSettingsCreateRequest {
    var accountNumber: String? = null
    var settingType: CustomerAccountSettingsType? = null
    var value: String? = null
    // Bit 2 is cleared once "value" has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here, while an absent key fails later
        // through missingProperty.
        0 -> accountNumber = accountNumberAdapter.fromJson(reader) ?:
            throw unexpectedNull("accountNumber", "accountNumber", reader)
        1 -> settingType = settingTypeAdapter.fromJson(reader) ?:
            throw unexpectedNull("settingType", "settingType", reader)
        2 -> {
          value = valueAdapter.fromJson(reader)
          // From -1 this gives 0xfffffffb (-5); a repeated "value" key clears the same bit again
          // and leaves the mask unchanged.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffb.toInt()) {
      // Every defaulted parameter was present, so the primary constructor is used.
      return AccountSettingsCreateRequest(
          accountNumber = accountNumber ?: throw missingProperty("accountNumber", "accountNumber",
              reader),
          settingType = settingType ?: throw missingProperty("settingType", "settingType", reader),
          value = value
      )
    } else {
      // The synthetic constructor fills in the defaults of absent parameters.
      val localConstructor: Constructor<AccountSettingsCreateRequest> = this.constructorRef ?:
          AccountSettingsCreateRequest::class.java.getDeclaredConstructor(String::class.java,
          CustomerAccountSettingsType::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which parameters take their declared defaults, and
      // the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          accountNumber ?: throw missingProperty("accountNumber", "accountNumber", reader),
          settingType ?: throw missingProperty("settingType", "settingType", reader),
          value,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key, including "value" when it is null, and refuses a null object instead of
   * writing anything.
   */
  override fun toJson(writer: JsonWriter, value_: AccountSettingsCreateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountNumber")
    accountNumberAdapter.toJson(writer, value_.accountNumber)
    writer.name("settingType")
    settingTypeAdapter.toJson(writer, value_.settingType)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("AccountSettingsCreateRequest")
      append(')') }
}
