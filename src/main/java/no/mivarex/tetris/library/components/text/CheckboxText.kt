/*
 * Lays out a themed checkbox beside a justified text label that fills the rest of the row. The
 * caller owns the checked state: the checkbox reports the requested value through onCheckedChange
 * and only changes when the caller passes a new checked value.
 */
package no.mivarex.tetris.library.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.checkbox.EufemiaCheckbox
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun CheckboxText(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth()
    ) {
        // Aligning to Top overrides the row's vertical centering, so the box stays beside the
        // first line when the label wraps.
        EufemiaCheckbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.align(Alignment.Top)
        )
        // Only the checkbox reacts to taps; the label has no click handler.
        Text(
            text = text,
            color = EufemiaTheme.colors.text,
            style = EufemiaTheme.typography.checkboxLabel,
            modifier = Modifier
                .testTag("checkbox_text")
                .fillMaxWidth()
                .padding(start = Dimens.INSTANCE.xsmall.dp),
            textAlign = TextAlign.Justify
        )
    }
}
