/*
 * Converts ConsentAccount, whose single property is bban, to and from a JSON object with Moshi.
 * fromJson requires the bban key with a non-null string and skips any other key.
 * writeConsentAccount, reached through toJson, writes an object that holds only bban.
 */
package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentAccount>() {
    /**
     * With a single name, selectName returns 0 for "bban" and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bban")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bban")

    /**
     * Capacity 36 equals the length of "GeneratedJsonAdapter(ConsentAccount)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ConsentAccount")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ConsentAccount {
        var bban: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // bban
                    bban = stringAdapter.fromJson(reader)
                    if (bban == null) {
                        throw Util.unexpectedNull("bban", "bban", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both {} and {"other":1} fail here as a missing property, while {"bban":null} has already
        // failed inside the loop.
        return ConsentAccount(
            bban = bban ?: throw Util.missingProperty("bban", "bban", reader)
        )
    }

    /**
     * A null account throws rather than producing JSON null.
     */
    fun writeConsentAccount(writer: JsonWriter, account: ConsentAccount?) {
        if (account == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bban")
        stringAdapter.toJson(writer, account.bban)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: ConsentAccount?) {
        writeConsentAccount(writer, value)
    }
}
