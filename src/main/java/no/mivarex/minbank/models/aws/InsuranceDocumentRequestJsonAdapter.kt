/*
 * Converts InsuranceDocumentRequest to and from JSON, requiring agreementNumber and treating
 * agreementVersion and niceCustomerNumber as optional. A non-null and a nullable adapter are both
 * obtained for String, and the nullable one serves both optional keys on read and write. Only
 * agreementNumber is checked for null, both during and after reading.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class InsuranceDocumentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsuranceDocumentRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "agreementNumber",
            "agreementVersion",
            "niceCustomerNumber",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "agreementNumber",
        )

    /**
     * Declared as String? so its results are stored without a check; one instance covers both
     * optional keys despite the agreementVersion label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "agreementVersion",
        )

    override fun fromJson(reader: JsonReader): InsuranceDocumentRequest {
        var agreementNumber: String? = null
        var agreementVersion: String? = null
        var niceCustomerNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    agreementNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreementNumber", "agreementNumber", reader)
                }

                1 -> {
                    // An absent key and an explicit null both leave agreementVersion null; a
                    // repeated key keeps the last value.
                    agreementVersion = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    niceCustomerNumber = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Construction fails only when agreementNumber never appeared, for example an object
        // holding only agreementVersion; the two optional fields pass through unchanged.
        return InsuranceDocumentRequest(
            agreementNumber = agreementNumber ?: throw Util.missingProperty("agreementNumber", "agreementNumber", reader),
            agreementVersion = agreementVersion,
            niceCustomerNumber = niceCustomerNumber,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InsuranceDocumentRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("agreementNumber")
        stringAdapter.toJson(writer, value.agreementNumber)
        writer.name("agreementVersion")
        // Null optional values are still passed to the writer, whose serializeNulls setting
        // decides whether the key is emitted.
        nullableStringAdapter.toJson(writer, value.agreementVersion)
        writer.name("niceCustomerNumber")
        nullableStringAdapter.toJson(writer, value.niceCustomerNumber)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is 21 prefix characters, 24 of type name and 1 parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("InsuranceDocumentRequest")
            append(')')
        }
    }
}
