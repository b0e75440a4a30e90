/*
 * Converts InvoiceExternalBankConsentResponse to and from a JSON object with the keys
 * acrossBankConsentFound and createdDate. On read, each key is matched against options by index
 * and its value goes to a field adapter taken from the given Moshi instance. Unknown keys are
 * skipped. The boolean is required, while createdDate may be absent or null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class InvoiceExternalBankConsentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InvoiceExternalBankConsentResponse>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is the boolean and 1 is the
     * date.
     */
    private val options = JsonReader.Options.of(
        "acrossBankConsentFound",
        "createdDate"
    )

    private val acrossBankConsentFoundAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "acrossBankConsentFound"
    )

    private val createdDateAdapter = moshi.adapter<LocalDate?>(
        LocalDate::class.java,
        emptySet(),
        "createdDate"
    )

    override fun fromJson(reader: JsonReader): InvoiceExternalBankConsentResponse {
        reader.beginObject()

        // These nullable locals record whether each key was seen; null after the loop means the
        // key was absent.
        var acrossBankConsentFound: Boolean? = null
        var createdDate: LocalDate? = null

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    // A null value fails at once with unexpectedNull, which names the key; a
                    // missing key is caught after the loop instead.
                    acrossBankConsentFound = acrossBankConsentFoundAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "acrossBankConsentFound",
                            "acrossBankConsentFound",
                            reader
                        )
                }

                1 -> {
                    createdDate = createdDateAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An object holding only createdDate reaches here with the boolean still null and throws
        // missingProperty, while a missing createdDate just passes null.
        return InvoiceExternalBankConsentResponse(
            acrossBankConsentFound
                ?: throw Util.missingProperty(
                    "acrossBankConsentFound",
                    "acrossBankConsentFound",
                    reader
                ),
            createdDate
        )
    }

    override fun toJson(writer: JsonWriter, value: InvoiceExternalBankConsentResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("acrossBankConsentFound")
        // The acrossBankConsentFound key is written from the consented property.
        acrossBankConsentFoundAdapter.toJson(writer, value.consented)

        writer.name("createdDate")
        createdDateAdapter.toJson(writer, value.createdDate)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InvoiceExternalBankConsentResponse)"
    }
}
