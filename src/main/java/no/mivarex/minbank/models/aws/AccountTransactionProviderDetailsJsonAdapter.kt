/*
 * Converts AccountTransactionProviderDetails to and from a JSON object with providerId and
 * providerType, both required strings. A single String adapter, fetched from Moshi in the
 * constructor, serves both fields in both directions. fromJson fills two nullable locals and skips
 * unknown keys, then throws if either key was null or absent.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountTransactionProviderDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountTransactionProviderDetails>() {

    companion object JsonProperty {
        const val PROVIDER_ID_JSON = "providerId"
        const val PROVIDER_TYPE_JSON = "providerType"
    }

    /**
     * Index 0 is providerId and index 1 is providerType, and the when branches in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        PROVIDER_ID_JSON,
        PROVIDER_TYPE_JSON,
    )

    private val providerIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), PROVIDER_ID_JSON)

    /**
     * An object with extra keys is accepted, because unknown names and their values are skipped.
     */
    override fun fromJson(reader: JsonReader): AccountTransactionProviderDetails {
        var providerId: String? = null
        var providerType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    providerId = providerIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            PROVIDER_ID_JSON, PROVIDER_ID_JSON, reader
                        )
                }
                1 -> {
                    // providerType is also read with the String adapter stored as
                    // providerIdAdapter. A JSON null for either key throws at once.
                    providerType = providerIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            PROVIDER_TYPE_JSON, PROVIDER_TYPE_JSON, reader
                        )
                }
            }
        }
        reader.endObject()
        // Missing keys are checked after endObject, providerId first, so an empty object {}
        // reports providerId.
        return AccountTransactionProviderDetails(
            providerId ?: throw Util.missingProperty(
                PROVIDER_ID_JSON, PROVIDER_ID_JSON, reader
            ),
            providerType ?: throw Util.missingProperty(
                PROVIDER_TYPE_JSON, PROVIDER_TYPE_JSON, reader
            ),
        )
    }

    /**
     * A null root throws; wrapping this adapter with nullSafe() lets null through.
     */
    override fun toJson(writer: JsonWriter, value: AccountTransactionProviderDetails?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name(PROVIDER_ID_JSON)
        providerIdAdapter.toJson(writer, value.providerId)
        writer.name(PROVIDER_TYPE_JSON)
        // Writes providerType with the same shared String adapter, right after providerId, keeping
        // the same key order as the options table.
        providerIdAdapter.toJson(writer, value.providerType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountTransactionProviderDetails)"
    }
}
