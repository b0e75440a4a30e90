/*
 * Shows GenerateMoreCard in the Compose preview with 16 dp padding and a click handler.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun GenerateMoreCardPreview() {
    // The click lambda is empty, so tapping the card in interactive preview does nothing.
    GenerateMoreCard(
        Modifier
            .padding(16.dp),
        onClick = {}
    )
}
