/*
 * Builds the error card shown in the card carousel. It stacks a caller-supplied label, an error
 * title and an error message in a column, followed by a primary light button that calls the
 * caller's onClick. The card gets its width from calculateCardWidth, the same call the invoice
 * loading item uses, so both cards line up at the same width.
 */
package no.mivarex.tetris.library.components.carousel.card.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimaryLight
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun CardCarouselErrorItem(
    text: String,
    errorTitle: String,
    errorMessage: String,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and the fixed width, background and padding are added
    // after it. Because padding follows background, the rounded surface also covers the padded
    // area around the content.
    Column(
        modifier = modifier
            .width(calculateCardWidth())
            .background(EufemiaTheme.colors.surfaceBackgroundPrimary, shape = RoundedCornerShape(20.dp))
            .padding(Dimens.INSTANCE.small.dp),
    ) {
        // The label and the message both use footnote style at 80% alpha, which makes them dimmer
        // than the full-opacity title between them.
        Text(
            text = text,
            style = EufemiaTheme.typography.footnote,
            color = EufemiaTheme.colors.textSecondary.copy(alpha = 0.8f),
        )
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.xxsmall.dp))
        Text(
            text = errorTitle,
            style = EufemiaTheme.typography.titleMediumEmphasized,
            color = EufemiaTheme.colors.textSecondary,
        )
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.xxsmall.dp))
        Text(
            text = errorMessage,
            style = EufemiaTheme.typography.footnote,
            color = EufemiaTheme.colors.textSecondary.copy(alpha = 0.8f),
        )
        // The gap above the button is small, wider than the xxsmall gaps between the text lines.
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
        // The button has no disabled state here, so every tap goes straight to onClick.
        EufemiaButtonPrimaryLight(
            text = buttonText,
            onClick = onClick,
            enabled = true
        )
    }
}
