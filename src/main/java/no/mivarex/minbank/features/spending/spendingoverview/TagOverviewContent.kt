/*
 * Composable that renders a loaded tag state with TagOverview in the SPENDING item style, passing
 * its title, its optional count text and the click handler.
 */
package no.mivarex.minbank.features.spending.spendingoverview

import androidx.compose.runtime.Composable
import app.style.ItemStyle
import no.mivarex.minbank.features.spending.spendingoverview.compose.TagOverview

@Composable
fun TagOverviewContent(
    state: SpendingOverviewViewModel.TagOverviewState.TagLoaded,
    onClick: () -> Unit,
) =
    TagOverview(
        state.title,
        ItemStyle.SPENDING,
        state.count,
        onClick,
    )
