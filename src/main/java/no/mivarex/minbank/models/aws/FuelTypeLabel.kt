/*
 * Nine fuel type labels as constants, the last of them OTHER.
 */
package no.mivarex.minbank.models.aws

@Suppress("EnumEntryName")
enum class FuelTypeLabel {
    DIESEL,
    DIESEL_HYBRID,
    DIESEL_PLUGIN_HYBRID,
    ELECTRICITY,
    PETROL,
    PETROL_HYBRID,
    PETROL_PLUGIN_HYBRID,
    GAS,
    OTHER
}
