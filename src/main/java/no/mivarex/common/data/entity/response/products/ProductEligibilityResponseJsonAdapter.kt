/*
 * Converts ProductEligibilityResponse to and from JSON, and keeps the constructor default for
 * nextStep when that key is absent. fromJson records in mask0 which defaulted keys were seen. It
 * then calls either the primary constructor or, if nextStep was missing, the defaults constructor,
 * which it finds by reflection and caches in constructorRef. eligible is required on both paths.
 * toJson always writes both keys.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ProductEligibilityResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductEligibilityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eligible", "nextStep")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "eligible")

  private val nextStepAdapter: JsonAdapter<ProductEligibilityResponse.NextStep?> =
      moshi.adapter(ProductEligibilityResponse.NextStep::class.java, emptySet(), "nextStep")

  /**
   * Holds the reflective constructor after its first lookup in fromJson, so later reads that lack
   * nextStep skip getDeclaredConstructor. Its parameters are eligible, nextStep, the mask and the
   * marker type.
   */
  @Volatile
  private var constructorRef: Constructor<ProductEligibilityResponse>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ProductEligibilityResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductEligibilityResponse {
    var eligible: Boolean? = null
    var nextStep: ProductEligibilityResponse.NextStep? = null
    // Every bit starts set, which means every defaulted parameter should take its default; bit 1
    // stands for nextStep.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eligible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("eligible",
            "eligible", reader)
        1 -> {
          nextStep = nextStepAdapter.fromJson(reader)
          // Clear the bit of the defaulted nextStep parameter
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bit 1 from -1 subtracts 2, which gives -3. So -3 means the nextStep key was seen,
    // even if its value was null.
    if (mask0 == -3) {
      // Every defaulted parameter was read, so the constructor is called directly
      return ProductEligibilityResponse(
          eligible = eligible ?: throw missingProperty("eligible", "eligible", reader),
          nextStep = nextStep
      )
    }
    // Otherwise the synthetic defaults constructor is invoked reflectively
    val localConstructor: Constructor<ProductEligibilityResponse> = this.constructorRef
        ?: ProductEligibilityResponse::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType, ProductEligibilityResponse.NextStep::class.java,
            Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // While mask0 is still -1, bit 1 tells the constructor to ignore the passed nextStep and use
    // its default. The final null fills the marker slot.
    return localConstructor.newInstance(
        eligible ?: throw missingProperty("eligible", "eligible", reader),
        nextStep,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductEligibilityResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eligible")
    booleanAdapter.toJson(writer, value.eligible)
    writer.name("nextStep")
    nextStepAdapter.toJson(writer, value.nextStep)
    writer.endObject()
  }
}
