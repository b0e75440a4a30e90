/*
 * Defines preview lambdas that render TagOverviewScreen once for each of four TagState values:
 * Success, FlagState(false), Loading and IdleState. Each state has a content lambda with the
 * PaddingValues signature that Scaffold expects, paired with a preview lambda that hands that
 * content to the library Scaffold. All three screen callbacks are empty in every case.
 */
package no.mivarex.minbank.features.tag.overview.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import no.mivarex.tetris.library.components.scaffold.Scaffold
import app.tags.TagState
import app.tags.TagUiModel
import app.transactiondetails.tags.TagItem as Tag

// Composable lambdas used by the tag overview previews, one scaffold content and one scaffold per state.
object ComposableSingletonsTagOverviewScreenKt {

    /**
     * The four identical items fill the list with repeated entries, and the three trailing empty
     * lambdas make every screen action do nothing.
     */
    val successContent: @Composable (PaddingValues) -> Unit = {
        TagOverviewScreen(
            TagState.Success(
                listOf(
                    TagUiModel(Tag("1"), "200", "210"),
                    TagUiModel(Tag("1"), "200", "210"),
                    TagUiModel(Tag("1"), "200", "210"),
                    TagUiModel(Tag("1"), "200", "210"),
                )
            ),
            {},
            {},
            {}
        )
    }

    /**
     * Scaffold calls the content with its padding, but successContent never applies that padding
     * to the screen.
     */
    val successPreview: @Composable () -> Unit = {
        Scaffold(
            content = successContent
        )
    }

    /**
     * FlagState(false) is the state this empty-state preview passes, and TagOverviewScreen decides
     * what the flag changes.
     */
    val emptyStateContent: @Composable (PaddingValues) -> Unit = {
        TagOverviewScreen(
            TagState.FlagState(false),
            {},
            {},
            {}
        )
    }

    val emptyStatePreview: @Composable () -> Unit = {
        Scaffold(
            content = emptyStateContent
        )
    }

    /**
     * Loading carries no tag data and is referenced through INSTANCE rather than constructed.
     */
    val loadingContent: @Composable (PaddingValues) -> Unit = {
        TagOverviewScreen(
            TagState.Loading.INSTANCE,
            {},
            {},
            {}
        )
    }

    val loadingPreview: @Composable () -> Unit = {
        Scaffold(
            content = loadingContent
        )
    }

    /**
     * IdleState, like Loading, is a single instance reached through INSTANCE, so this preview
     * supplies no list.
     */
    val idleContent: @Composable (PaddingValues) -> Unit = {
        TagOverviewScreen(
            TagState.IdleState.INSTANCE,
            {},
            {},
            {}
        )
    }

    val idlePreview: @Composable () -> Unit = {
        Scaffold(
            content = idleContent
        )
    }
}
