/*
 * Converts AccountsExternalProvidersResponse to and from a six-key JSON object, handing each value
 * to a Moshi adapter that is looked up once in the constructor. fromJson reads keys in any order
 * into local nullable slots and skips unknown keys. It builds the object only after the closing
 * brace, throwing if a required key was absent. toJson writes all six keys in a fixed order.
 * loginTokenExpiry and countryCode may be null or missing; the other four must be present and
 * non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.minbank.models.ExternalProviderStatus

class AccountsExternalProvidersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountsExternalProvidersResponse>() {
    /**
     * selectName returns the index of the matched name here, so this order must match the when
     * branches in fromJson: for example, "countryCode" is index 4 and is handled by branch 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("providerId", "providerName", "logoAccessKey",
            "loginTokenExpiry", "countryCode", "status")

    /**
     * One String adapter serves all three required text fields; fromJson rejects a null it
     * returns, rather than the adapter doing so.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "providerId")

    /**
     * javaObjectType asks for the boxed Long, so a JSON null comes back as null instead of needing
     * a number.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "loginTokenExpiry")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "countryCode")

    private val externalProviderStatusAdapter: JsonAdapter<ExternalProviderStatus> =
            moshi.adapter(ExternalProviderStatus::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(" + "AccountsExternalProvidersResponse" + ")"

    override fun fromJson(reader: JsonReader): AccountsExternalProvidersResponse {
        var providerId: String? = null
        var providerName: String? = null
        var logoAccessKey: String? = null
        var loginTokenExpiry: Long? = null
        var countryCode: String? = null
        var status: ExternalProviderStatus? = null
        reader.beginObject()
        // Each branch just reassigns its slot, so if a key appears twice, the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> providerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerId",
                        "providerId", reader)
                1 -> providerName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerName",
                        "providerName", reader)
                2 -> logoAccessKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logoAccessKey",
                        "logoAccessKey", reader)
                // There is no null check, so a JSON null or an absent key both leave
                // loginTokenExpiry null, and it is passed on as such.
                3 -> loginTokenExpiry = nullableLongAdapter.fromJson(reader)
                4 -> countryCode = nullableStringAdapter.fromJson(reader)
                5 -> status = externalProviderStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required slot that is still null here means its key never appeared; the checks run in
        // argument order, so an object lacking both providerName and status fails on providerName.
        return AccountsExternalProvidersResponse(
                providerId = providerId ?: throw Util.missingProperty("providerId", "providerId", reader),
                providerName = providerName ?: throw Util.missingProperty("providerName", "providerName", reader),
                logoAccessKey = logoAccessKey ?: throw Util.missingProperty("logoAccessKey", "logoAccessKey", reader),
                loginTokenExpiry = loginTokenExpiry,
                countryCode = countryCode,
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountsExternalProvidersResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The two nullable fields are always passed to their adapters, even when null; whether a
        // null pair appears in the output is left to the writer's settings.
        writer.beginObject()
        writer.name("providerId")
        stringAdapter.toJson(writer, value.providerId)
        writer.name("providerName")
        stringAdapter.toJson(writer, value.providerName)
        writer.name("logoAccessKey")
        stringAdapter.toJson(writer, value.logoAccessKey)
        writer.name("loginTokenExpiry")
        nullableLongAdapter.toJson(writer, value.loginTokenExpiry)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("status")
        externalProviderStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
