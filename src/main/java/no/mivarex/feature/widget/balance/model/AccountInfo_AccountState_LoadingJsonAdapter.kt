/*
 * Maps the Loading state to and from JSON as an empty object. Writing emits {} and rejects a null
 * value. Reading consumes one object, skips every name and value inside it, and returns a new
 * Loading instance, so any content is accepted and dropped.
 */
package no.mivarex.feature.widget.balance.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AccountInfo_AccountState_LoadingJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<AccountInfo.AccountState.Loading>() {
	/**
	 * No names are registered, so selectName returns -1 for every key and each one is skipped.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of()

	public override fun toJson(writer: JsonWriter, value: AccountInfo.AccountState.Loading?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.endObject()
	}

	public override fun fromJson(reader: JsonReader): AccountInfo.AccountState.Loading {
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return AccountInfo.AccountState.Loading()
	}

	public override fun toString(): String = buildString(54) {
		append("GeneratedJsonAdapter(").append("AccountInfo.AccountState.Loading").append(')')
	}
}
