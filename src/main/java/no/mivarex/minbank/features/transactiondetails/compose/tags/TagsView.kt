/*
 * Renders the tag section of a transaction's details as items in a lazy list. addTagsItems adds
 * the section only when a TagsState is present. TagRowWithAddTagButton then picks the layout from
 * that state: for NoTags it shows a single add button, and for Tags it shows a wrapping row of
 * clickable tags followed by an edit button. A tag click passes that tag's text to tagClicked,
 * while the add button and the edit button both call addTagClicked. The test tags give UI tests
 * fixed handles on the section, the tag row and each button.
 */
package no.mivarex.minbank.features.transactiondetails.compose.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.button.EufemiaButtonText
import no.mivarex.eufemia.compose.components.tag.EufemiaTag
import no.mivarex.eufemia.compose.components.tag.EufemiaTagAdd
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.transactiondetails.compose.addSpacer
import app.transactiondetails.tags.TagsState

/**
 * A non-clickable pill with 16dp rounded corners, with the text inset horizontally by xsmall and
 * vertically by xxsmall.
 */
@Composable
fun Tag(text: String) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .background(color = EufemiaTheme.colors.textSecondary),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = Dimens.INSTANCE.xsmall.dp)
                .padding(vertical = Dimens.INSTANCE.xxsmall.dp),
            text = text,
            color = EufemiaTheme.colors.accessory,
            style = EufemiaTheme.typography.body,
        )
    }
}

/**
 * Design-time previews that wrap each component in EufemiaTheme so the theme colors and typography
 * resolve.
 */
@Preview
@Composable
private fun TagPreview() {
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        Tag(
            text = "Test",
        )
    }
}

@Preview
@Composable
private fun AddTagPreview() {
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        EufemiaTagAdd(
            onClick = {},
            text = "Add Tag",
        )
    }
}

@Composable
private fun TagRowWithAddTagButton(
    tagsState: TagsState,
    tagClicked: (String) -> Unit,
    addTagClicked: () -> Unit,
) {

    // The row has no start padding of its own, so each branch below supplies it: TagRow pads the
    // FlowRow's start, and the add button pads both sides.
    Row(
        modifier = Modifier
            .testTag("tagSection")
            .fillMaxWidth()
            .background(color = EufemiaTheme.colors.background)
            .padding(
                top = Dimens.INSTANCE.xsmall.dp,
                end = Dimens.INSTANCE.small.dp,
                bottom = Dimens.INSTANCE.xsmall.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Passing this RowScope lets TagRow apply weight and align to children that it emits
        // straight into this Row.
        when (tagsState) {
            is TagsState.Tags -> {
                TagRow(
                    scope = this,
                    tags = tagsState,
                    tagClicked = tagClicked,
                    addTagClicked = addTagClicked,
                )
            }

            is TagsState.NoTags -> {
                // With no tags, the add button is the row's only child and is centred vertically.
                EufemiaTagAdd(
                    modifier = Modifier
                        .testTag("addTagButton")
                        .padding(horizontal = Dimens.INSTANCE.small.dp)
                        .align(Alignment.CenterVertically),
                    onClick = { addTagClicked() },
                    text = stringResource(id = SlotConstants.addTag),
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TagRow(
    scope: RowScope,
    tags: TagsState.Tags,
    tagClicked: (String) -> Unit,
    addTagClicked: () -> Unit,
) {
    FlowRow(
        modifier = with(scope) {
            Modifier
                .testTag("editTagRow")
                .padding(start = Dimens.INSTANCE.small.dp)
                .align(Alignment.CenterVertically)
                .weight(1f)
        },
        horizontalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Only the tag's text reaches the callback, so two tags with equal text cannot be told
        // apart by the caller.
        tags.immutableTags.tags.forEach { tag ->
            EufemiaTag(onClick = { tagClicked(tag.tag) }, text = tag.tag)
        }
    }

    // The edit button sits in the surrounding row, next to the wrapped tags
    EufemiaButtonText(
        modifier = with(scope) {
            Modifier
                .testTag("editTagButton")
                .align(Alignment.CenterVertically)
        },
        text = stringResource(id = SlotConstants.editTags),
        onClick = addTagClicked,
        compact = true,
    )
}

/**
 * Previews only the NoTags branch; the Tags branch has no preview here.
 */
@Preview
@Composable
private fun TagsPreview() {
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        TagRowWithAddTagButton(
            tagsState = TagsState.NoTags,
            tagClicked = {},
            addTagClicked = {},
        )
    }
}

/**
 * A null state adds nothing, not even the dividers. Otherwise the order is whatever addSpacer
 * adds, then a divider, the tag row and a closing divider, so the section is fenced off from its
 * neighbours.
 */
fun LazyListScope.addTagsItems(
    tagsState: TagsState?,
    tagClicked: (String) -> Unit,
    addTagClicked: () -> Unit,
) {
    if (tagsState != null) {
        addSpacer()
        item {
            Divider()
        }

        item {
            TagRowWithAddTagButton(
                tagsState = tagsState,
                tagClicked = tagClicked,
                addTagClicked = addTagClicked,
            )
        }

        item {
            Divider()
        }
    }
}
