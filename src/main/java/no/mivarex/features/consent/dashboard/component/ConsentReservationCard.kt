/*
 * Renders a consent card: an optional heading above a framed card that holds an optional
 * description, the caller's content, and a collapsible section with info text and an external
 * link, opened and closed by a show more/less row. The expanded flag is remembered state created
 * inside the frame, so each card toggles on its own. The toggle row reads that flag for its label,
 * and MoreInfoAndLink reads it for visibility. A spacer follows every card except the last.
 */
package no.mivarex.features.consent.dashboard.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.features.consent.dashboard.ComposeModel
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.cell.right.NavigationType

@Composable
fun ConsentReservationCard(
    title: String?,
    description: String?,
    infoTitle: String?,
    linkText: String?,
    onClick: () -> Unit,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // A null or empty title skips both the heading text and its small spacer, so the frame starts
    // flush.
    if (!title.isNullOrEmpty()) {
        Title(text = title)
    }
    CardFrame(modifier = modifier) {
        // Whether the extra info and link are expanded
        var state by remember {
            // Starts collapsed. remember keeps the flag across recompositions, but unlike
            // rememberSaveable it does not survive activity recreation.
            mutableStateOf(false)
        }

        // The divider belongs to the description, so without a description the content sits at the
        // top of the frame with no leading divider.
        if (!description.isNullOrEmpty()) {
            Description(description)
            ConsentReservationCardFrameDivider()
        }
        content.invoke()
        // This divider is drawn even while the info section is collapsed, so it always separates
        // the content from the toggle row.
        ConsentReservationCardFrameDivider()
        MoreInfoAndLink(
            visible = state,
            title = infoTitle,
            link = linkText,
            onClick = onClick
        )
        // Example: with state false the row shows the showMore string and the info is hidden. One
        // tap sets it true, the label becomes showLess and the info animates in.
        ShowMoreItem(
            text =
                if (state)
                    stringResource(ComposeModel.showLess)
                else
                    stringResource(ComposeModel.showMore),
            onClick = {
                state = !state
            }
        )
    }
    // Gap only between stacked cards, so the last card adds no trailing space.
    if (!isLast) {
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.large.dp))
    }
}

@Composable
private fun ConsentReservationCardFrameDivider() {
    Divider(
        modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp),
        thickness = 0.5.dp
    )
}

@Composable
private fun Description(
    description: String
) {
    Cell(
        left = CellSlot.TitleSlot,
        center = CenterSlot.TitleOnly(description),
        right = CellItem.Spacer
    )
}

@Composable
private fun MoreInfoAndLink(
    visible: Boolean,
    title: String?,
    link: String?,
    onClick: () -> Unit
) {
    // Fade and height change run together, so the rows below slide smoothly instead of jumping.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        Column {
            if (!title.isNullOrEmpty()) {
                Cell(
                    left = CellSlot.TitleSlot,
                    center = CenterSlot.TitleOnly(title),
                    right = CellItem.Spacer
                )
            }
            // The divider appears only with the link. It separates the link from the info title,
            // or tops the section when the title is empty.
            if (!link.isNullOrEmpty()) {
                ConsentReservationCardFrameDivider()
                // Only this row fires the caller's onClick. The toggle row uses its own handler.
                Cell(
                    left = CellSlot.TitleSlot,
                    center = CenterSlot.TitleOnly(link),
                    right = CellItem.Navigation(NavigationType.External),
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
private fun ShowMoreItem(
    text: String,
    onClick: () -> Unit
) {
    Cell(
        left = CellSlot.TitleSlot,
        center = CenterSlot.Action(text),
        right = CellItem.Spacer,
        onClick = onClick
    )
}

@Composable
private fun Title(
    text: String
) {
    Text(
        text = text,
        color = EufemiaTheme.colors.textPrimary,
        style = EufemiaTheme.typography.title
    )
    Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))
}
