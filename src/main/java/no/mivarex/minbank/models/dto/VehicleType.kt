/*
 * Lists the vehicle type codes a loan detail can carry, plus Unknown.
 */
package no.mivarex.minbank.models.dto

enum class VehicleType {
    BAT,
    BIL,
    CRV,
    MC,
    Unknown
}
