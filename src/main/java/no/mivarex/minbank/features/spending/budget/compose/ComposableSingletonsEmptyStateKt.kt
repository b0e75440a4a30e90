/*
 * Holds the lazy-list item content for the empty budget state. It shows an EmptyPoster whose title
 * and description come from string resources and whose icon comes from the current theme. The
 * lambda is scoped to LazyItemScope, so it belongs inside an item block of a lazy list.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.constants2.IconRes
import no.mivarex.minbank.R
import app.ui.model.IconSpec
import no.mivarex.tetris.library.components.poster.EmptyPoster
import theme2.ThemeUtils

internal object ComposableSingletonsEmptyStateKt {
    /**
     * UI tests can find the poster by the tag "emptyPoster", so renaming that tag breaks any
     * lookup that uses it.
     */
    val lambda: @Composable LazyItemScope.() -> Unit = {
        // Resolves the themed attribute to a concrete resource id for the poster icon
        val iconResId = ThemeUtils.INSTANCE.resolveAttrResId(LocalContext.current, IconRes.emptyPosterIcon)
        EmptyPoster(
            stringResource(id = R.string.budget_empty_title),
            stringResource(id = R.string.budget_empty_description),
            modifier = Modifier.testTag("emptyPoster"),
            icon = IconSpec(iconResId, null),
        )
    }
}
