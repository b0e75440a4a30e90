/*
 * Stateless row composables for the vehicle list. Each puts the caller's modifier on its outermost
 * element, and their spacing comes from Dimens.small.
 */
package no.mivarex.minbank.features.vehicle.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.divider.Divider
import no.mivarex.tetris.library.components.text.ListHeader

/**
 * The list rows that addVehicleInfoList places around the vehicle cells: a top spacer, a heading
 * with its description, and a closing divider.
 */
@Composable
fun SpacerListItem(modifier: Modifier = Modifier) {
    Spacer(modifier.height(Dimens.INSTANCE.small.dp))
}

@Composable
fun HeadingListItem(title: String, description: String, showDivider: Boolean, modifier: Modifier = Modifier) {
    // The caller's modifier reaches only the column. The description's own modifier gives it full
    // width and small horizontal padding, whatever the caller passes.
    Column(modifier.fillMaxWidth()) {
        ListHeader(text = title)
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.INSTANCE.small.dp),
            color = EufemiaTheme.colors.titleText
        )
        // The divider sits inside the column under the description, so it shares any padding the
        // caller's modifier adds.
        if (showDivider) {
            Divider()
        }
    }
}

@Composable
fun DividerListItem(modifier: Modifier = Modifier) {
    Divider(modifier)
}
