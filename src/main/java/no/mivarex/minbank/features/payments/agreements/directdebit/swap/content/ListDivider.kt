/*
 * Draws a horizontal divider in the theme's outline colour, with its thickness read from a
 * dimension resource rather than hard-coded.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap.content

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.constants2.DimenIds

@Composable
fun ListDivider() {
    Divider(
        color = EufemiaTheme.colors.outline,
        thickness = dimensionResource(id = DimenIds.dividerThickness),
    )
}
