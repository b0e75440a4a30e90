/*
 * Supplies a lazy-list item body that places a Spacer with height Dimens.INSTANCE.large in dp
 * ahead of CardVehicleValueLoading, which gives that loading card a fixed large gap.
 */
package no.mivarex.minbank.features.vehicle.loan.details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.features.vehicle.loan.details.composables.CardVehicleValueLoading

internal object VehicleValueLoadingLambda {
    val instance: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(Dimens.INSTANCE.large.dp))
        CardVehicleValueLoading()
    }
}
