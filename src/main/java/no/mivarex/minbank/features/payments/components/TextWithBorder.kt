/*
 * Draws centered body text inside a box with a one-dp border and a filled background, both clipped
 * to the theme's corner shape. The border and background colors are read from app color resources
 * through the current Context. The text color and style come from the theme. The caller supplies
 * the box's test tag and a content description that accessibility services can announce for the
 * text.
 */
package no.mivarex.minbank.features.payments.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.R

@Composable
fun TextWithBorder(modifier: Modifier = Modifier, text: String, description: String, testTag: String) {
    // The test tag is applied first and the border before the background. Because border draws
    // after the content it wraps, the outline stays visible on top of the fill.
    Box(
        modifier = modifier.testTag(testTag).border(
            BorderStroke(
                width = 1.dp,
                color = Color(LocalContext.current.getColor(R.color.border_color))
            ),
            EufemiaTheme.shape.cornerShape
        ).background(
            Color(LocalContext.current.getColor(R.color.background_color)),
            shape = EufemiaTheme.shape.cornerShape
        ),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxWidth lets TextAlign.Center center the text across the whole box. Padding is
        // applied only above and below, using the small dimension.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.small.dp)
                .semantics { contentDescription = description },
            color = EufemiaTheme.colors.contentPrimary,
            style = EufemiaTheme.typography.body,
            textAlign = TextAlign.Center
        )
    }
}
