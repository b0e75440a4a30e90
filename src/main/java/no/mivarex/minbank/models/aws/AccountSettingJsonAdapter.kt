/*
 * Converts AccountSetting to and from a six-key JSON object. fromJson gathers the values into
 * nullable locals in any key order and skips unknown keys. It enforces non-null only for
 * accountIdentifier, visible and prioritized, so the provider fields and sorting order may be null
 * or absent. toJson writes all six keys in a fixed order and passes nulls straight to the nullable
 * adapters.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountSettingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AccountSetting>() {
    /**
     * Indices 0 to 5 in the when below follow this order; for example userSortingOrder is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accountIdentifier", "providerType", "providerId", "userSortingOrder", "visible", "prioritized")

    private val accountIdentifierAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accountIdentifier")

    /**
     * Typed String? and shared by providerType and providerId; accountIdentifier gets its own
     * non-null-typed adapter so it can be null-checked separately.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "providerType")

    /**
     * javaObjectType requests the boxed Integer, so a JSON null can map to a null Int rather than
     * fail as a primitive.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "userSortingOrder")

    /**
     * Shared by visible and prioritized, and each read is null-checked where it happens.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "visible")

    public override fun fromJson(reader: JsonReader): AccountSetting {
        var accountIdentifier: String? = null
        var providerType: String? = null
        var providerId: String? = null
        var userSortingOrder: Int? = null
        var visible: Boolean? = null
        var prioritized: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    accountIdentifier = accountIdentifierAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountIdentifier", "accountIdentifier", reader)
                }

                1 -> {
                    // No null check here, so an explicit null and an absent key both leave
                    // providerType null.
                    providerType = stringAdapter.fromJson(reader)
                }

                2 -> {
                    providerId = stringAdapter.fromJson(reader)
                }

                3 -> {
                    userSortingOrder = integerAdapter.fromJson(reader)
                }

                4 -> {
                    // Unlike the optional fields, a JSON null for visible fails at once rather
                    // than defaulting to false.
                    visible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("visible", "visible", reader)
                }

                5 -> {
                    prioritized = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("prioritized", "prioritized", reader)
                }
            }
        }
        reader.endObject()
        // Only the three required values can throw missingProperty here; the optional ones pass
        // through as read.
        return AccountSetting(
            accountIdentifier = accountIdentifier
                ?: throw Util.missingProperty("accountIdentifier", "accountIdentifier", reader),
            providerType = providerType,
            providerId = providerId,
            userSortingOrder = userSortingOrder,
            visible = visible
                ?: throw Util.missingProperty("visible", "visible", reader),
            prioritized = prioritized
                ?: throw Util.missingProperty("prioritized", "prioritized", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: AccountSetting?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountIdentifier")
        accountIdentifierAdapter.toJson(writer, value.accountIdentifier)
        writer.name("providerType")
        // Null optional values are handed to the nullable adapter, unlike accountIdentifier, which
        // is never null.
        stringAdapter.toJson(writer, value.providerType)
        writer.name("providerId")
        stringAdapter.toJson(writer, value.providerId)
        writer.name("userSortingOrder")
        integerAdapter.toJson(writer, value.userSortingOrder)
        writer.name("visible")
        booleanAdapter.toJson(writer, value.visible)
        writer.name("prioritized")
        booleanAdapter.toJson(writer, value.prioritized)
        writer.endObject()
    }

    /**
     * Capacity 36 is 21 prefix characters, 14 for AccountSetting and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("AccountSetting")
        append(')')
    }
}
