package no.mivarex.tetris.library.components.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Show the header text for a list
 *
 * @param text The header text.
 * @param modifier Modifier to add layout, padding, clicks, and other behaviour
 *
 */
@Composable
fun ListHeader(
    text: String,
    modifier: Modifier = Modifier
) {
    // Caller modifiers come first in the chain, so their padding or size sits outside the full
    // width and the small start inset added here.
    Text(
        text = text,
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .testTag("list_header")
                .padding(start = Dimens.INSTANCE.small.dp)
        ),
        color = EufemiaTheme.colors.textPrimary,
        textAlign = TextAlign.Start,
        style = EufemiaTheme.typography.title,
    )
}
