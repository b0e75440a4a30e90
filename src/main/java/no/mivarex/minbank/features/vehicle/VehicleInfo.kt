package no.mivarex.minbank.features.vehicle

/**
 * One row of the vehicle list: the title (also the list key and what a click reports), the value
 * read out to screen readers, and the label shown under the title.
 */
data class VehicleInfo(
    val title: String,
    val value: String,
    val label: String?
)
