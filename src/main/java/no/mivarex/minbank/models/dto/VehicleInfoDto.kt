/*
 * Carries vehicle details built by toVehicleInfoDto, whose positional call relies on this
 * parameter order.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.FuelTypeLabel

/**
 * Only the three prices and registrationNumber are non-null; every other field may be absent, and
 * measurements are held as strings.
 */
data class VehicleInfoDto(

    val weight: String?,
    val displacementVolume: String?,
    val enginePower: String?,
    val modelYear: String?,
    val usedImported: Boolean?,
    val averageMileage: String?,
    val mediumPrice: MoneyDto,
    val lastTechnicalInspectionDate: LocalDate?,
    val fuelType: String?,
    val fuelTypeLabel: FuelTypeLabel?,
    val lowPrice: MoneyDto,
    val registrationNumber: String,
    val highPrice: MoneyDto,
    val model: String?,
    val coEmission: String?,
    val brand: String?,
    val nextTechnicalInspectionDate: LocalDate?)
