/*
 * Converts AccountsSettingsRequest to and from a JSON object with one key, accountsSetting, that
 * holds a list of AccountSetting. Each element is converted by a list adapter that Moshi supplies
 * when this adapter is built. Reading skips unknown keys and fails if the list is missing or null.
 * Writing rejects a null value unless the adapter is wrapped with nullSafe().
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountsSettingsRequestJsonAdapter(moshi: Moshi): JsonAdapter<AccountsSettingsRequest>() {

    private val options = JsonReader.Options.of("accountsSetting")

    private val accountsSettingAdapter = moshi.adapter<List<AccountSetting>>(
        Types.newParameterizedType(MutableList::class.java, AccountSetting::class.java),
        emptySet(),
        "accountsSetting"
    )

    override fun fromJson(reader: JsonReader): AccountsSettingsRequest {
        var accountsSetting: List<AccountSetting>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for the accountsSetting key and -1 for any other key, whose
            // name and value are then skipped.
            when (reader.selectName(options)) {
                0 -> accountsSetting = accountsSettingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accountsSetting", "accountsSetting", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key appears twice, the later list replaces the earlier one; if it never appears,
        // missingProperty throws.
        return AccountsSettingsRequest(
            accountsSetting = accountsSetting ?: throw Util.missingProperty("accountsSetting", "accountsSetting", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AccountsSettingsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountsSetting")
        accountsSettingAdapter.toJson(writer, value.accountsSetting)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AccountsSettingsRequest").append(')')
    }

}
