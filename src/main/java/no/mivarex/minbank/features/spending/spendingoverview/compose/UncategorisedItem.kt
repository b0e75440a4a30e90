/*
 * Renders one row for an uncategorised spending entry: a main message that takes the leftover
 * width, a right-hand message, a small gap and an untinted-by-default icon tinted with the theme
 * icon colour, all centred vertically. The preview wraps it in the theme with sample text for
 * viewing in the IDE.
 */
package no.mivarex.minbank.features.spending.spendingoverview.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.categories.UncategorisedModel
import app.constants.DimenResources
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

@Composable
fun UncategorisedItem(model: UncategorisedModel, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The weight of 1f gives this text all width left after the right text and icon are
        // measured, so a long message wraps here rather than pushing them out.
        Text(
            text = model.message,
            modifier = Modifier
                .padding(end = Dimens.INSTANCE.small.dp)
                .weight(1f),
            style = EufemiaTheme.typography.bodyStyle,
        )
        Text(
            text = model.rightMessage,
            color = EufemiaTheme.colors.text,
            style = EufemiaTheme.typography.bodyStyle,
        )
        // Keeps an xsmall gap between the right text and the icon.
        Spacer(modifier = Modifier.width(Dimens.INSTANCE.xsmall.dp))
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the two texts.
        Icon(
            painter = painterResource(id = DimenResources.icon),
            contentDescription = null,
            modifier = Modifier,
            tint = EufemiaTheme.colors.icon,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun UncategorisedPreview() {
    // The item reads typography and colours from EufemiaTheme, so the preview wraps it in the
    // theme.
    EufemiaTheme(overlayType = OverlayType.STANDARD) {
        UncategorisedItem(
            model = UncategorisedModel(
                "Henter varsler",
                "60-600 merknader"
            )
        )
    }
}
