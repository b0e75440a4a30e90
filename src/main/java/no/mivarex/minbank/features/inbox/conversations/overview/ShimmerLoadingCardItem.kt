/*
 * Wraps the shimmer placeholder cells in a card frame to form a single lazy-list item for the
 * loading state.
 */
package no.mivarex.minbank.features.inbox.conversations.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import no.mivarex.tetris.library.components.card.CardFrame

/**
 * UI tests can find the loading card by this test tag, so any test lookup must change along with
 * the string.
 */
internal val ShimmerLoadingCardItem: @Composable LazyItemScope.() -> Unit = {
    CardFrame(
        Modifier.testTag("inbox_conversations_screen_shimmer_loading_card"),
        content = ShimmerCells
    )
}
