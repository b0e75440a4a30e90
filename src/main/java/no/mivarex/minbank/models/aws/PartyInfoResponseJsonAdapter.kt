/*
 * Converts PartyInfoResponse objects to and from JSON objects with the keys accountNumber and
 * partyName, delegating each string to an adapter from the supplied Moshi. Reading collects both
 * values in one pass and uses a bit mask to remember whether partyName appeared. If it did, the
 * ordinary constructor is called. Otherwise a defaults constructor, located by reflection and
 * cached after the first lookup, lets partyName take its declared default of null. accountNumber
 * must be present and non-null on every path.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartyInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PartyInfoResponse>() {
    /**
     * Index 0 is accountNumber and 1 is partyName; selectName returns -1 for keys outside this
     * list.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
            .of(
                "accountNumber",
                "partyName",
            )

    private val accountNumberAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accountNumber",
        )

    private val partyNameAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "partyName",
        )

    @Volatile
    private var cachedConstructor: Constructor<PartyInfoResponse>? = null

    override fun toJson(
        writer: JsonWriter,
        value: PartyInfoResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accountNumber")
        this.accountNumberAdapter.toJson(writer, value.accountNumber)

        writer.name("partyName")
        this.partyNameAdapter.toJson(writer, value.partyName)

        writer.endObject()
    }

    override fun toString(): String {
        val result =
            buildString(capacity = 39) {
                append("GeneratedJsonAdapter(")
                append("PartyInfoResponse")
                append(')')
            }
        return result
    }

    override fun fromJson(reader: JsonReader): PartyInfoResponse {
        reader.beginObject()

        var accountNumber: String? = null
        var partyName: String? = null

        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    accountNumber = this.accountNumberAdapter.fromJson(reader)
                    // An explicit JSON null for accountNumber fails here, while a missing key
                    // fails only after the whole object has been read.
                    if (accountNumber == null) {
                        throw Util.unexpectedNull(
                            "accountNumber",
                            "accountNumber",
                            reader,
                        )
                    }
                }

                1 -> {
                    partyName = this.partyNameAdapter.fromJson(reader)
                    // Clearing bit 1 records that the key was present even when its value was
                    // null, so an explicit null bypasses the default.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }

        reader.endObject()

        // Every property with a default was present, so the primary constructor can be used.
        if (mask == 0xFFFFFFFD.toInt()) {
            if (accountNumber == null) {
                throw Util.missingProperty(
                    "accountNumber",
                    "accountNumber",
                    reader,
                )
            }

            return PartyInfoResponse(
                accountNumber,
                partyName,
            )
        } else {
            // Let the synthetic defaults constructor fill in the missing properties.
            var localConstructor = this.cachedConstructor
            if (localConstructor == null) {
                // The trailing int and marker parameters are the ones Kotlin adds to defaults
                // constructors, and their order must match args below.
                val parameterTypes: Array<Class<*>?> =
                    arrayOf(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                localConstructor =
                    PartyInfoResponse::class.java.getDeclaredConstructor(*parameterTypes)
                this.cachedConstructor = localConstructor
            }

            val args = arrayOfNulls<Any>(4)

            if (accountNumber == null) {
                throw Util.missingProperty(
                    "accountNumber",
                    "accountNumber",
                    reader,
                )
            }

            args[0] = accountNumber
            args[1] = partyName
            // The set bit 1 in mask tells the constructor to substitute null for partyName; the
            // marker slot is passed null.
            args[2] = mask
            args[3] = null

            val newInstance: PartyInfoResponse = localConstructor.newInstance(*args)

            return newInstance
        }
    }
}
