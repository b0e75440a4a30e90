/*
 * Defines two composable lambdas: titleLambda shows the home title text with small padding and the
 * theme's title colour and typography, and eufemiaThemeLambda runs it inside EufemiaTheme with the
 * STANDARD overlay, so the theme values it reads resolve within that theme.
 */
package no.mivarex.minbank.features.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

val titleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(SlotConstants.homeTitle),
        modifier = Modifier.padding(Dimens.INSTANCE.small.dp),
        color = EufemiaTheme.colors.titleText,
        style = EufemiaTheme.typography.title,
    )
}

val eufemiaThemeLambda: @Composable () -> Unit = {
    EufemiaTheme(
        OverlayType.STANDARD,
        content = titleLambda,
    )
}
