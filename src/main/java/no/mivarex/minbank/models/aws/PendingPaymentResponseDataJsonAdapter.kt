/*
 * Reads and writes PendingPaymentResponseData as a JSON object with two optional keys. fromJson
 * records which keys it has seen in a bit mask and uses the mask to pick a constructor. When both
 * keys were present it uses the plain constructor. Otherwise it uses the Kotlin default-argument
 * constructor, found by reflection, so that missing properties get their declared defaults.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PendingPaymentResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PendingPaymentResponseData>() {

    private val options = JsonReader.Options.of("domestic", "international")
    private val domesticAdapter =
        moshi.adapter<DomesticPaymentResponse>(
            DomesticPaymentResponse::class.java,
            emptySet(),
            "domestic"
        )
    private val internationalAdapter =
        moshi.adapter<InternationalPaymentResponse>(
            InternationalPaymentResponse::class.java,
            emptySet(),
            "international"
        )

    @Volatile
    private var constructorRef: Constructor<PendingPaymentResponseData>? = null

    /**
     * The capacity 48 equals 21 prefix characters, 26 for the class name and one for the
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(48).apply {
        append("GeneratedJsonAdapter(").apply {
            append("PendingPaymentResponseData")
        }.append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): PendingPaymentResponseData {
        var domestic: DomesticPaymentResponse? = null
        var international: InternationalPaymentResponse? = null
        // Each property read clears its bit; bits still set fall back to the default value.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Null is accepted because the property is nullable, and the bit is cleared
                    // whether or not the value was null.
                    domestic = domesticAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    international = internationalAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 and 2 from -1 gives -4, so this branch means both keys were read. With
        // only domestic present, mask0 is -2 and the else branch runs instead.
        return if (mask0 == -4) {
            PendingPaymentResponseData(domestic, international)
        } else {
            val localConstructor: Constructor<PendingPaymentResponseData> =
                this.constructorRef ?: PendingPaymentResponseData::class.java.getDeclaredConstructor(
                    DomesticPaymentResponse::class.java,
                    InternationalPaymentResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the two values, then the mask that tells the constructor which
            // parameters to default, then null for the marker parameter.
            localConstructor.newInstance(domestic, international, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PendingPaymentResponseData?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("domestic")
        domesticAdapter.toJson(writer, value_.domestic)
        writer.name("international")
        internationalAdapter.toJson(writer, value_.international)
        writer.endObject()
    }
}
