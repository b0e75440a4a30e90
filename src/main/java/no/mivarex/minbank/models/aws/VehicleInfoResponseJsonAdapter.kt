/*
 * Converts VehicleInfoResponse to and from JSON with Moshi, using one nested adapter per property
 * type. fromJson matches each key against the options table, keeps values in locals, and records
 * in a bitmask which optional properties appeared; it skips keys that are not in the table. When
 * every optional property is present it calls the constructor directly. Otherwise it looks up the
 * synthetic defaults constructor once by reflection, caches it, and passes the mask so that absent
 * properties take their defaults. toJson writes all seventeen properties back under the same key
 * names.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.common.data.entity.response.ZonedDate

class VehicleInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleInfoResponse>() {
    /**
     * selectName returns the index of a name in this list, so the when branches in fromJson and
     * the bit each branch clears depend on this order. For example, index 9 is fuelTypeLabel and
     * clears bit 512.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("weight", "displacementVolume", "enginePower", "modelYear", "usedImported", "averageMileage", "mediumPrice", "lastTechnicalInspectionDate", "fuelType", "fuelTypeLabel", "lowPrice", "registrationNumber", "highPrice", "model", "co2Emission", "brand", "nextTechnicalInspectionDate")

    /**
     * Shared by every String property; the final argument only names the property in Moshi's error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "weight")

    /**
     * javaObjectType gives the boxed Boolean, matching the nullable local that fromJson fills.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "usedImported")

    /**
     * Serves all three price properties; fromJson rejects a null from it for any of them.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java, emptySet(), "mediumPrice")

    private val zonedDateAdapter: JsonAdapter<ZonedDate> = moshi.adapter(ZonedDate::class.java, emptySet(), "lastTechnicalInspectionDate")

    private val fuelTypeLabelAdapter: JsonAdapter<FuelTypeLabel?> = moshi.adapter(FuelTypeLabel::class.java, emptySet(), "fuelTypeLabel")

    /**
     * A separate adapter for registrationNumber, the only String property that fromJson rejects
     * when it is null.
     */
    private val registrationNumberAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "registrationNumber")

    /**
     * Holds the reflected defaults constructor after the first lookup. Volatile makes a value
     * stored by one thread visible to others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<VehicleInfoResponse>? = null

    /**
     * Reads one JSON object. Required properties fail fast on an explicit null and fail at the end
     * if absent. Optional properties may be absent, and then the reflective branch fills in
     * defaults.
     */
    override fun fromJson(reader: JsonReader): VehicleInfoResponse {
        reader.beginObject()
        var weight: String? = null
        var displacementVolume: String? = null
        var enginePower: String? = null
        var modelYear: String? = null
        var usedImported: Boolean? = null
        var averageMileage: String? = null
        var mediumPrice: MoneyResponse? = null
        var lastTechnicalInspectionDate: ZonedDate? = null
        var fuelType: String? = null
        var fuelTypeLabel: FuelTypeLabel? = null
        var lowPrice: MoneyResponse? = null
        var registrationNumber: String? = null
        var highPrice: MoneyResponse? = null
        var model: String? = null
        var co2Emission: String? = null
        var brand: String? = null
        var nextTechnicalInspectionDate: ZonedDate? = null
        // Starts with all bits set. Reading optional property n clears bit n, so any bit still set
        // means "use the default". The required indexes 6, 10, 11 and 12 never touch the mask.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, so extra fields in the payload are ignored
                    // rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default. A repeated key simply overwrites the earlier value.
                    weight = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    displacementVolume = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    enginePower = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    modelYear = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    usedImported = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    averageMileage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    mediumPrice = moneyResponseAdapter.fromJson(reader)
                    // A JSON null here fails at once, while an absent key reaches the
                    // missingProperty check after the loop instead.
                    if (mediumPrice == null) {
                        throw Util.unexpectedNull("mediumPrice", "mediumPrice", reader)
                    }
                }
                7 -> {
                    lastTechnicalInspectionDate = zonedDateAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    fuelType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    fuelTypeLabel = fuelTypeLabelAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    lowPrice = moneyResponseAdapter.fromJson(reader)
                    if (lowPrice == null) {
                        throw Util.unexpectedNull("lowPrice", "lowPrice", reader)
                    }
                }
                11 -> {
                    registrationNumber = registrationNumberAdapter.fromJson(reader)
                    if (registrationNumber == null) {
                        throw Util.unexpectedNull("registrationNumber", "registrationNumber", reader)
                    }
                }
                12 -> {
                    highPrice = moneyResponseAdapter.fromJson(reader)
                    if (highPrice == null) {
                        throw Util.unexpectedNull("highPrice", "highPrice", reader)
                    }
                }
                13 -> {
                    model = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    co2Emission = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    brand = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    nextTechnicalInspectionDate = zonedDateAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffe1c40 is -1 with the bits of all thirteen optional properties cleared, leaving only
        // bits 6, 10, 11, 12 and 17 upward set. For example, a body holding only the four required
        // keys leaves mask0 at -1, so the reflective branch runs and every optional property takes
        // its default.
        if (mask0 == 0xfffe1c40.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VehicleInfoResponse(
                weight = weight,
                displacementVolume = displacementVolume,
                enginePower = enginePower,
                modelYear = modelYear,
                usedImported = usedImported,
                averageMileage = averageMileage,
                mediumPrice = mediumPrice ?: throw Util.missingProperty("mediumPrice", "mediumPrice", reader),
                lastTechnicalInspectionDate = lastTechnicalInspectionDate,
                fuelType = fuelType,
                fuelTypeLabel = fuelTypeLabel,
                lowPrice = lowPrice ?: throw Util.missingProperty("lowPrice", "lowPrice", reader),
                registrationNumber = registrationNumber ?: throw Util.missingProperty("registrationNumber", "registrationNumber", reader),
                highPrice = highPrice ?: throw Util.missingProperty("highPrice", "highPrice", reader),
                model = model,
                co2Emission = co2Emission,
                brand = brand,
                nextTechnicalInspectionDate = nextTechnicalInspectionDate
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor = this.constructorCache
            // The lookup runs only while the cache is empty; later calls reuse the stored
            // constructor.
            if (localConstructor == null) {
                // The seventeen property types in declaration order, then the int mask and the
                // marker type, select the Kotlin-generated defaults constructor instead of the
                // primary one.
                localConstructor = VehicleInfoResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, MoneyResponse::class.java, ZonedDate::class.java, String::class.java, FuelTypeLabel::class.java, MoneyResponse::class.java, String::class.java, MoneyResponse::class.java, String::class.java, String::class.java, String::class.java, ZonedDate::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorCache = localConstructor
            }
            // Argument 17 carries the mask and argument 18 the marker slot, passed as null. A
            // missing required property throws before the constructor is invoked.
            return localConstructor.newInstance(
                weight, // 0
                displacementVolume, // 1
                enginePower, // 2
                modelYear, // 3
                usedImported, // 4
                averageMileage, // 5
                mediumPrice ?: throw Util.missingProperty("mediumPrice", "mediumPrice", reader), // 6
                lastTechnicalInspectionDate, // 7
                fuelType, // 8
                fuelTypeLabel, // 9
                lowPrice ?: throw Util.missingProperty("lowPrice", "lowPrice", reader), // 10
                registrationNumber ?: throw Util.missingProperty("registrationNumber", "registrationNumber", reader), // 11
                highPrice ?: throw Util.missingProperty("highPrice", "highPrice", reader), // 12
                model, // 13
                co2Emission, // 14
                brand, // 15
                nextTechnicalInspectionDate, // 16
                mask0, // 17
                null // 18
            )
        }
    }

    /**
     * Writes every property, required or optional, in the same order as options. A null value_ is
     * refused outright rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: VehicleInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("weight")
        stringAdapter.toJson(writer, value_.weight)
        writer.name("displacementVolume")
        stringAdapter.toJson(writer, value_.displacementVolume)
        writer.name("enginePower")
        stringAdapter.toJson(writer, value_.enginePower)
        writer.name("modelYear")
        stringAdapter.toJson(writer, value_.modelYear)
        writer.name("usedImported")
        booleanAdapter.toJson(writer, value_.usedImported)
        writer.name("averageMileage")
        stringAdapter.toJson(writer, value_.averageMileage)
        writer.name("mediumPrice")
        moneyResponseAdapter.toJson(writer, value_.mediumPrice)
        writer.name("lastTechnicalInspectionDate")
        zonedDateAdapter.toJson(writer, value_.lastTechnicalInspectionDate)
        writer.name("fuelType")
        stringAdapter.toJson(writer, value_.fuelType)
        writer.name("fuelTypeLabel")
        fuelTypeLabelAdapter.toJson(writer, value_.fuelTypeLabel)
        writer.name("lowPrice")
        moneyResponseAdapter.toJson(writer, value_.lowPrice)
        writer.name("registrationNumber")
        registrationNumberAdapter.toJson(writer, value_.registrationNumber)
        writer.name("highPrice")
        moneyResponseAdapter.toJson(writer, value_.highPrice)
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("co2Emission")
        stringAdapter.toJson(writer, value_.co2Emission)
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("nextTechnicalInspectionDate")
        zonedDateAdapter.toJson(writer, value_.nextTechnicalInspectionDate)
        writer.endObject()
    }

    /**
     * Identifies this adapter in logs and debugging output.
     */
    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("VehicleInfoResponse")
            append(')')
        }
    }
}
