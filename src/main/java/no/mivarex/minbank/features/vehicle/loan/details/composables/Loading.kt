/*
 * Draws loading placeholders for two cards on the vehicle loan details screen. The general info
 * placeholder is a card frame with horizontal padding, filled by a shared loading list lambda. The
 * vehicle value placeholder stacks a section header, a small gap and a padded card frame filled by
 * a shared shimmer lambda. Both lambdas come from the imported singleton object.
 */
package no.mivarex.minbank.features.vehicle.loan.details.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.features.vehicle.loan.details.composables.ComposableSingletonsLoading.loadingListLambda
import no.mivarex.minbank.features.vehicle.loan.details.composables.ComposableSingletonsLoading.shimmerLambda
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.text.ListHeader
import resources.Strings
/**
 * The padding uses the small dimension, converted to dp, on each horizontal side.
 */
@Composable
fun CardGeneralInfoLoading(modifier: Modifier = Modifier) {
    CardFrame(
        modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp),
        content = { loadingListLambda() },
    )
}

@Composable
fun CardVehicleValueLoading(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ListHeader(
            text = stringResource(Strings.vehicleValueHeader),
        )
        // The xsmall gap keeps the header apart from the shimmer card below it.
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))
        CardFrame(
            modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp),
            content = { shimmerLambda() },
        )
    }
}
