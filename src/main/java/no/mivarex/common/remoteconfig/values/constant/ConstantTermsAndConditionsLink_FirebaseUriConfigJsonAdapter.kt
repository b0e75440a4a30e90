/*
 * Converts FirebaseUriConfig to and from a JSON object with the keys en, nb and isEnabled. Only
 * enabled has a default, so fromJson tracks only that key, in bit 2 of a mask. If isEnabled was
 * read, it calls the constructor directly. Otherwise it calls the Kotlin defaults constructor by
 * reflection, and enabled becomes false. toJson writes all three keys, and the reflective
 * constructor is cached in a volatile field after the first lookup.
 */
package no.mivarex.common.remoteconfig.values.constant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.remoteconfig.values.constant.ConstantTermsAndConditionsLink.FirebaseUriConfig
import java.lang.reflect.Constructor

class ConstantTermsAndConditionsLink_FirebaseUriConfigJsonAdapter(moshi: Moshi) : JsonAdapter<FirebaseUriConfig>() {

	override fun fromJson(reader: JsonReader): FirebaseUriConfig {
		var namedEnglishUrl: String? = null
		var namedNorwegianUrl: String? = null
		var namedEnabled = false
		// Bit 2 (value 4) lines up with enabled, the third constructor parameter. It is the only
		// bit this adapter clears.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// The URLs accept null and are not tracked in the mask, because the constructor
				// has no defaults for them. An absent key therefore gives null, just as an
				// explicit null does.
				0 -> namedEnglishUrl = stringAdapter.fromJson(reader)

				1 -> namedNorwegianUrl = stringAdapter.fromJson(reader)

				2 -> {
					// An explicit null throws, and the error names both the property, enabled, and
					// the JSON key, isEnabled.
					namedEnabled = booleanAdapter.fromJson(reader)
						?: throw Util.unexpectedNull("enabled", "isEnabled", reader)
					mask0 = mask0 and 4.inv()
				}

				-1 -> {
					// Unknown name, skip.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// 0xfffffffb is -1 with bit 2 cleared, which means isEnabled was read. Example: {"en":"x"}
		// leaves mask0 at -1 and takes the reflective path, where enabled becomes false.
		return if (mask0 == 0xfffffffb.toInt()) {
			// All parameters with defaults are set, invoke the constructor directly.
			FirebaseUriConfig(
				englishUrl = namedEnglishUrl,
				norwegianUrl = namedNorwegianUrl,
				enabled = namedEnabled
			)
		} else {
			// Reflectively invoke the synthetic defaults constructor.
			val constructor = this.constructorRef ?: FirebaseUriConfig::class.java.getDeclaredConstructor(
				String::class.java,
				String::class.java,
				Boolean::class.javaPrimitiveType,
				Int::class.javaPrimitiveType,
				Util.DEFAULT_CONSTRUCTOR_MARKER
			).also { this.constructorRef = it }
			// Because bit 2 is still set here, the synthetic constructor ignores namedEnabled and
			// uses the default, false. The trailing null fills the marker parameter.
			constructor.newInstance(
				namedEnglishUrl,
				namedNorwegianUrl,
				namedEnabled,
				mask0,
				null
			)
		}
	}

	/**
	 * Rejects a null value. By JsonWriter's default, a null URL is left out of the output, with
	 * its key, unless serializeNulls is on.
	 */
	override fun toJson(writer: JsonWriter, value: FirebaseUriConfig?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("en")
		this.stringAdapter.toJson(writer, value.englishUrl)
		writer.name("nb")
		this.stringAdapter.toJson(writer, value.norwegianUrl)
		writer.name("isEnabled")
		this.booleanAdapter.toJson(writer, value.enabled)
		writer.endObject()
	}

	override fun toString(): String = buildString(70) {
		append("GeneratedJsonAdapter(").apply {
			append("ConstantTermsAndConditionsLink.FirebaseUriConfig")
		}.append(')')
	}

	/**
	 * The order of these names fixes the indices 0, 1 and 2 that fromJson switches on.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("en", "nb", "isEnabled")
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "englishUrl")
	private val booleanAdapter: JsonAdapter<Boolean> =
		moshi.adapter(Boolean::class.java, emptySet(), "enabled")

	@Volatile
	private var constructorRef: Constructor<FirebaseUriConfig>? = null
}
