/*
 * Supplies a lazy-list item lambda that shows the PIN footer string as a full-width, centered
 * footnote.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * The two-argument padding sets small as the left and right inset and xsmall as the top and bottom
 * inset. fillMaxWidth gives the text the whole row, so the center alignment spans the row.
 */
internal val StyledTextItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        modifier = Modifier.fillMaxWidth().padding(Dimens.INSTANCE.small.dp, Dimens.INSTANCE.xsmall.dp),
        text = stringResource(SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.pinFooter),
        style = EufemiaTheme.typography.footnote,
        textAlign = TextAlign.Center,
        color = EufemiaTheme.colors.textPrimary
    )
}
