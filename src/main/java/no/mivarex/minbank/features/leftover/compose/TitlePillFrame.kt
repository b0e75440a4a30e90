/*
 * Draws a card with an optional header row that puts a title at the start and a caption pill at
 * the end. The caller's content follows, with an optional gap underneath. The header row and the
 * spacer are alternatives, so the content always starts below one of them.
 */
package no.mivarex.minbank.features.leftover.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardFrame

/**
 * A card with a title and a pill on one row above its content. An empty title or pill is not
 * drawn; bottomSpace adds a small gap under the content.
 */
@Composable
fun TitlePillFrame(
    title: String,
    pill: String,
    bottomSpace: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    CardFrame(modifier = modifier) {
        // The row appears when either text is non-empty; only when both are empty does a small
        // spacer take its place, so the content still starts below a small gap.
        if (title.isNotEmpty() || pill.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.INSTANCE.small.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title is placed even when empty, so with only a pill the SpaceBetween
                // arrangement still pushes the pill to the row's end.
                Text(text = title, style = EufemiaTheme.typography.heading, color = EufemiaTheme.colors.textPrimary)
                if (pill.isNotEmpty()) {
                    // The pill is drawn on the theme background with xsmall side padding, separate
                    // from the title's heading style.
                    Text(
                        text = pill,
                        style = EufemiaTheme.typography.caption,
                        color = EufemiaTheme.colors.textPrimary,
                        modifier = Modifier
                            .background(EufemiaTheme.colors.background)
                            .padding(horizontal = Dimens.INSTANCE.xsmall.dp)
                    )
                }
            }
        } else {
            Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
        }
        // Content is drawn once, after the header row or the spacer, whichever branch ran.
        content()
        if (bottomSpace) {
            Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
        }
    }
}
