/*
 * Draws a full-width header row with a section title on the left and a see-all text button on the
 * right, both in the theme's heading style. SpaceBetween pushes the two to opposite edges and
 * vertical centering lines them up. Tapping the button calls event.
 */
package no.mivarex.minbank.features.savings.overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun SpareNavigationRow(event: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.INSTANCE.small.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(SlotConstants.spareNavigationTitle),
            color = EufemiaTheme.colors.text,
            style = EufemiaTheme.typography.heading
        )
        // The label and arrow icon are both content of the button, so they sit side by side in its
        // row and share one click target.
        TextButton(onClick = event) {
            // Only this label uses the brand color; the title and the arrow use the text color.
            Text(
                text = stringResource(id = SlotConstants.seeAll),
                color = EufemiaTheme.colors.brand100,
                style = EufemiaTheme.typography.heading
            )
            Icon(
                painter = painterResource(id = AttributeIdsF.arrowRight),
                contentDescription = "",
                tint = EufemiaTheme.colors.text
            )
        }
    }
}
