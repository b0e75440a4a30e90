/*
 * Converts SeasonalThemeConfig to and from a JSON object with five keys. fromJson maps each key to
 * an index through options and clears that key's bit in a mask as it reads the value. At the end
 * it calls the constructor directly if all five keys were present. Otherwise it calls the Kotlin
 * defaults constructor by reflection, passing the mask so that missing fields take their declared
 * defaults. toJson always writes all five keys. The reflective constructor is looked up once and
 * kept in a volatile field.
 */
package no.mivarex.common.remoteconfig.values.constant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.remoteconfig.values.constant.ConstantSeasonalTheming.SeasonalThemeConfig
import no.mivarex.common.remoteconfig.values.constant.ConstantSeasonalTheming.SeasonalThemePreference
import java.lang.reflect.Constructor

class ConstantSeasonalTheming_SeasonalThemeConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonalThemeConfig>() {

	override fun fromJson(reader: JsonReader): SeasonalThemeConfig {
		var namedTheme: SeasonalThemePreference? = null
		var namedIsEnabled = false
		var namedFeatureExtremeMode = false
		var namedSettingsDefault = false
		var namedSettingsExtremeDefault = false
		// Starts as -1, with every bit set. Bit i is cleared once key i of options has been read,
		// and a bit still set means "use the default".
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns the key's index in options, or -1 for any other name.
			when (reader.selectName(options)) {
				0 -> {
					// An explicit JSON null throws instead of falling back to the default, because
					// the field is non-null.
					namedTheme = themeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"theme", "theme", reader
					)
					// Clears bit 0 (value 1), marking theme as present.
					mask0 = mask0 and 1.inv()
				}

				1 -> {
					namedIsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"isEnabled", "isEnabled", reader
					)
					mask0 = mask0 and 2.inv()
				}

				2 -> {
					namedFeatureExtremeMode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"featureExtremeMode", "featureExtremeMode", reader
					)
					mask0 = mask0 and 4.inv()
				}

				3 -> {
					namedSettingsDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"settingsDefault", "settingsDefault", reader
					)
					mask0 = mask0 and 8.inv()
				}

				4 -> {
					namedSettingsExtremeDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"settingsExtremeDefault", "settingsExtremeDefault", reader
					)
					mask0 = mask0 and 16.inv()
				}

				-1 -> {
					// Unknown name, skip.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xffffffe0 is -1 with the low five bits cleared, so all five keys were read. In that
		// case namedTheme is non-null and the cast holds. Example: {"isEnabled":true} leaves mask0
		// = 0xfffffffd, which takes the reflective path, where theme gets DEFAULT and the other
		// flags get false.
		return if (mask0 == 0xffffffe0.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly.
			SeasonalThemeConfig(
				theme = namedTheme as SeasonalThemePreference,
				isEnabled = namedIsEnabled,
				featureExtremeMode = namedFeatureExtremeMode,
				settingsDefault = namedSettingsDefault,
				settingsExtremeDefault = namedSettingsExtremeDefault
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor.
			val constructor = this.constructorRef ?: SeasonalThemeConfig::class.java.getDeclaredConstructor(
				SeasonalThemePreference::class.java,
				Boolean::class.javaPrimitiveType,
				Boolean::class.javaPrimitiveType,
				Boolean::class.javaPrimitiveType,
				Boolean::class.javaPrimitiveType,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
			).also { this.constructorRef = it }
			// The synthetic constructor swaps in the default for each parameter whose bit is still
			// set in mask0, so placeholder values such as a null theme are ignored. The trailing
			// null fills the marker parameter.
			constructor.newInstance(
				namedTheme,
				namedIsEnabled,
				namedFeatureExtremeMode,
				namedSettingsDefault,
				namedSettingsExtremeDefault,
				mask0,
				null
			)
		}
	}

	/**
	 * Rejects a null value; adapter.nullSafe() is the way to allow nulls.
	 */
	override fun toJson(writer: JsonWriter, value: SeasonalThemeConfig?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		// Writes every key, including fields still at their defaults, under the same names that
		// options reads.
		writer.name("theme")
		this.themeAdapter.toJson(writer, value.theme)
		writer.name("isEnabled")
		this.booleanAdapter.toJson(writer, value.isEnabled)
		writer.name("featureExtremeMode")
		this.booleanAdapter.toJson(writer, value.featureExtremeMode)
		writer.name("settingsDefault")
		this.booleanAdapter.toJson(writer, value.settingsDefault)
		writer.name("settingsExtremeDefault")
		this.booleanAdapter.toJson(writer, value.settingsExtremeDefault)
		writer.endObject()
	}

	override fun toString(): String = buildString(65) {
		append("GeneratedJsonAdapter(").apply {
			append("ConstantSeasonalTheming.SeasonalThemeConfig")
		}.append(')')
	}

	/**
	 * The order of these names fixes the indices 0 to 4 used in fromJson and the bit each one
	 * clears. Reordering them breaks that mapping.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"theme",
		"isEnabled",
		"featureExtremeMode",
		"settingsDefault",
		"settingsExtremeDefault"
	)
	/**
	 * The third argument is the property name that Moshi uses in its messages. One booleanAdapter
	 * serves all four boolean keys.
	 */
	private val themeAdapter: JsonAdapter<SeasonalThemePreference> =
		moshi.adapter(SeasonalThemePreference::class.java, emptySet(), "theme")
	private val booleanAdapter: JsonAdapter<Boolean> =
		moshi.adapter(Boolean::class.java, emptySet(), "isEnabled")

	@Volatile
	private var constructorRef: Constructor<SeasonalThemeConfig>? = null
}
