/*
 * Shared spacing and size values in dp, computed once on the object's first use, plus the theme's
 * text colour, read on each composable call.
 */
package no.mivarex.minbank.common.view.compose

import androidx.compose.runtime.Composable
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

internal object MarkdownDefaults {

    val defaultSpacing = Dimens.INSTANCE.xsmall.dp
    val defaultSize = Dimens.INSTANCE.xxsmall.dp

    @Composable
    fun getTextColor() = EufemiaTheme.colors.text
}
