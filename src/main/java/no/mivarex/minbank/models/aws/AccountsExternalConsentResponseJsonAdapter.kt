/*
 * Reads and writes AccountsExternalConsentResponse as JSON through Moshi, taking one adapter per
 * property type from the Moshi instance when constructed. fromJson accepts keys in any order and
 * maps each through options to a when branch. Because all five properties are required, it fails
 * with unexpectedNull for an explicit JSON null and with missingProperty for an absent key. toJson
 * emits the five properties in declaration order. Each name's index in options must stay aligned
 * with its when branch.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.minbank.models.ExternalConsentProvider
import no.mivarex.minbank.models.ExternalProviderConsentStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AccountsExternalConsentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountsExternalConsentResponse>() {
    /**
     * selectName returns the index into this list, so consentText is 0 and consentUpdatedEpochTime
     * is 4. Reordering the list breaks the when mapping unless the branches move with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "consentText",
        "consentId",
        "consentProvider",
        "consentStatus",
        "consentUpdatedEpochTime",
    )

    /**
     * Shared by consentText and consentId. The "consentText" argument only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "consentText"
        )

    private val consentProviderAdapter: JsonAdapter<ExternalConsentProvider> =
        moshi.adapter(
            ExternalConsentProvider::class.java, emptySet(),
            "consentProvider"
        )

    private val consentStatusAdapter: JsonAdapter<ExternalProviderConsentStatus> =
        moshi.adapter(
            ExternalProviderConsentStatus::class.java, emptySet(),
            "consentStatus"
        )

    /**
     * Typed as Long? so the result can be checked against null below, while the data class stores
     * a plain Long.
     */
    private val consentUpdatedEpochTimeAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.java, emptySet(),
            "consentUpdatedEpochTime"
        )

    override fun fromJson(reader: JsonReader): AccountsExternalConsentResponse =
        reader.run {
            // All locals start null, so after the loop null marks a key that never appeared.
            var consentText: String? = null
            var consentId: String? = null
            var consentProvider: ExternalConsentProvider? = null
            var consentStatus: ExternalProviderConsentStatus? = null
            var consentUpdatedEpochTime: Long? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    0 -> consentText = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("consentText", "consentText", this)

                    1 -> consentId = stringAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("consentId", "consentId", this)

                    2 -> consentProvider = consentProviderAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "consentProvider", "consentProvider",
                            this
                        )

                    3 -> consentStatus = consentStatusAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "consentStatus", "consentStatus",
                            this
                        )

                    // An explicit null timestamp is refused here, like every other property,
                    // because none of the five may be null.
                    4 -> consentUpdatedEpochTime = consentUpdatedEpochTimeAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "consentUpdatedEpochTime", "consentUpdatedEpochTime",
                            this
                        )

                    -1 -> {
                        // Keys outside options are discarded, name and value, so unknown fields do
                        // not fail decoding.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Reaching this point with any local still null means that key was absent. The first
            // missing one in argument order, starting from consentText, is the one reported.
            AccountsExternalConsentResponse(
                consentText = consentText
                    ?: throw Util.missingProperty("consentText", "consentText", this),
                consentId = consentId
                    ?: throw Util.missingProperty("consentId", "consentId", this),
                consentProvider = consentProvider
                    ?: throw Util.missingProperty(
                        "consentProvider", "consentProvider",
                        this
                    ),
                consentStatus = consentStatus
                    ?: throw Util.missingProperty(
                        "consentStatus",
                        "consentStatus",
                        this
                    ),
                consentUpdatedEpochTime = consentUpdatedEpochTime
                    ?: throw Util.missingProperty(
                        "consentUpdatedEpochTime",
                        "consentUpdatedEpochTime",
                        this
                    )
            )
        }

    /**
     * Writes all five properties in declaration order. Each value is non-null in the data class,
     * so every key is written with a value.
     */
    override fun toJson(writer: JsonWriter, value: AccountsExternalConsentResponse?) {
        if (value == null) {
            // A null value is rejected here. Callers must wrap the adapter with nullSafe() to emit
            // JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("consentText")
            stringAdapter.toJson(this, value.consentText)
            name("consentId")
            stringAdapter.toJson(this, value.consentId)
            name("consentProvider")
            consentProviderAdapter.toJson(this, value.consentProvider)
            name("consentStatus")
            consentStatusAdapter.toJson(this, value.consentStatus)
            name("consentUpdatedEpochTime")
            consentUpdatedEpochTimeAdapter.toJson(this, value.consentUpdatedEpochTime)
            endObject()
        }
    }

    /**
     * Yields GeneratedJsonAdapter(AccountsExternalConsentResponse). The 53 is only the starting
     * capacity.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("AccountsExternalConsentResponse").append(')')
    }
}
