/*
 * Converts a RoleResponse to and from JSON, where userName is required and roleName may be null or
 * absent. Two String adapters are kept so that the nullable and non-null properties are typed
 * apart. fromJson takes whatever the first adapter returns for roleName without a null check. Only
 * userName goes through the unexpected-null and missing-property checks.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class RoleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoleResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("roleName", "userName")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "roleName")
    private val userNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "userName")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RoleResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RoleResponse {
        var roleName: String? = null
        var userName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: a JSON null and an absent roleName key both leave
                // this local null, and the result cannot tell them apart.
                0 -> roleName = stringAdapter.fromJson(reader)
                1 -> userName = userNameAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userName", "userName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoleResponse(
            roleName = roleName,
            userName = userName ?: throw Util.missingProperty("userName", "userName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roleName")
        // roleName may be null here; it goes to the nullable adapter, so how a null is written
        // depends on that adapter and the writer's settings.
        stringAdapter.toJson(writer, value_.roleName)
        writer.name("userName")
        userNameAdapter.toJson(writer, value_.userName)
        writer.endObject()
    }
}
