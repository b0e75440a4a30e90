/*
 * Adds search results to a lazy list scope. Recipients are filtered by matchesSearch and sorted by
 * identifier ignoring case. They then appear either as a single no-results row or as one cell per
 * match. Each cell fades with isContentVisible, shows an initial-letter avatar, highlights
 * searchText in its title and display text, and opens the recipient's details when clicked.
 */
package no.mivarex.minbank.features.recipients.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import no.mivarex.minbank.features.recipients.RecipientItem
import no.mivarex.minbank.features.recipients.getTitle
import no.mivarex.minbank.features.recipients.highlightSubstring
import no.mivarex.minbank.features.recipients.matchesSearch
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.minbank.R
import app.util.StringUtils

internal fun LazyListScope.searchResultsList(
    recipients: List<RecipientItem>,
    searchText: String,
    isContentVisible: Boolean,
) {
    // Filtering runs on every call, so each rebuild of the enclosing list recomputes the results
    // from the full recipient list.
    val filteredList = recipients.filter { it.matchesSearch(searchText) }
    // Sorting ignores case, so "bob", "Anna" and "Carl" come out as Anna, bob, Carl. Plain String
    // comparison would put the uppercase names first.
    val sortedList = filteredList.sortedWith(
        compareBy(
            String.CASE_INSENSITIVE_ORDER,
        ) { it.identifier })

    // An empty result, including an empty recipients list, shows the no-results message in place
    // of any rows. It uses the same visibility flag.
    if (sortedList.isEmpty()) {
        noRecipients(R.string.present_connect_retailers_search_no_results, isContentVisible)
    } else {
        // Both transitions last 100 ms. They are built once per call and shared by every item.
        val fadeTime = 100
        val enterTransition = fadeIn(tween(fadeTime))
        val exitTransition = fadeOut(tween(fadeTime))

        // Each row gets its own AnimatedVisibility, so toggling isContentVisible fades all rows
        // together.
        items(sortedList) { item ->
            AnimatedVisibility(isContentVisible, enter = enterTransition, exit = exitTransition) {
                val trailingLabel = stringResource(R.string.vocab_navigate_to_detailed_view)
                val firstLetter = StringUtils.firstLetterInitial(item.identifier)
                Cell(
                    left = CellSlot.MediumCharAvatarSlot(firstLetter),
                    center = CenterSlot.AnnotatedTitleWithLabel(
                        item.getTitle().highlightSubstring(searchText),
                        item.displayText.highlightSubstring(searchText),
                    ),
                    right = CellItem.Navigation(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("recipient_list_item")
                        .semantics(mergeDescendants = false) {
                            // The accessibility description is the navigate-to-details label, not
                            // the recipient's name. With mergeDescendants false, the child
                            // semantics stay separate.
                            contentDescription = trailingLabel
                        },
                    onClick = {
                        item.openDetails()
                    },
                )
            }
        }
    }
}
