/*
 * Supplies a lazy-list item body that emits a Spacer sized from Dimens.INSTANCE.large in dp and
 * then CardInfoSbankenVehicleLoan, which puts a fixed large gap before that card.
 */
package no.mivarex.minbank.features.vehicle.loan.details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.features.vehicle.loan.details.composables.CardInfoSbankenVehicleLoan

internal object InfoCardsLambda {
    val instance: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(Modifier.height(Dimens.INSTANCE.large.dp))
        CardInfoSbankenVehicleLoan()
    }
}
