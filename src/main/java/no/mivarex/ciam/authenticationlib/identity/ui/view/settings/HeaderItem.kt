package no.mivarex.ciam.authenticationlib.identity.ui.view.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The header text is read from the provider every time this item composes.
 */
internal val HeaderItem: @Composable LazyItemScope.() -> Unit = {
    settingsHeader(title = SecuritySettingsScreenProvider.securitySettingsScreen.headerText())
}
