/*
 * Converts between JSON objects and ConstantBlockApp values using Moshi. fromJson reads the six
 * known keys into local variables and then builds the object, and toJson writes the same six keys
 * back in a fixed order. The nested "action" and "continueAction" objects both go through the
 * Action adapter obtained from Moshi, and "title" and "description" share one LocalisedString
 * adapter. The first three keys may be absent, so a bit mask records which of them appeared. The
 * mask chooses between the ordinary constructor and a reflectively found one that fills in
 * defaults; that constructor is cached in a field after its first lookup.
 */
package no.mivarex.common.data.entity.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse.ConstantBlockApp
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse.ConstantBlockApp.Action
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse.LocalisedString

class ConfigResponse_ConstantBlockAppJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConstantBlockApp>() {
  /**
   * Key order here fixes the indices that selectName returns in fromJson, so reordering this list
   * means renumbering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "action",
      "continueAction", "isEnabled", "title", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val actionAdapter: JsonAdapter<Action> = moshi.adapter<Action>(Action::class.java,
      emptySet(), "action")

  private val isEnabledAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isEnabled")

  private val titleAdapter: JsonAdapter<LocalisedString> =
      moshi.adapter<LocalisedString>(LocalisedString::class.java, emptySet(), "title")

  @Volatile
  private var constructorCache: Constructor<ConstantBlockApp>? = null

  override fun fromJson(reader: JsonReader): ConstantBlockApp {
    var type: String? = null
    var action: Action? = null
    var continueAction: Action? = null
    var isEnabled: Boolean? = null
    var title: LocalisedString? = null
    var description: LocalisedString? = null
    // Every bit starts set. Reading type, action or continueAction clears bit 0, 1 or 2
    // respectively, which marks that parameter as supplied even when its JSON value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped together with their values; a repeated key overwrites
      // the value read earlier.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          action = actionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          continueAction = actionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isEnabled = isEnabledAdapter.fromJson(reader)
          // Only isEnabled, title and description reject an explicit JSON null here; type, action
          // and continueAction accept null as a value.
          if (isEnabled == null) {
            throw unexpectedNull("isEnabled", "isEnabled", reader)
          }
        }
        4 -> {
          title = titleAdapter.fromJson(reader)
          if (title == null) {
            throw unexpectedNull("title", "title", reader)
          }
        }
        5 -> {
          description = titleAdapter.fromJson(reader)
          if (description == null) {
            throw unexpectedNull("description", "description", reader)
          }
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with its low three bits cleared, meaning all three defaultable keys
    // appeared. Example: JSON with type and action but no continueAction leaves the mask at
    // 0xfffffffc, so the else branch runs and continueAction takes its declared default.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are present.
      return ConstantBlockApp(
          type = type,
          action = action,
          continueAction = continueAction,
          isEnabled = isEnabled ?: throw missingProperty("isEnabled", "isEnabled", reader),
          title = title ?: throw missingProperty("title", "title", reader),
          description = description ?: throw missingProperty("description", "description", reader)
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorCache ?: ConstantBlockApp::class.java.getDeclaredConstructor(
          java.lang.String::class.java,
          Action::class.java, Action::class.java, Boolean::class.javaPrimitiveType,
          LocalisedString::class.java, LocalisedString::class.java, Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // The mask tells the constructor which parameters to replace with defaults, and the trailing
      // null fills the marker parameter. Required fields still throw a missing-property error here
      // if their key never appeared.
      return localConstructor.newInstance(type, action, continueAction, isEnabled ?:
          throw missingProperty("isEnabled", "isEnabled", reader), title ?:
          throw missingProperty("title", "title", reader), description ?:
          throw missingProperty("description", "description", reader), mask0,
          null)
    }
  }

  /**
   * Writes all six properties in the same key order as the options list.
   */
  override fun toJson(writer: JsonWriter, value: ConstantBlockApp?) {
    // A null value throws instead of being written as JSON null, so callers that need nulls must
    // wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("action")
    actionAdapter.toJson(writer, value.action)
    writer.name("continueAction")
    actionAdapter.toJson(writer, value.continueAction)
    writer.name("isEnabled")
    isEnabledAdapter.toJson(writer, value.isEnabled)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("description")
    titleAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.ConstantBlockApp").append(')') }
}
