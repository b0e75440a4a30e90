/*
 * Adds a horizontal gap the size of the small dimension as a lazy-list item of its own.
 */
package no.mivarex.minbank.features.inbox.conversations.overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

/**
 * Only width is set, so the spacer has zero height and adds space only horizontally.
 */
internal val SpacerSmallWidthItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.width(Dimens.INSTANCE.small.dp))
}
