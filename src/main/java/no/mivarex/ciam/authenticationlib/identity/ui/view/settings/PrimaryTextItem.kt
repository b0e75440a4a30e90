/*
 * Supplies a plain composable lambda, not scoped to a lazy item, that shows the PIN label text.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Styles the label with the body typography and primary text color from the Eufemia theme.
 */
internal val PrimaryTextItem: @Composable () -> Unit  = {
    Text(
        text = stringResource(SecuritySettingsScreenProvider.INSTANCE.securitySettingsScreen.pinLabel),
        style = EufemiaTheme.typography.body,
        color = EufemiaTheme.colors.textPrimary
    )
}
