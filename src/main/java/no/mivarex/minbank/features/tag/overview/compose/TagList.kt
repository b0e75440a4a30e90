/*
 * Shows the loaded tags as a scrolling screen: a headline title, then a card that holds one
 * TagItem per model, with thin dividers between them. Only TagState.Success is accepted, so
 * loading and error states have to be handled before this is called. A click on any row forwards
 * that row's Tag to onTagClicked unchanged.
 */
package no.mivarex.minbank.features.tag.overview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.constants2.SlotConstants
import app.tags.TagState
import app.transactiondetails.tags.TagItem as Tag
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardFrame

@Composable
fun TagList(
    state: TagState.Success,
    onTagClicked: (Tag) -> Unit
) {
    // The scroll state is remembered, so the position survives recomposition. The title scrolls
    // along with the card.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Large top padding and xsmall bottom padding set the headline apart from the content
        // above and keep it close to the card below.
        Text(
            text = stringResource(SlotConstants.tagListTitle),
            modifier = Modifier.padding(
                start = Dimens.INSTANCE.small.dp,
                top = Dimens.INSTANCE.large.dp,
                end = Dimens.INSTANCE.small.dp,
                bottom = Dimens.INSTANCE.xsmall.dp
            ),
            color = EufemiaTheme.colors.textPrimary,
            style = EufemiaTheme.typography.headline
        )
        CardFrame(
            modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)
        ) {
            // Every row gets the same background and the same "TAG_LIST_ELEMENT" test tag, so
            // tests can find all rows by that tag and count them.
            state.tags.forEachIndexed { index, tag ->
                TagItem(
                    item = tag,
                    onClick = { tagName ->
                        onTagClicked(tagName)
                    },
                    modifier = Modifier
                        .background(EufemiaTheme.colors.backgroundSecondary)
                        .testTag("TAG_LIST_ELEMENT")
                )
                // Dividers go only between rows. With three tags, indices 0 and 1 get one and
                // index 2 does not. An empty list leaves the card with nothing inside.
                if (index != state.tags.lastIndex) {
                    // The horizontal padding is applied before the background, so the 0.5dp line
                    // is drawn inset by small on each side rather than edge to edge.
                    Spacer(
                        modifier = Modifier
                            .height(0.5.dp)
                            .padding(horizontal = Dimens.INSTANCE.small.dp)
                            .fillMaxWidth()
                            .background(EufemiaTheme.colors.divider)
                    )
                }
            }
        }
    }
}

/**
 * Renders the list with a single sample tag whose amount and count are plain strings, so no
 * divider appears.
 */
@Composable
fun TagListPreview() {
    TagList(
        state = TagState.Success(listOf(app.tags.TagUiModel(Tag("Tag"), "200", "2"))),
        onTagClicked = {}
    )
}
