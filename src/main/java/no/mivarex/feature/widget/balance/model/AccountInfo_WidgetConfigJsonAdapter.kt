/*
 * Converts WidgetConfig to and from a JSON object with one nullable field, selectedAccountId.
 * While reading, a bitmask records whether the key appeared at all, so an explicit null and an
 * absent key are told apart. When the key was present, its value goes to the normal constructor.
 * When it was absent, the class's declared default applies through a constructor found by
 * reflection.
 */
package no.mivarex.feature.widget.balance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AccountInfo_WidgetConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountInfo.WidgetConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("selectedAccountId")
    private val selectedAccountIdAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "selectedAccountId")

    /**
     * Holds the reflective constructor after the first lookup so later reads skip it; volatile so
     * a value stored by one thread is seen by others.
     */
    @Volatile
    private var constructorCache: Constructor<AccountInfo.WidgetConfig>? = null

    override fun toJson(writer: JsonWriter, value: AccountInfo.WidgetConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedAccountId")
        selectedAccountIdAdapter.toJson(writer, value.selectedAccountId)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AccountInfo.WidgetConfig {
        var selectedAccountId: String? = null
        // With all bits set, every parameter starts as "use default". Bit 0 stands for
        // selectedAccountId.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    selectedAccountId = selectedAccountIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when bit 0 was cleared. For example, {"selectedAccountId":null} gives
        // 0xfffffffe and builds the config with null, while {} leaves -1 and falls through to the
        // defaults path.
        if (mask0 == 0xfffffffe.toInt()) {
            return AccountInfo.WidgetConfig(
                selectedAccountId = selectedAccountId,
            )
        } else {
            val localConstructor: Constructor<AccountInfo.WidgetConfig> =
                    this.constructorCache ?: AccountInfo.WidgetConfig::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorCache = it
                    }
            // The mask's set bits select declared defaults, and the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                selectedAccountId,
                mask0,
                null)
        }
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AccountInfo.WidgetConfig").append(')')
    }
}
