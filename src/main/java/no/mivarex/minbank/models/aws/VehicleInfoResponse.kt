/*
 * Vehicle details response. Only registrationNumber and the low, medium and high prices are
 * required; every other field defaults to null, except usedImported.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.common.data.entity.response.ZonedDate

@JsonClass(generateAdapter = true)
data class VehicleInfoResponse(
    val weight: String? = null,
    val displacementVolume: String? = null,
    val enginePower: String? = null,
    val modelYear: String? = null,
    val usedImported: Boolean? = false,
    val averageMileage:String? = null,
    val mediumPrice: MoneyResponse,
    val lastTechnicalInspectionDate: ZonedDate? = null,
    val fuelType: String? = null,
    val fuelTypeLabel: FuelTypeLabel? = null,
    val lowPrice: MoneyResponse,
    val registrationNumber: String,
    val highPrice: MoneyResponse,
    val model: String? = null,
    val co2Emission: String? = null,
    val brand: String? = null,
    val nextTechnicalInspectionDate: ZonedDate? = null
)
