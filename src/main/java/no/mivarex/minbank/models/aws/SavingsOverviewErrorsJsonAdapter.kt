/*
 * Converts SavingsOverviewErrors to and from a JSON object of four optional strings, using one
 * shared String adapter. Unlike the money adapters, this one accepts nulls and missing keys: any
 * field not read stays null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SavingsOverviewErrorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingsOverviewErrors>() {
    /**
     * Each name's position is the index matched by fromJson's when branches 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accounts",
            "equities", "funds", "switch")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accounts")

    override fun fromJson(reader: JsonReader): SavingsOverviewErrors {
        var accounts: String? = null
        var equities: String? = null
        var funds: String? = null
        var switchError: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside the four names give -1 and are skipped along with their value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> accounts = stringAdapter.fromJson(reader)
                1 -> equities = stringAdapter.fromJson(reader)
                2 -> funds = stringAdapter.fromJson(reader)
                // The JSON key switch is read into switchError and then passed on as the switch
                // property.
                3 -> switchError = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SavingsOverviewErrors(
                accounts = accounts,
                equities = equities,
                funds = funds,
                switch = switchError
        )
    }

    /**
     * The four names are written in a fixed order for every value. A null field goes through the
     * String adapter, so whether it shows up in the output depends on the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: SavingsOverviewErrors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        stringAdapter.toJson(writer, value_.accounts)
        writer.name("equities")
        stringAdapter.toJson(writer, value_.equities)
        writer.name("funds")
        stringAdapter.toJson(writer, value_.funds)
        writer.name("switch")
        stringAdapter.toJson(writer, value_.switch)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SavingsOverviewErrors").append(')')
    }
}
