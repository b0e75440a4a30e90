/*
 * Defines a Row content slot that draws a 16 dp enter-amount icon tinted with the theme's
 * secondary text colour. It has a localized content description so accessibility services can
 * announce it, and as a RowScope extension it can only be passed where Row content is expected.
 */
package no.mivarex.minbank.features.payments.international.newpayment.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.R

val EnterAmountFormLambda: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.enter_amount_icon),
        contentDescription = stringResource(R.string.enter_amount_icon_description),
        modifier = Modifier.size(16.dp),
        tint = EufemiaTheme.colors.textSecondary
    )
}
