/*
 * Draws a half-dp line in the theme's divider color, used to separate rows of the new-payment
 * content.
 */
package no.mivarex.minbank.features.payments.international.newpayment.content

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
fun ListDivider() {
    Divider(
        color = EufemiaTheme.colors.divider,
        thickness = 0.5.dp
    )
}
