/*
 * Converts a VehicleInfoResponse into a VehicleInfoDto, turning the three prices into MoneyDto
 * values and both inspection dates into nullable LocalDate values.
 */
@file:JvmName("VehicleDtoMapperKt")

package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.VehicleInfoResponse

fun VehicleInfoResponse.toVehicleInfoDto(): VehicleInfoDto {
    // Arguments bind by position, so this order must follow the VehicleInfoDto constructor;
    // co2Emission fills coEmission.
    return VehicleInfoDto(weight,
        displacementVolume,
        enginePower,
        modelYear,
        usedImported,
        averageMileage,
        mediumPrice.responseToDto(),
        lastTechnicalInspectionDate?.localDate,
        fuelType,
        fuelTypeLabel,
        lowPrice.responseToDto(),
        registrationNumber,
        highPrice.responseToDto(),
        model,
        co2Emission,
        brand,
        nextTechnicalInspectionDate?.localDate)
}
