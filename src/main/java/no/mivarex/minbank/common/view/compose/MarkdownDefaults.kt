package no.mivarex.minbank.common.view.compose

import androidx.compose.runtime.Composable
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme

internal object MarkdownDefaults {

    val defaultSpacing = Dimens.xsmall
    val defaultSize = Dimens.xxsmall

    /**
     * Composable because theme colors are read from the current composition.
     */
    @Composable
    fun getTextColor() = EufemiaTheme.colors.text
}
