/*
 * Holds a loading overlay that centres a progress spinner in a box filled with the surface colour
 * at 70% opacity, so the screen underneath stays faintly visible. A companion preview lambda
 * renders TransparentLoadingOverlay.
 */
package no.mivarex.minbank.features.payments.international.newpayment.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.progressbar.ProgressCircleWithLoading

val LoadingOverlayLambda: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .background(EufemiaTheme.colors.surface.copy(alpha = 0.7f))
            .padding(Dimens.INSTANCE.small.dp),
        contentAlignment = Alignment.Center
    ) {
        // The spinner size comes from the shared xlarge dimension rather than a fixed number.
        ProgressCircleWithLoading(
            size = Dimens.INSTANCE.xlarge.dp,
        )
    }
}

val LoadingOverlayPreviewLambda: @Composable () -> Unit = {
    TransparentLoadingOverlay()
}
