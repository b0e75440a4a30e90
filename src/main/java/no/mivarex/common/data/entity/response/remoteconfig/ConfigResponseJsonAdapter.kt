/*
 * Reads and writes ConfigResponse JSON with Moshi and tracks which defaulted fields were present,
 * so that Kotlin defaults apply to absent ones. fromJson reads features and constants through one
 * shared map adapter and userRole through a nullable string adapter, and it records whether
 * userRole was seen in a bit mask. If every defaulted parameter was seen, it calls the constructor
 * directly. Otherwise it reflectively calls the synthetic defaults constructor, which is looked up
 * on first need and cached in constructorRef.
 */
package no.mivarex.common.data.entity.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("features", "constants",
      "userRole")

  /**
   * One adapter serves both features and constants because they share the Map<String, Any?> type.
   */
  private val mapAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "features")

  private val userRoleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userRole")

  /**
   * It is marked volatile so a constructor cached on one thread is visible to others. It stays
   * null until the first parse that lacks userRole.
   */
  @Volatile
  private var constructorRef: Constructor<ConfigResponse>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ConfigResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): ConfigResponse {
    var features: Map<String, Any?>? = null
    var constants: Map<String, Any?>? = null
    var userRole: String? = null
    // Each set bit marks a parameter that still needs its default, so starting at -1 marks all of
    // them.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          features = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features", reader)
        }
        1 -> {
          constants = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("constants", "constants", reader)
        }
        2 -> {
          userRole = userRoleAdapter.fromJson(reader)
          // This clears bit 2, the third constructor parameter, even when the JSON value is null,
          // because an explicit null counts as present.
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
    // Example: {"features":{},"constants":{}} leaves mask0 at -1, so the else branch runs and
    // userRole gets its default of null. Adding "userRole":"x" makes mask0 equal 0xfffffffb, and
    // this direct branch runs instead.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ConfigResponse(
          features = features ?: throw Util.missingProperty("features", "features", reader),
          constants = constants ?: throw Util.missingProperty("constants", "constants", reader),
          userRole = userRole
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConfigResponse> = this.constructorRef ?:
          ConfigResponse::class.java.getDeclaredConstructor(Map::class.java, Map::class.java,
              String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, and that constructor applies a
      // default only where a defaulted parameter's bit is still set.
      localConstructor.newInstance(
          features ?: throw Util.missingProperty("features", "features", reader),
          constants ?: throw Util.missingProperty("constants", "constants", reader),
          userRole,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    mapAdapter.toJson(writer, value_.features)
    writer.name("constants")
    mapAdapter.toJson(writer, value_.constants)
    writer.name("userRole")
    // Whether a null userRole appears in the output depends on the writer's serializeNulls
    // setting.
    userRoleAdapter.toJson(writer, value_.userRole)
    writer.endObject()
  }
}
