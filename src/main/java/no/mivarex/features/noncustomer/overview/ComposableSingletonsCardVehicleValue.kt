/*
 * Holds one composable lambda that draws CardVehicleValue with a fixed title, a fixed description
 * and the vehicle icon from OverviewFragmentConstants.
 */
package no.mivarex.features.noncustomer.overview

import androidx.compose.runtime.Composable
import app.ui.model.IconSpec

/**
 * The field is set once and shared by every reader.
 */
object ComposableSingletonsCardVehicleValue {
    // Sample card with a no-op click handler
    @JvmField
    val lambda1: @Composable () -> Unit = {
        CardVehicleValue(
            "Sjekk verdien på din eller naboens bil",
            "Verdien beregnes av Rødboka, et selskap som kartlegger norske bruktbilpriser.",
            IconSpec(OverviewFragmentConstants.vehicleIcon, null)
        ) {
        }
    }
}
