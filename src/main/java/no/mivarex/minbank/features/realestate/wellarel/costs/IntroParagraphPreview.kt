/*
 * Previews IntroParagraph inside a vertically scrollable Column, fed by a CostsFetchedState built
 * from fixed sample strings.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun IntroParagraphPreviewContent() {
    // The scroll modifier lets the content scroll when it is taller than the preview frame.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        // All eight values are plain strings passed by position, so each must keep the order of
        // the CostsFetchedState constructor.
        IntroParagraph(
            CostsState.CostsFetchedState(
                "25 years",
                "Annual",
                "15 000 NOK",
                "1.15",
                "1.17",
                "21 000 NOK",
                "2.25",
                "2.27"
            )
        )
    }
}
