/*
 * Converts Participant objects to and from JSON objects with the keys fullName and role, handing
 * each value to an adapter obtained from the supplied Moshi. Reading walks the object once,
 * collecting values and tracking in a bit mask whether role was seen. It then builds the result
 * through the ordinary constructor, or, when role was absent, through a defaults constructor found
 * by reflection and cached for later reads. Writing always emits both keys in the same order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParticipantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Participant>() {
    /**
     * selectName returns the position of a matched key in this list, so 0 means fullName, 1 means
     * role and -1 any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
            .of(
                "fullName",
                "role",
            )

    private val fullNameAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "fullName",
        )

    private val roleAdapter: JsonAdapter<ParticipantRole> =
        moshi.adapter(
            ParticipantRole::class.java,
            emptySet(),
            "role",
        )

    @Volatile
    private var cachedConstructor: Constructor<Participant>? = null

    override fun toJson(
        writer: JsonWriter,
        value: Participant?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("fullName")
        this.fullNameAdapter.toJson(writer, value.fullName)

        writer.name("role")
        this.roleAdapter.toJson(writer, value.role)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity matches the output exactly: 21 characters of prefix, 11 for the type name
        // and 1 for the closing parenthesis.
        val result =
            buildString(capacity = 33) {
                append("GeneratedJsonAdapter(")
                append("Participant")
                append(')')
            }
        return result
    }

    override fun fromJson(reader: JsonReader): Participant {
        reader.beginObject()

        var fullName: String? = null
        var role: ParticipantRole? = null

        // Starts with every bit set; a set bit tells the defaults constructor to use the declared
        // default for that parameter, and bit 1 corresponds to role.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values rather than failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    fullName = this.fullNameAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while a missing fullName key fails only
                    // after the whole object is read.
                    if (fullName == null) {
                        throw Util.unexpectedNull(
                            "fullName",
                            "fullName",
                            reader,
                        )
                    }
                }

                1 -> {
                    role = this.roleAdapter.fromJson(reader)
                    // Clears bit 1, so with role present the mask becomes 0xFFFFFFFD; the
                    // adapter's result is kept without a null check.
                    mask = mask and 0xFFFFFFFD.toInt()
                }
            }
        }

        reader.endObject()

        // Every property with a default was present, so the primary constructor can be used.
        if (mask == 0xFFFFFFFD.toInt()) {
            if (fullName == null) {
                throw Util.missingProperty(
                    "fullName",
                    "fullName",
                    reader,
                )
            }

            return Participant(
                fullName,
                role,
            )
        } else {
            // Let the synthetic defaults constructor fill in the missing properties.
            var localConstructor = this.cachedConstructor
            if (localConstructor == null) {
                val parameterTypes: Array<Class<*>?> =
                    arrayOf(
                        String::class.java,
                        ParticipantRole::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                localConstructor =
                    Participant::class.java.getDeclaredConstructor(*parameterTypes)
                this.cachedConstructor = localConstructor
            }

            val args = arrayOfNulls<Any>(4)

            if (fullName == null) {
                throw Util.missingProperty(
                    "fullName",
                    "fullName",
                    reader,
                )
            }

            args[0] = fullName
            args[1] = role
            // Example: for {"fullName":"A"} the mask is still -1, so bit 1 is set and the
            // constructor supplies role's default.
            args[2] = mask
            args[3] = null

            val newInstance: Participant = localConstructor.newInstance(*args)

            return newInstance
        }
    }
}
