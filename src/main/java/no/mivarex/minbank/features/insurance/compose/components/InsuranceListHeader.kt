/*
 * Draws a category heading in the insurance list from the header entry's title.
 */
package no.mivarex.minbank.features.insurance.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.features.insurance.compose.InsuranceListItem
import no.mivarex.tetris.library.components.text.ListHeader

// It is responsible for header categories in the insurance list
@Composable
internal fun InsuranceListHeader(
    header: InsuranceListItem.ListHeader,
) {
    // The larger top gap separates the heading from the group above it, while the small bottom gap
    // keeps it close to the rows it introduces.
    val listHeaderModifier = Modifier
        .padding(top = 32.dp, bottom = 8.dp)
    ListHeader(
        text = header.title,
        modifier = listHeaderModifier,
    )
}
