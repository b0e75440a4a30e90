/*
 * Adds a vertical gap the size of the large dimension as a lazy-list item of its own.
 */
package no.mivarex.minbank.features.inbox.conversations.overview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

/**
 * Only height is set, so the spacer has zero width and adds space only vertically.
 */
internal val SpacerLargeItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp))
}
