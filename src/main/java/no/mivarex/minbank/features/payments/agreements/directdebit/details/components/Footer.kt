/*
 * Shows a centred line of footer text from a string resource, across the full width and on the
 * theme background, using the theme's text colour and info typography.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

@Composable
fun Footer() = Box(Modifier.background(color = EufemiaTheme.colors.backgroundColor)) {
    Text(
        text = stringResource(SlotConstants.debitDetailsFooter),
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.INSTANCE.small.dp),
        color = EufemiaTheme.colors.textColor,
        style = EufemiaTheme.typography.info,
        textAlign = TextAlign.Center
    )
}
