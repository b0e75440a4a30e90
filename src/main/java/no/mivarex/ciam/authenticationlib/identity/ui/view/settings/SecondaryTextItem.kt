/*
 * Supplies a plain composable lambda, not scoped to a lazy item, that shows the PIN footer text.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * StyledTextItem shows this same footer string, but there in footnote style and centered.
 */
internal val SecondaryTextItem: @Composable () -> Unit = {
    Text(
        text = stringResource(SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.pinFooter),
        style = EufemiaTheme.typography.title,
        color = EufemiaTheme.colors.textPrimary
    )
}
