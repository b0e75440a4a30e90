/*
 * Reads and writes QuasaLioPredictionsResponse, where predictions is required and documentId may
 * be absent, null or a string. fromJson records in a bitmask whether documentId appeared. If it
 * did, fromJson calls the normal constructor; if it was absent, it reflectively calls Kotlin's
 * defaults constructor so that the declared default applies.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class QuasaLioPredictionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuasaLioPredictionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("predictions", "documentId")

    private val predictionDataAdapter: JsonAdapter<PredictionData> =
        moshi.adapter(PredictionData::class.java, emptySet(), "predictions")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "documentId")

    @Volatile
    private var constructorRef: Constructor<QuasaLioPredictionsResponse>? = null

    override fun fromJson(reader: JsonReader): QuasaLioPredictionsResponse {
        var predictions: PredictionData? = null
        var documentId: String? = null
        // All bits start set, meaning every defaultable parameter uses its default; bit 1, value
        // 2, belongs to documentId, the second parameter.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> predictions = predictionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("predictions", "predictions",
                    reader)
                1 -> {
                    documentId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into 0xfffffffd, which is -3, marking documentId as
                    // supplied even when its value is JSON null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With documentId present the mask is -3 and the normal constructor is enough; with
        // documentId absent the mask stays -1.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            QuasaLioPredictionsResponse(
                predictions = predictions ?: throw Util.missingProperty("predictions", "predictions", reader),
                documentId = documentId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<QuasaLioPredictionsResponse> =
                this.constructorRef ?: QuasaLioPredictionsResponse::class.java.getDeclaredConstructor(PredictionData::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // For input holding only predictions, this passes documentId null and mask -1, and the
            // set bit makes the constructor apply the default; predictions must still be present
            // in both branches.
            localConstructor.newInstance(
                predictions ?: throw Util.missingProperty("predictions", "predictions", reader),
                documentId,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuasaLioPredictionsResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("predictions")
        predictionDataAdapter.toJson(writer, value_.predictions)

        writer.name("documentId")
        nullableStringAdapter.toJson(writer, value_.documentId)

        writer.endObject()
    }

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("QuasaLioPredictionsResponse").append(')')
    }
}
