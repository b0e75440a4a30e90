/*
 * Provides one shared composable for lazy list items: a spacer as tall as the small dimension,
 * stretched to the full row width and painted with the theme's secondary surface background.
 */
package no.mivarex.minbank.features.savings.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Because the lambda is a val in an object, every caller gets the same lambda instance.
 */
internal object ComposableSingletonsSavingsOverviewScreen {
    // Full-width horizontal line, drawn as a list item.
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .height(Dimens.INSTANCE.small.dp)
                .fillMaxWidth()
                .background(EufemiaTheme.colors.surfaceBackgroundSecondary)
        )
    }
}
